/*
 * Keeps one folder's file list and the last requested name between calls. prepare needs attach
 * first; into needs prepare, since it only decodes names found in that list, and load before it.
 * into calls back synchronously on the calling thread.
 */
package stickerload;

import android.content.Context;
import android.graphics.Bitmap;

import bitmaputil.BitmapUtils;
import resource.BackgroundItem;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Loads stickers of one kind from a folder of the app's assets: attach, prepare, then
 * load(name).into(context, callback).
 */
public class StickerLoader {

    private final String folder;
    private Context context;
    /**
     * Empty until prepare, so every request fails before then.
     */
    private List<String> names = Collections.emptyList();
    private String name;

    public StickerLoader(String folder) {
        this.folder = folder;
    }

    /** Sets the context whose assets hold the stickers. */
    public void attach(Context context) {
        this.context = context;
    }

    /** Reads the file names of the folder; an unreadable folder has none. */
    public void prepare() {
        try {
            names = Arrays.asList(context.getAssets().list(folder));
        } catch (IOException e) {
            names = Collections.emptyList();
        }
    }

    /** Names the sticker file; a name without an extension gets ".png". */
    public StickerLoader load(String resName) {
        // "star" becomes "star.png"; "star.webp", like any name with a dot, stays as given.
        name = resName.contains(".") ? resName : resName + ".png";
        return this;
    }

    /**
     * Decodes the named sticker with the resources of the given context and passes it to
     * onLoaded, or calls onFailed when the folder has no such image.
     */
    public void into(Context context, BackgroundItem.LoadCallback callback) {
        // Only listed names are decoded; a null or unlisted name goes straight to onFailed, as
        // does an image that decodes to null.
        Bitmap bitmap = names.contains(name)
                ? BitmapUtils.decodeAsset(context.getResources(), folder + "/" + name) : null;
        if (bitmap != null) {
            callback.onLoaded(bitmap);
        } else {
            callback.onFailed();
        }
    }
}
