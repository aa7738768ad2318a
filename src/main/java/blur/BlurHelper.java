/*
 * Blurs a bitmap in software. It copies the pixels into an int array and runs a separable box
 * blur, rows then columns, three times, alternating between two arrays so that no pass reads what
 * it writes. Memory use is two int arrays of width times height.
 */
package blur;

import android.graphics.Bitmap;

public final class BlurHelper {

    private BlurHelper() {
    }

    /**
     * Three box blur passes of the given radius in each direction, close to a Gaussian blur. With
     * reuse and a mutable source, the source itself is blurred and returned; otherwise a blurred
     * copy. A radius below 1 returns the source unchanged.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean reuse) {
        if (radius < 1) {
            return source;
        }
        // A copy is taken when reuse is off or the source is immutable, because setPixels needs a
        // mutable bitmap.
        Bitmap bitmap = reuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            // Rows go from pixels into buffer, then columns go from buffer back into pixels, so
            // pixels holds the result after every pass.
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along rows (horizontal) or columns,
     * edges clamped, channel by channel.
     */
    static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        // Window size in pixels. Radius 2 gives 5.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the running sums for position 0, with out-of-range positions repeating the
            // edge pixel. Radius 2 sums p0, p0, p0, p1, p2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // Alpha uses an unsigned shift so the top byte does not sign-extend.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel average is truncated by integer division and stays within 0..255,
                // so it never spills into the neighbouring channel.
                out[index(line, i, w, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: the pixel entering at i+radius+1 is added and the
                // one leaving at i-radius is dropped. Each pixel therefore costs the same work
                // whatever the radius.
                int add = in[index(line, clamp(i + radius + 1, length), w, horizontal)];
                int drop = in[index(line, clamp(i - radius, length), w, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Horizontal walks along row line. Vertical walks down column line of the row-major array.
        return horizontal ? line * w + i : i * w + line;
    }
}
