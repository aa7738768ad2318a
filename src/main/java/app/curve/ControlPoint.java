/*
 * Holds one vertex of a BezierShape outline: its Point plus smooth and curved flags that
 * BezierShape reads to choose the offset direction and straight or quadratic segments.
 */
package app.curve;

import android.graphics.Point;

public class ControlPoint {
    /**
     * initialType copies this default in the constructor.
     */
    ControlKind type = ControlKind.innerAdd;
    ControlKind initialType;
    private int order;
    private boolean smooth;
    private int weight;
    private int endIndex;
    /**
     * When set, buildPath uses the corner at this point as a quadratic control point.
     */
    private boolean curved;
    public Point point;
    private int startIndex;

    public ControlPoint() {
        this.initialType = this.type;
        this.startIndex = 0;
        this.endIndex = 0;
        this.curved = false;
        this.smooth = false;
        this.order = 0;
        this.weight = 0;
    }

    public boolean getCurved() {
        return this.curved;
    }

    public boolean getSmooth() {
        return this.smooth;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public enum ControlKind {
        innerAdd,
        innerDec,
        outerAdd,
        outerDec;
    }
}
