/*
 * Holds the display data of one list entry and decodes its icon on demand. Nothing is decoded or
 * kept until getIconBitmap is called, and that needs both setContext and setIconFileName first, or
 * it returns null. Subclasses use the protected context and decode for their own images.
 */
package resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import bitmaputil.BitmapUtils;

/**
 * One entry of a resource list: its context, name (also its key), label text with its colours,
 * and an icon file read from the assets or from a file.
 */
public class BackgroundSource {

    public enum AssetKind {
        ASSERT, CACHE
    }

    /**
     * Protected so subclasses can resolve resources and decode through it.
     */
    protected Context context;
    private String name;
    private String text;
    private boolean textVisible;
    private int textColor;
    private int textBgColor;
    private boolean hasTextBgColor;
    private String iconFileName;
    private AssetKind iconType = AssetKind.ASSERT;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The key is the name itself, so two entries with the same name share a key.
     */
    public String getKey() {
        return name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
    }

    public boolean isTextVisible() {
        return textVisible;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
        // The flag tells an explicit colour 0 apart from one never set; once set it stays true.
        this.hasTextBgColor = true;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    public boolean hasTextBgColor() {
        return hasTextBgColor;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public void setIconType(AssetKind iconType) {
        this.iconType = iconType;
    }

    /**
     * A new bitmap each call, owned by the caller; null when there is no icon or it can't be read.
     */
    public Bitmap getIconBitmap() {
        return decode(iconFileName, iconType);
    }

    /**
     * Reads CACHE paths as files on disk and any other kind as an asset path inside the app.
     */
    protected Bitmap decode(String path, AssetKind kind) {
        // Without a path or a context there is nothing to read from, so null comes back.
        if (path == null || context == null) {
            return null;
        }
        if (kind == AssetKind.CACHE) {
            return BitmapFactory.decodeFile(path);
        }
        return BitmapUtils.decodeAsset(context.getResources(), path);
    }
}
