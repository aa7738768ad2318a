/*
 * Turns a closed polygon of control points into an offset outline and an Android Path. The
 * centroid of the control points is computed lazily into center, and computeIntersections projects
 * it onto every edge, including the closing edge from the first to the last point, recording per
 * edge whether both ends are smooth. computeOutlinePoints moves each foot point along the ray from
 * the center by thickness, outward for smooth edges and inward otherwise, lays a line parallel to
 * the edge through it, and intersects neighbouring lines into corners. getOffsetPoints scales and
 * shifts those corners by priority, and getBounds and buildPath use the result. center and the
 * cached foot points are computed once and reused, so later edits to the control points are not
 * picked up while they are set.
 */
package app.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import bitmaputil.BitmapUtils;

public class BezierShape {
    private String hoverImageName;
    String imageName;
    PointF center;
    String pressedImageName;
    /**
     * ControlPoint entries in drawing order; the closing edge joins the last entry back to the
     * first.
     */
    private List controlPoints;
    private int radius;
    /**
     * Inset used by getOffsetPoints; below zero that method returns an empty list.
     */
    private int priority;
    boolean hovered;
    boolean pressed;
    private boolean showStart;
    private boolean showEnd;
    /**
     * One Boolean per edge, index-aligned with cachedPoints: true only when both end points of the
     * edge are smooth. Refilled only by computeIntersections.
     */
    private List directionFlags;
    private boolean selected;
    /**
     * Foot points from computeIntersections, built on first use by computeOutlinePoints and reused
     * while non-null.
     */
    List cachedPoints;
    int offset;
    /**
     * Distance the outline is moved from each edge; in the vertical-ray case it is divided by
     * cscale first.
     */
    private float thickness;

    /**
     * Leaves controlPoints null, and this class has no other way to set it, so the geometry
     * methods need the four-argument constructor.
     */
    public BezierShape() {
        this.hovered = false;
        this.pressed = false;
        this.showStart = true;
        this.showEnd = true;
        this.directionFlags = new ArrayList();
        this.priority = 0;
        this.offset = 0;
        this.thickness = 0.0F;
        this.selected = false;
        this.cachedPoints = null;
        this.radius = 0;
    }

    public void setImageName(String value) {
        this.imageName = value;
    }

    public void setThickness(int value) {
        this.thickness = value;
    }

    public void setPressed(boolean value) {
        this.pressed = value;
    }

