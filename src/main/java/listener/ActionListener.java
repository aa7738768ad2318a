package listener;

import app.item.ItemState;

/**
 * Sticker events of the editor's sticker layer.
 */
public interface ActionListener {

    /** A sticker was tapped. */
    void onStickerTouched(ItemState state);

    /** A press selected a sticker. */
    void onStickerSelected(ItemState state);

    /** A press hit no sticker. */
    void onStickerDeselected();

    /** The delete button of the selected sticker was pressed; the listener removes it. */
    void onStickerDeleted();

    /** A sticker was moved or resized. */
    void onStickerChanged();
}
