/*
 * Loads an image from a content URI in two passes. The first reads only the bounds, to choose a
 * power-of-two sample size; the second decodes the sampled pixels, followed by an exact downscale
 * if the result is still wider than the limit. A failure at any step yields null. load passes only
 * successful results on, synchronously on the calling thread.
 */
package bitmaputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes the image at uri to at most maxWidth pixels wide, keeping its aspect, and hands it
     * to the listener. An image that can't be read reaches no listener.
     */
    public static void load(Context context, Uri uri, int maxWidth, BitmapLoadListener listener) {
        Bitmap bitmap = decode(context, uri, maxWidth);
        if (bitmap != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    static Bitmap decode(Context context, Uri uri, int maxWidth) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass uses up the first one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Data that is not an image leaves the out sizes non-positive, which ends the load
            // here.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            // With an image 4000 px wide and maxWidth 960: 4000/2 = 2000 and 4000/4 = 1000 stay at
            // least 960, but 4000/8 = 500 does not. The sample size is therefore 4, which decodes
            // about 1000 px before the final scale to 960.
            options.inSampleSize = 1;
            // halve while the result stays at least maxWidth wide
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null || bitmap.getWidth() <= maxWidth) {
                return bitmap;
            }
            // Keeps the aspect ratio. 1000x750 scaled to 960 wide gives round(750 * 0.96) = 720.
            // The max keeps at least one row for very flat images.
            int height = Math.max(1, Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth()));
            Bitmap scaled = BitmapScaler.scale(bitmap, maxWidth, height);
            // The sampled bitmap is recycled because only the scaled copy is returned.
            bitmap.recycle();
            return scaled;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
