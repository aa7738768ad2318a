/*
 * Small bitmap helpers: reading an asset as an image, and recycling a bitmap that may be null.
 */
package bitmaputil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes a file of the app's assets; null when it is missing or not an image.
     */
    public static Bitmap decodeAsset(Resources resources, String path) {
        try (InputStream in = resources.getAssets().open(path)) {
            // decodeStream returns null for data that is not an image, so both failure cases end
            // in null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Recycles the bitmap unless it is null or already recycled. With callGc, also asks for a
     * garbage collection.
     */
    public static void recycleBitmap(Bitmap bitmap, boolean callGc) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (callGc) {
            // System.gc is only a hint to the runtime. It may not collect anything at once.
            System.gc();
        }
    }
}
