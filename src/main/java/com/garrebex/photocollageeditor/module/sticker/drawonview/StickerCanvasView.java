/*
 * Hosts a TouchCanvas controller with a shared TouchHandler, draws the controller's content and
 * routes touches to it. Controller events are forwarded to the listener set by setStickerCallBack,
 * which must be set before touches arrive because the forwarding calls it without a null check.
 * initView has to run first, because every other method uses the objects it creates. Changes made
 * during a gesture are collected in a flag and reported once, when the gesture ends.
 */
package com.garrebex.photocollageeditor.module.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.item.CanvasItem;
import app.item.ItemState;
import app.touch.TouchCanvas;
import app.view.ActionListener;
import app.view.TouchHandler;
import app.view.Viewport;

/**
 * The sticker layer over the collage. Stickers are placed in view pixels. Touches that hit no
 * sticker, delete button or resize handle fall through to the views below.
 */
public class StickerCanvasView extends View {

    private TouchCanvas touchCanvas;
    private TouchHandler touchHandler;
    /**
     * The listener package's ActionListener, which is a different type from
     * app.view.ActionListener, hence the qualified name.
     */
    private listener.ActionListener callback;
    /**
     * Collects what touchCanvas.onTouchEvent returns across a gesture's events, so a change in any
     * move is reported at the end.
     */
    private boolean changed;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the controller and its touch handler; must run before anything else. */
    public void initView() {
        touchCanvas = new TouchCanvas();
        touchHandler = new TouchHandler(getContext());
        // The handler is shared: the controller uses it, and this view queries it for hit tests.
        touchCanvas.setTouchHandler(touchHandler);
        touchCanvas.setListener(new ActionListener() {
            @Override
            public void onButtonPressed() {
                callback.onStickerDeleted();
            }

            @Override
            public void onNothingSelected() {
                callback.onStickerDeselected();
            }

            @Override
            public void onItemDown(ItemState state) {
                callback.onStickerSelected(state);
            }

            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onItemTapped(ItemState state) {
                callback.onStickerTouched(state);
            }
        });
        touchCanvas.enableDrawing();
    }

    /** Drops the stickers (their bitmaps are left alone) and the selection. */
    public void resetView() {
        touchCanvas.getItems().clear();
        touchHandler.setSelectedItem(null);
        invalidate();
    }

    public void setStickerCallBack(listener.ActionListener callback) {
        this.callback = callback;
    }

    /** Adds a sticker drawn with sizeMatrix, then flipMatrix, then matrix. */
    public void addSticker(ItemState state, Matrix matrix, Matrix flipMatrix, Matrix sizeMatrix) {
        touchCanvas.addItem(new CanvasItem(state, matrix, flipMatrix, sizeMatrix));
    }

    public void refreshView() {
        invalidate();
    }

    /** Removes the selected sticker without recycling its bitmap. */
    public void removeSelectedSticker() {
        touchCanvas.removeSelected();
        invalidate();
    }

    public int getStickersCount() {
        return touchCanvas.getItemCount();
    }

    /**
     * The stickers as a bitmap of the view size, without selection marks (the selection is hidden
     * on screen too). A view without a size gives a 1x1 transparent bitmap. The caller owns it.
     */
    public Bitmap getResultBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // Stickers are placed in view pixels, so the base size is the view size: scale 1.
        touchCanvas.setSurface(new Viewport(getWidth(), getHeight()));
        Bitmap result = touchCanvas.snapshot();
        invalidate();
        return result;
    }

    /** Recycles the stickers' bitmaps and empties the layer. */
    public void release() {
        touchCanvas.releaseItems();
        touchHandler.setSelectedItem(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        touchCanvas.drawContent(canvas);
    }

    /**
     * A press is taken only when it hits the delete button, the resize handle or a sticker; any
     * press still goes to the controller so that a miss deselects. A gesture that moved or
     * resized a sticker reports onStickerChanged when it ends.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        boolean taken = true;
        // Hit testing happens only on the press: the handle and the button use int coordinates,
        // then the stickers use float coordinates.
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            // Returning false for a missed press lets the views below take the gesture, and this
            // view then receives none of its later events.
            taken = touchHandler.hitsHandle(x, y) || touchHandler.hitsButton(x, y)
                    || touchCanvas.findItemAt(e.getX(), e.getY()) != null;
        }
        // Every event goes to the controller, even a missed press, so a miss can still deselect.
        changed |= touchCanvas.onTouchEvent(e);
        // A cancel also reports, so a move is not lost when a parent takes the gesture.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && changed) {
            changed = false;
            callback.onStickerChanged();
        }
        // Repaints on every event so that positions and selection marks follow the finger.
        invalidate();
        return taken;
    }
}
