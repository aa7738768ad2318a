/*
 * Receives a bitmap once it has been decoded successfully.
 */
package bitmaputil;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap);
}
