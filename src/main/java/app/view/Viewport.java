/*
 * Holds a fixed base size and a current size, which can be changed and starts equal to the base.
 * Drawing paints nothing, so whatever lies beneath the items shows through.
 */
package app.view;

import android.graphics.Canvas;

/**
 * The surface under the items. The base size is the size item coordinates refer to; the current
 * size is the size it is drawn at.
 */
public class Viewport {

    private final int baseWidth;
    private final int baseHeight;
    /**
     * The current size. Its setters leave the base size untouched.
     */
    private int width;
    private int height;

    public Viewport(int baseWidth, int baseHeight) {
        this.baseWidth = width = baseWidth;
        this.baseHeight = height = baseHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBaseWidth() {
        return baseWidth;
    }

    public int getBaseHeight() {
        return baseHeight;
    }

    /** The surface is transparent: nothing is drawn. */
    public void draw(Canvas canvas) {
    }
}
