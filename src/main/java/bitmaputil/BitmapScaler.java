/*
 * Stretches a bitmap into a new ARGB_8888 bitmap of an exact size by drawing it through a canvas
 * with bitmap filtering. Width and height are taken as given, so the aspect ratio is not kept.
 */
package bitmaputil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapScaler {

    private BitmapScaler() {
    }

    /**
     * A new mutable bitmap of width by height with the source stretched into it; the source is
     * left as it is.
     */
    public static Bitmap scale(Bitmap source, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // A null source rectangle means the whole source is drawn.
        new Canvas(result).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return result;
    }
}
