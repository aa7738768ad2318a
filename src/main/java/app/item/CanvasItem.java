/*
 * Holds one item's bitmap state and three matrices, which getMatrix composes fresh on every call;
 * bounds, hit testing and drawing all go through it, so they always agree. The matrices are kept
 * by reference, so later changes the caller makes to any of them show in the next getMatrix.
 */
package app.item;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An item of a touch canvas: its state's bitmap drawn with sizeMatrix, then flipMatrix, then
 * matrix. Touch moves and resizes go into matrix.
 */
public class CanvasItem {

    /** Disabled items are skipped by hit testing. */
    public boolean enabled = true;

    public final Matrix matrix;

    private final ItemState state;
    private final Matrix flipMatrix;
    private final Matrix sizeMatrix;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public CanvasItem(ItemState state, Matrix matrix, Matrix flipMatrix, Matrix sizeMatrix) {
        this.state = state;
        this.matrix = matrix;
        this.flipMatrix = flipMatrix;
        this.sizeMatrix = sizeMatrix;
    }

    public ItemState getState() {
        return state;
    }

    /** The whole transform from bitmap to canvas coordinates. */
    public Matrix getMatrix() {
        // postConcat applies each matrix after the previous one, so the size transform comes first
        // and the touch matrix last.
        Matrix m = new Matrix(sizeMatrix);
        m.postConcat(flipMatrix);
        m.postConcat(matrix);
        return m;
    }

    /** The transformed bitmap rectangle. */
    public RectF getBounds() {
        RectF r = new RectF(0, 0, state.getWidth(), state.getHeight());
        // mapRect returns the axis-aligned box of the mapped corners, so a rotated item gets a
        // larger box than its own area.
        getMatrix().mapRect(r);
        return r;
    }

    /** Whether the point falls on the transformed bitmap rectangle of an enabled state. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, never counts as a hit.
        if (!state.isEnabled() || !getMatrix().invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The right and bottom edges are excluded: for width 100, x must be from 0 up to less than
        // 100.
        return p[0] >= 0 && p[1] >= 0 && p[0] < state.getWidth() && p[1] < state.getHeight();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(state.getBitmap(), getMatrix(), paint);
    }
}
