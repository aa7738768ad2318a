/*
 * Adds an image file, where it is read from and how it is laid out, to a list entry; the image is
 * decoded by the same rules as the inherited icon.
 */
package resource;

import android.graphics.Bitmap;

/**
 * A background entry with an image file: stretched once (SCALE) or tiled (TITLE).
 */
public class BackgroundItem extends BackgroundSource {

    public enum BackgroundType {
        TITLE, SCALE
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    private String imageFileName;
    /**
     * Defaults: read from the assets and stretched once.
     */
    private AssetKind imageType = AssetKind.ASSERT;
    private BackgroundType backgroundType = BackgroundType.SCALE;

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getResName() {
        return imageFileName;
    }

    public void setImageType(AssetKind imageType) {
        this.imageType = imageType;
    }

    public AssetKind getSource() {
        return imageType;
    }

    public void setBackgroundType(BackgroundType backgroundType) {
        this.backgroundType = backgroundType;
    }

    public BackgroundType getType() {
        return backgroundType;
    }

    /**
     * A new bitmap each call, owned by the caller; null when the image can't be read.
     */
    public Bitmap getBitmap() {
        // Also null when no file name or context is set, since decode checks both first.
        return decode(imageFileName, imageType);
    }
}
