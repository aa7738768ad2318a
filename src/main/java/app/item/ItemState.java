/*
 * Holds one canvas item's bitmap with two flags: setBitmap marks the state started, and release
 * recycles the bitmap and clears both the bitmap and started. The width and height are read from
 * the bitmap, so they need a bitmap to be set and throw after release.
 */
package app.item;

import android.graphics.Bitmap;

/**
 * The bitmap of a canvas item. A state is started while it holds a bitmap; release recycles it.
 */
public class ItemState {

    private Bitmap bitmap;
    private boolean started;
    /**
     * New states start enabled, so they can be hit by touches until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * @param bitmapSize the editor's working bitmap size; the state keeps its bitmap as given
     */
    public ItemState(int bitmapSize) {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        started = true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public boolean isStarted() {
        return started;
    }

    /** A disabled item is not hit by touches. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Recycles the bitmap; the state is no longer started. */
    public void release() {
        // Requires a bitmap, so call this only while started. A second call finds null here.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        started = false;
    }
}
