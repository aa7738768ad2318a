/*
 * Stores a line as y = slope * x + intercept, plus one point on it and a vertical flag; when the
 * flag is set, BezierShape's corner step takes x from the point instead of using slope and
 * intercept.
 */
package app.curve;

import android.graphics.PointF;

public class LineEquation {
    private boolean vertical = false;
    private PointF point;
    private double intercept;
    private double slope;
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public boolean getVertical() {
        return this.vertical;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    public double getSlope() {
        return this.slope;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public double getIntercept() {
        return this.intercept;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public PointF getPoint() {
        return this.point;
    }
}
