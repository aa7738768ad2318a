/*
 * Returns a new, unattached loader for the asset folder of each StickerType.
 */
package sticker;

import android.content.Context;

import stickerload.StickerLoader;

import java.util.Locale;

/**
 * Makes the loader of a kind of sticker. Each kind has its own folder of the app's assets:
 * sticker/emoji, sticker/heart and sticker/cute.
 */
public class StickerFactory {

    public enum StickerType {
        EMOJI, HEART, CUTE
    }

    /** The context is not kept: the loader is attached to one by its caller. */
    public StickerFactory(Context context) {
    }

    public StickerLoader create(StickerType type) {
        // Locale.ROOT keeps the folder name independent of the device locale, e.g. no dotless i
        // under a Turkish locale.
        return new StickerLoader("sticker/" + type.name().toLowerCase(Locale.ROOT));
    }
}
