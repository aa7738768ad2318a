/*
 * The callbacks a touch canvas reports: presses on items, on the delete button and on empty space,
 * plus double taps.
 */
package app.view;

import app.item.ItemState;

/**
 * Events of a touch canvas.
 */
public interface ActionListener {

    /** A press on the delete button of the selected item. */
    void onButtonPressed();

    /** A press that hit no item. */
    void onNothingSelected();

    /** A press on an item (newest first). */
    void onItemDown(ItemState state);

    /**
     * A double tap. No item is passed.
     */
    void onDoubleTap();

    /** A tap on an item, before it is brought to the front. */
    void onItemTapped(ItemState state);
}
