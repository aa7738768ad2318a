/*
 * Each FilterType carries its matrix, and applyFilter paints the source through it onto a fresh
 * bitmap, leaving the source unchanged.
 */
package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters over a bitmap's pixels, each a 4x5 ColorMatrix (rows R, G, B, A; the last
 * column is an offset in 0..255).
 */
public final class ImageFilters {

    public enum FilterType {
        ORIGINAL(null),
        /**
         * All three colour rows are the same, so red, green and blue become one weighted sum and
         * the pixel turns grey.
         */
        GREY(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0}),
        /**
         * Rows sum to more than 1 for red and green, so bright pixels clamp: white becomes about
         * (255, 255, 239).
         */
        SEPIA(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}),
        /**
         * Each channel becomes 255 minus itself, e.g. red 200 turns into 55; alpha is kept.
         */
        INVERT(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}),
        /**
         * Shifts channels by fixed amounts, clamped to 0..255: red 230 becomes 255, blue 20
         * becomes 0.
         */
        WARM(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 10,
                0, 0, 1, 0, -40,
                0, 0, 0, 1, 0}),
        COOL(new float[]{
                1, 0, 0, 0, -40,
                0, 1, 0, 0, 10,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0});

        /** Null for ORIGINAL: the pixels are copied unchanged. */
        private final float[] matrix;

        FilterType(float[] matrix) {
            this.matrix = matrix;
        }
    }

    private ImageFilters() {
    }

    /**
     * Draws the source through the filter into a new ARGB_8888 bitmap of the same size, owned by
     * the caller. Never returns the source, even for ORIGINAL.
     */
    public static Bitmap applyFilter(Context context, Bitmap src, FilterType type) {
        // Drawing at 0,0 onto a same-size target puts each pixel in its own place.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (type.matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(type.matrix)));
        }
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
