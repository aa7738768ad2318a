/*
 * Keeps the selected CanvasItem and a gesture mode, draws the selection frame with its two round
 * controls, and turns pointer moves into changes to the item's matrix. onTouch picks the mode on
 * the press, then applies each move as a translation or as a scale about the centre of the bounds,
 * remembering the pointer position between events. Drawing and both hit tests honour
 * showSelection, so hidden marks neither draw nor catch presses.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.item.CanvasItem;

/**
 * Marks the selected item (a frame, a delete button at its top-left corner and a resize handle at
 * its bottom-right corner) and moves or resizes it with the pointer.
 */
public class TouchHandler {

    /**
     * Gesture modes, chosen at ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int RESIZE = 2;

    /** Whether the marks are drawn and the button and handle can be hit. */
    public boolean showSelection;

    private final Context context;
    /**
     * Radius of both control circles, 12 dp. At density 2 this is 24 px.
     */
    private final float radius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The item that the marks and gestures act on. Null means nothing is selected.
     */
    private CanvasItem selected;
    private int mode = NONE;
    /**
     * Pointer position of the previous event. It is updated on every event, including the press,
     * so the first move measures from the press point.
     */
    private float lastX;
    private float lastY;

    public TouchHandler(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        radius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
        resizePaint.setColor(Color.BLUE);
    }

    public Context getContext() {
        return context;
    }

    public CanvasItem getSelectedItem() {
        return selected;
    }

    public void setSelectedItem(CanvasItem item) {
        selected = item;
    }

    public void draw(Canvas canvas) {
        if (!showSelection || selected == null) {
            return;
        }
        RectF r = selected.getBounds();
        // Each arm of the cross reaches half the radius from the corner along both diagonals.
        float d = radius / 2;
        canvas.drawRect(r, framePaint);
        canvas.drawCircle(r.left, r.top, radius, deletePaint);
        canvas.drawLine(r.left - d, r.top - d, r.left + d, r.top + d, crossPaint);
        canvas.drawLine(r.left - d, r.top + d, r.left + d, r.top - d, crossPaint);
        canvas.drawCircle(r.right, r.bottom, radius, resizePaint);
    }

    /** Whether the point is on the resize handle of the shown selection. */
    public boolean hitsHandle(int x, int y) {
        if (!showSelection || selected == null) {
            return false;
        }
        RectF r = selected.getBounds();
        // A circle test around the bottom-right corner of the bounds. With radius 24, a press 10
        // px right of and 20 px below the corner gives about 22.4, which is a hit.
        return Math.hypot(x - r.right, y - r.bottom) <= radius;
    }

    /** Whether the point is on the delete button of the shown selection. */
    public boolean hitsButton(int x, int y) {
        if (!showSelection || selected == null) {
            return false;
        }
        RectF r = selected.getBounds();
        return Math.hypot(x - r.left, y - r.top) <= radius;
    }

    /**
     * A press on the resize handle starts a resize about the item's centre, any other press with a
     * selection starts a drag. Returns true when the event moved or resized the selected item.
     */
    public boolean onTouch(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int action = e.getActionMasked();
        boolean changed = false;
        if (action == MotionEvent.ACTION_DOWN) {
            // A press with no selection does nothing until the next press. hitsHandle also checks
            // showSelection, so a hidden selection can only be dragged, never resized.
            mode = selected == null ? NONE : hitsHandle((int) x, (int) y) ? RESIZE : DRAG;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mode = NONE;
        } else if (action == MotionEvent.ACTION_MOVE && mode == DRAG) {
            // Moves the item by the pointer's step since the last event. The translation is
            // applied after the existing transform.
            selected.matrix.postTranslate(x - lastX, y - lastY);
            changed = true;
        } else if (action == MotionEvent.ACTION_MOVE && mode == RESIZE) {
            RectF r = selected.getBounds();
            // The scale factor is the ratio of the pointer's distances from the centre. Going from
            // 100 px to 120 px gives 1.2, and scaling about the centre keeps the centre where it
            // is.
            float before = (float) Math.hypot(lastX - r.centerX(), lastY - r.centerY());
            float after = (float) Math.hypot(x - r.centerX(), y - r.centerY());
            // A zero distance (pointer exactly on the centre) would divide by zero or collapse the
            // item, so that move is skipped.
            if (before > 0 && after > 0) {
                selected.matrix.postScale(after / before, after / before, r.centerX(), r.centerY());
                changed = true;
            }
        }
        // Stored after every action, so the next move's delta starts from here.
        lastX = x;
        lastY = y;
        return changed;
    }
}
