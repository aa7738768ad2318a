/*
 * Declares what a controller of a touchable item layer must offer: managing and removing items,
 * selection, touch handling, drawing and snapshots, and wiring to a surface, a listener and a
 * touch handler. It holds no state and fixes no call order; each subclass decides how these work
 * together.
 */
package app.controller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.item.CanvasItem;
import app.item.ItemState;
import app.view.ActionListener;
import app.view.TouchHandler;
import app.view.Viewport;

import java.util.List;

/**
 * Controller of a layer of touchable items drawn over a surface.
 */
public abstract class BaseCanvasController {

    public abstract void addItem(CanvasItem item);

    /** Hides the selection marks. */
    public abstract void clearPressed();

    public abstract void releaseItems();

    /** The surface and the items as a bitmap of the surface's size. */
    public abstract Bitmap snapshot();

    public abstract void drawContent(Canvas canvas);

    public abstract ItemState getSelectedState();

    public abstract CanvasItem getSelected();

    /**
     * Returns a raw List, so the element type is not checked and callers must cast.
     */
    public abstract List getItems();

    public abstract int getItemCount();

    public abstract int getActiveCount();

    public abstract void enableDrawing();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void removeSelected();

    public abstract void setSurface(Viewport surface);

    public abstract void setListener(ActionListener listener);

    public abstract void setItemsEnabled(boolean enabled);

    public abstract void setTouchHandler(TouchHandler touchHandler);

    /**
     * Takes the surface size, which snapshot uses for its bitmap size.
     */
    public abstract void setSurfaceSize(int width, int height);
}