    public void setHovered(boolean value) {
        this.hovered = value;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    // Horizontal distance divided by the full distance between the two points.
    private double cosine(PointF startPoint, PointF endPoint) {
        // The result is the cosine of the direction, e.g. (0,0) to (3,4) gives 3/5 = 0.6. A
        // horizontal distance that rounds to 0 counts as 0, which computeOutlinePoints treats as
        // vertical. Equal points give NaN.
        double roundedDx = Math.round(endPoint.x - startPoint.x) == 0 ? 0 : endPoint.x - startPoint.x;
        float x2 = endPoint.x;
        float x1 = startPoint.x;
        float y2 = endPoint.y;
        float y1 = startPoint.y;
        double mod = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        return roundedDx / mod;
    }

    /**
     * Returns the y of the line through startPoint and endPoint at x, as intercept plus slope
     * times x; e.g. (0,0) to (2,4) at x = 1 gives 2. When the x distance is at most 0.01 it
     * returns endPoint.y minus startPoint.y instead; computeOutlinePoints always overwrites that
     * result, because its direction is 0 for any x distance that rounds to 0.
     */
    private float lineYAt(float x, PointF startPoint, PointF endPoint) {
        float a = startPoint.x;
        float b = startPoint.y;
        float c = endPoint.x;
        float d = endPoint.y;
        float dx = c - a;
        float dy = b - d;
        float cross = a * d - c * b;
        return Math.abs(dx) > 0.01 ? -cross / dx - dy / dx * x : -dy;
    }

    public void setPressedImageName(String value) {
        this.pressedImageName = value;
    }

    /**
     * The list is stored as given, not copied; priority and thickness from the arguments replace
     * the defaults set just before.
     */
    public BezierShape(List controlPoints, int radius, int priority, int thickness) {
        this.hovered = false;
        this.pressed = false;
        this.showStart = true;
        this.showEnd = true;
        this.directionFlags = new ArrayList();
        this.priority = 0;
        this.offset = 0;
        this.thickness = 0.0F;
        this.selected = false;
        this.cachedPoints = null;
        this.controlPoints = controlPoints;
        this.radius = radius;
        this.priority = priority;
        this.thickness = thickness;
    }

    /**
     * Converts the outline corners from getPoints into integer Points. The getPoints call also
     * sets center, which the loop compares against.
     */
    public List getOffsetPoints(float cscale) {
        List points = new ArrayList();
        List outline = this.getPoints(cscale);
        if (this.priority > -1) {
            // shrink the outline so that an inset of priority pixels fits on each side
            float shrink = (float)(3060 - this.priority * 2) / (float)3060;

            for(int i = 0; i < outline.size(); ++i) {
                PointF source;
                // Each coordinate is scaled by shrink, moved 0.5 to the low side or 1.91 to the
                // high side of the center, and shifted by priority; y is also multiplied by
                // cscale. x is truncated before priority is added, y after. Example with priority
                // 10, center x 50, x 100: 100 * 3040 / 3060 + 1.91 is about 101.26, truncated to
                // 101, plus 10 gives 111.
                Point point = new Point((int)((source = (PointF)outline.get(i)).x < this.center.x ? source.x * shrink - 0.5F : source.x * shrink + 1.91F) + this.priority, (int)((source.y < this.center.y ? source.y * shrink * cscale - 0.5F : source.y * shrink * cscale + 1.91F) + (float)this.priority * cscale));
                points.add(point);
            }
        }
        return points;
    }

    /**
     * Smallest Rect that holds all offset points, with the extreme points on its edges. With a
     * negative priority the list is empty and get(0) throws IndexOutOfBoundsException.
     */
    public Rect getBounds(float cscale) {
        if (this.center == null) {
            this.center = this.computeCentroid();
        }
        List points = this.getOffsetPoints(cscale);
        int minX = ((Point)points.get(0)).x;
        int minY = ((Point)points.get(0)).y;
        int maxX = minX;
        int maxY = minY;

        for(int i = 0; i < points.size(); ++i) {
            Point point = (Point)points.get(i);
            int px = point.x;
            int py = point.y;
            if (maxX < px) {
                maxX = px;
            }

            if (maxY < py) {
                maxY = py;
            }

            if (minX > px) {
                minX = px;
            }

            if (minY > py) {
                minY = py;
            }
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    /**
     * Returns one foot point per control point: edges i to i + 1 first, then the closing edge from
     * point 0 to the last point. Each foot is the projection of center onto the edge's line, and
     * directionFlags gets the matching smooth flag at the same index.
     */
    public List computeIntersections() {
        if (this.center == null) {
            this.center = this.computeCentroid();
        }
        List result = new ArrayList();
        // Cleared first so repeated calls keep exactly one flag per foot point.
        this.directionFlags.clear();
        int lastIndex = this.controlPoints.size() - 1;

        PointF startPoint;
        List points;
        for(int i = 0; i < lastIndex; i++) {

            startPoint = this.toPointF(((ControlPoint)this.controlPoints.get(i)).point);
            points = this.controlPoints;
            PointF endPoint = this.toPointF(((ControlPoint)points.get(i + 1)).point);
            PointF projectPoint = this.projectOntoSegment(startPoint, endPoint, this.center);
            if (((ControlPoint)this.controlPoints.get(i)).getSmooth() && ((ControlPoint)this.controlPoints.get(i + 1)).getSmooth()) {
                this.directionFlags.add(true);
            } else {
                this.directionFlags.add(false);
            }
            result.add(projectPoint);
        }
        // closing segment from the first to the last control point
        startPoint = this.toPointF(((ControlPoint)this.controlPoints.get(0)).point);
        points = this.controlPoints;
        PointF prjPoint = projectOntoSegment(startPoint, toPointF(((ControlPoint)points.get(points.size() - 1)).point), this.center);
        if (((ControlPoint)this.controlPoints.get(0)).getSmooth() && ((ControlPoint)this.controlPoints.get(this.controlPoints.size() - 1)).getSmooth()) {
            this.directionFlags.add(true);
        } else {
            this.directionFlags.add(false);
        }
        result.add(prjPoint);
        return result;
    }

    public List getPoints(float cscale) {
        return this.computeOutlinePoints(1.0F, 1.0F, 0, 0, cscale);
    }

    /**
     * Returns one corner per edge: corner k is where the offset line of edge k meets that of edge
     * k + 1, and the last edge wraps to edge 0. Corners are shifted by offsetX and offsetY, then
     * multiplied by mapScale.
     */
    public List computeOutlinePoints(float mapScale, float scaleY, int offsetX, int offsetY, float cscale) {
        if (this.center == null) {
            this.center = this.computeCentroid();
        }

        if (this.cachedPoints == null) {
            this.cachedPoints = this.computeIntersections();
        }

        List result = this.cachedPoints;
        List originPoints = new ArrayList();
        List lines = new ArrayList();

        for(int i = 0; i < result.size(); ++i) {
            PointF point2 = (PointF)result.get(i);
            double direction = cosine(this.center, point2);
            double length = this.distance(this.center, point2);
            float newX = this.center.x;
            float newY;
            double value;
            // Example: center (0,0), foot (3,4), thickness 1 give length 5 and direction 0.6, so a
            // smooth edge yields newX 3.6 and lineYAt gives 4.8, one unit further out along the
            // ray; a non-smooth edge yields (2.4, 3.2).
            if (direction != 0) {
                if ((Boolean)this.directionFlags.get(i)) {
                    newX = (float)((this.thickness + length) * direction);
                } else {
                    newX = (float)((length - this.thickness) * direction);
                }

                newX += this.center.x;
            }

            newY = this.lineYAt(newX, this.center, (PointF)result.get(i));
            // On a vertical ray x stays at center.x and y moves by thickness / cscale. The side
            // depends on whether the edge lies below the center and on the edge flag.
            if (direction == 0) {
                if (((PointF)result.get(i)).y > this.center.y) {
                    if (!(Boolean)this.directionFlags.get(i)) {
                        newY = ((PointF)result.get(i)).y - this.thickness / cscale;
                    } else {
                        newY = ((PointF)result.get(i)).y + this.thickness / cscale;
                    }
                } else if (!(Boolean)this.directionFlags.get(i)) {
                    newY = ((PointF)result.get(i)).y + this.thickness / cscale;
                } else {
                    newY = ((PointF)result.get(i)).y - this.thickness / cscale;
                }
            }

            PointF originPoint = new PointF((newX - (float)offsetX) * mapScale, (newY - (float)offsetY) * mapScale);
            originPoints.add(originPoint);
            // Control point i and foot point i both lie on edge i, so the slope taken from them
            // makes each offset line parallel to its edge. value first holds the intercept of that
            // edge line, then becomes its slope.
            Point controlPoint = ((ControlPoint)this.controlPoints.get(i)).point;
            point2 = (PointF)result.get(i);
            if (controlPoint.x - point2.x != 0) {
                float controlX = (float)controlPoint.x;
                value = (controlX * point2.y - (float)controlPoint.y * point2.x) / (controlX - point2.x);
            } else {
                value = 0.0;
            }

            if (controlPoint.x != 0) {
                value = (float)controlPoint.y - value;
                value /= (float)controlPoint.x;
            } else {
                value = (point2.y - value) / point2.x;
            }

            double intercept = newY - value * newX;
            LineEquation line = new LineEquation();
            line.setSlope(value);
            line.setIntercept(intercept);
            line.setPoint(new PointF(newX, newY));
            // An edge whose two points share an x is marked vertical; the corner step then takes x
            // from the stored point rather than from slope and intercept.
            if (controlPoint.x - point2.x == 0) {
                line.setVertical(true);
            }

            lines.add(line);
        }

        // repeat the first line so the last one is intersected with it too
        if (lines.size() > 0) {
            lines.add(lines.get(0));
        }

        List corners = new ArrayList();
        for(int k = 0; k < lines.size() - 1; ++k) {
            LineEquation current = (LineEquation)lines.get(k);
            LineEquation next = (LineEquation)lines.get(k + 1);
            float crossX;
            float crossY;
            // A vertical line fixes x and the other line gives y; a horizontal line fixes y and
            // the other line is solved for x; otherwise the two equations are set equal. Example:
            // slopes 1 and -1 with intercepts 0 and 4 meet at x = (4 - 0) / (1 + 1) = 2, y = 2.
            if (current.getVertical()) {
                crossX = current.getPoint().x;
                crossY = (float)(next.getSlope() * crossX + next.getIntercept());
            } else if (next.getVertical()) {
                crossX = next.getPoint().x;
                crossY = (float)(crossX * current.getSlope() + current.getIntercept());
            } else if (next.getSlope() == 0.0) {
                crossY = (float)next.getIntercept();
                crossX = (float)((crossY - current.getIntercept()) / current.getSlope());
            } else if (current.getSlope() == 0.0) {
                crossY = (float)current.getIntercept();
                crossX = (float)((crossY - next.getIntercept()) / next.getSlope());
            } else {
                crossX = (float)((next.getIntercept() - current.getIntercept()) / (current.getSlope() - next.getSlope()));
                crossY = (float)(crossX * current.getSlope() + current.getIntercept());
            }

            PointF corner = new PointF((crossX - (float)offsetX) * mapScale, (crossY - (float)offsetY) * mapScale);
            corners.add(corner);
        }

        return corners;
    }

    private double distance(PointF point1, PointF point2) {
        float dx = point1.x - point2.x;
        float dy = point1.y - point2.y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The z part of the 2D cross product of two points taken as vectors from the origin; e.g.
     * (4,0) and (4,4) give 16.
     */
    public double cross(int indexP, int indexQ, PointF[] points) {
        return points[indexP].x * points[indexQ].y - points[indexQ].x * points[indexP].y;
    }

    public PointF toPointF(Point point) {
        return new PointF(point);
    }

    /**
     * Each image loader returns null when its name is unset and otherwise decodes the named asset
     * through BitmapUtils.
     */
    public Bitmap loadHoverImage(Context context) {
        return this.hoverImageName != null ? BitmapUtils.decodeAsset(context.getResources(), this.hoverImageName) : null;
    }

    public Bitmap loadImage(Context context) {
        return this.imageName != null ? BitmapUtils.decodeAsset(context.getResources(), this.imageName) : null;
    }

    public Bitmap loadPressedImage(Context context) {
        return this.pressedImageName != null ? BitmapUtils.decodeAsset(context.getResources(), this.pressedImageName) : null;
    }

    /**
     * Returns null for fewer than 3 offset points, which includes every negative priority.
     */
    public Path buildPath(float mapScale, float scaleY, int offsetX, int offsetY, float cscale) {
        int endX = 0;
        int endY = 0;
        Path result = new Path();
        List points = this.getOffsetPoints(cscale);
        if (points.size() < 3) {
            return null;
        } else {
            for(int i = 0; i < points.size(); i++) {
                // x is scaled by mapScale and y by scaleY; adding 0.5 before
                // truncation rounds non-negative values to nearest.
                endX = (int)(0.5F + ((float)((Point)points.get(i)).x - (float)offsetX) * mapScale);
                endY = (int)(0.5F + ((float)((Point)points.get(i)).y - (float)offsetY) * scaleY);

                // Offset point i is the corner at control point i + 1 (the last one at control
                // point 0). A curved point is the quadratic control, the next point ends the
                // curve, and the loop then skips it. A curved last point ends at the first point.
                if (i == 0) {
                    result.moveTo((float)endX, (float)endY);
                } else if (((ControlPoint)this.controlPoints.get((i + 1) % this.controlPoints.size())).getCurved()) {
                    // a curved point uses the following point as the curve's end
                    i++;
                    int x2 = (int)(0.5F + ((float)((Point)points.get(i % points.size())).x - (float)offsetX) * mapScale);
                    int y2 = (int)(0.5F + ((float)((Point)points.get(i % points.size())).y - (float)offsetY) * scaleY);
                    result.quadTo((float)endX, (float)endY, (float)x2, (float)y2);
                } else {
                    result.lineTo((float)endX, (float)endY);
                }
            }

            // close() adds a straight segment back to the moveTo point when the path does not
            // already end there.
            result.close();
            return result;
        }
    }

    public String getPressedImageName() {
        return this.pressedImageName;
    }

    public String getImageName() {
        return this.imageName;
    }

    public String getHoverImageName() {
        return this.hoverImageName;
    }

    /**
     * The point to project comes last here but first in projectPointOntoLine.
     */
    public PointF projectOntoSegment(PointF p1, PointF p2, PointF point) {
        return projectPointOntoLine(point.x, point.y, p1.x, p1.y, p2.x, p2.y);
    }

    // Polygon centroid of the control points (shoelace formula).
    public PointF computeCentroid() {
        PointF P0 = null;
        int p = controlPoints.size();
        PointF[] D = new PointF[p + 1];
        for (int i = 0; i < p; i++) {
            D[i] = new PointF(((ControlPoint)controlPoints.get(i)).point.x, ((ControlPoint)controlPoints.get(i)).point.y);
        }
        // D[p] repeats D[0] so the sums over i and i + 1 include the closing edge.
        D[p] = new PointF();
        D[p].x = D[0].x;
        D[p].y = D[0].y;
        // A is the signed area; its sign follows the winding direction and cancels in cx / (6A).
        // Example, square (0,0),(4,0),(4,4),(0,4): cross terms 0, 16, 16, 0 give A = 16 and cx =
        // cy = 192, so the center is 192 / 96 = 2 on each axis.
        float A = 0.0f;
        for (int i = 0; i < p; i++)
            A += cross(i, i + 1, D);
        A /= 2.0f;
        float cx = 0.0f;
        float cy = 0.0f;
        for (int i = 0; i < p; i++) {
            cx += (D[i].x + D[i + 1].x) * cross(i, i + 1, D);
            cy += (D[i].y + D[i + 1].y) * cross(i, i + 1, D);
        }
        // Coordinates are rounded to whole numbers.
        P0 = new PointF(Math.round(cx / (6 * A)), Math.round(cy / (6 * A)));
        return P0;
    }

    public boolean getShowStart() {
        return this.showStart;
    }

    public boolean getShowEnd() {
        return this.showEnd;
    }

    public boolean getPressed() {
        return this.pressed;
    }

    public boolean getHovered() {
        return this.hovered;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean getSelected() {
        return this.selected;
    }

    /**
     * Foot of the perpendicular from (px,py) to the infinite line through the two points: D is the
     * dot product of the point's offset with the line direction over the squared length, so the
     * result may lie past either end. Example: line (0,0)-(4,0), point (6,2): D = 24 / 16 = 1.5,
     * giving (6,0).
     */
    private PointF projectPointOntoLine (float px, float py, float lx1, float ly1, float lx2, float ly2) {

        float ldx = lx2 - lx1;
        float ldy = ly2 - ly1;

        float A = lx1 - lx2;
        float B = ly1 - ly2;

        float D = (px - lx1) * ldx + (py - ly1) * ldy;
        D = D / (A * A + B * B);

        return new PointF(lx1 + ldx * D, ly1 + ldy * D);
    }
}
