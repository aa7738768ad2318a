/*
 * Supplies a fixed list of picture-in-picture layout items, built from hard-coded rectangles and
 * asset paths, to callers through ItemProvider's count and position lookups. Both constructors
 * turn dp values into pixels and call populate, which empties the list and then builds eleven
 * layouts in turn. Each layout gets three BezierShape rectangles: an outer one flagged pressed, an
 * inner one, and a second copy of the outer one flagged hovered that carries border and shadow
 * image names. createItem wraps the shapes with an icon path chosen by useDefaultIcon. List
 * positions follow build order, so position 1 holds the folder-29 layout rather than folder 20.
 */
package app.pip;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import resource.BackgroundItem;
import resource.BackgroundSource;
import app.curve.BezierShape;
import app.curve.ControlPoint;
import provider.ItemProvider;
import screen.DensityUtil;

public class PipAdapter implements ItemProvider {
    private Context context;
    /**
     * Layouts in build order; getItem and getCount read it directly, and populate refills it in
     * place.
     */
    private List<PipItem> items;

    public PipAdapter(Context context, int mode) {
        // Created before populate because populate begins by clearing this list.
        this.items = new ArrayList();
        this.context = context;
        // Padding comes from 0 dp and size from 10 dp; the same size is passed as both radius and
        // line width.
        int padding = DensityUtil.toPixels(this.context, 0.0F);
        int size = DensityUtil.toPixels(this.context, 10.0F);
        // This constructor always selects the default icon set.
        this.populate(size, size, padding, mode, true);
    }

    public PipAdapter(Context context, boolean useDefaultIcon) {
        this.items = new ArrayList();
        this.context = context;
        int padding = DensityUtil.toPixels(this.context, 0.0F);
        int size = DensityUtil.toPixels(this.context, 10.0F);
        // Mode is fixed at 2 here, and the caller chooses the icon set.
        this.populate(size, size, padding, 2, useDefaultIcon);
    }

    /**
     * Adds the rectangle's corners clockwise on a y-down screen, starting top-left; for (274, 336,
     * 2666, 2728) that is (274,336), (2666,336), (2666,2728), (274,2728).
     */
    private void addCorners(List<ControlPoint> points, int left, int top, int right, int bottom) {
        points.add(this.createPoint(left, top));
        points.add(this.createPoint(right, top));
        points.add(this.createPoint(right, bottom));
        points.add(this.createPoint(left, bottom));
    }

    /**
     * With a scale of 1.0, adding 0.5 before the int cast truncates back to the input for
     * non-negative values, e.g. 274 gives 274.5 and then 274; subclasses can override this to
     * place points differently.
     */
    protected ControlPoint createPoint(int x, int y) {
        ControlPoint point = new ControlPoint();
        point.setPoint(new Point((int)(x * 1.0F + 0.5F), (int)(y * 1.0F + 0.5F)));
        return point;
    }

    /**
     * Builds one PipItem; lineWidth is used as shadow width, border width and text size, and
     * iconPath as both icon file name and label.
     */
    protected PipItem createItem(String name, BackgroundItem.BackgroundType type, String iconPath, List<BezierShape> shapes, int padding, int index, int lineWidth, int gravity) {
        PipItem item = new PipItem();
        item.setContext(this.context);
        item.setName(name);
        item.setIconFileName(iconPath);
        item.setIconType(BackgroundSource.AssetKind.ASSERT);
        item.setShadowWidth(lineWidth);
        item.setBorderWidth(lineWidth);
        // The two width setters above run while the new item still has no children, so they only
        // record the widths and do not push them into the shapes; moving setChildren earlier would
        // also set each shape's thickness and priority to lineWidth.
        item.setChildren(shapes);
        item.setPadding(padding);
        item.setTextSize(lineWidth);
        item.setGravity(gravity);
        item.setLabel(iconPath);
        item.setImageType(BackgroundSource.AssetKind.ASSERT);
        item.setBackgroundType(type);
        return item;
    }

    @Override
    public int getCount() {
        // Eleven after construction, since populate adds one item per layout.
        return this.items.size();
    }

    @Override
    public PipItem getItem(int position) {
        // Returns null only when the list is empty; any other out-of-range position goes to
        // List.get and throws IndexOutOfBoundsException.
        if (this.items != null) {
            if (this.items.size() > 0) {
                return this.items.get(position);
            }
        }

        return null;
    }

    // Rebuilds the item list; each layout gets an outer frame, an inner area and a framed outline with border and shadow images.
    public void populate(int radius, int lineWidth, int padding, int mode, boolean useDefaultIcon) {
        // Clearing first makes a repeated call replace the eleven items instead of appending a
        // second set.
        this.items.clear();
        String icon;
        PipItem item;
        List<BezierShape> shapes;
        List<ControlPoint> corners;
        BezierShape shape;

        // Each layout gets a new shapes list because the item keeps the list it is given rather
        // than a copy.
        shapes = new ArrayList();
        corners = new ArrayList();
        // Outer rectangle, flagged pressed; every shape in every layout is built with 10,
        // lineWidth and radius.
        this.addCorners(corners, 274, 336, 2666, 2728);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        // A fresh corners list per shape, so no two shapes are handed the same list object.
        corners = new ArrayList();
        // Inner rectangle; in this and every other layout it lies inside the outer one, here by
        // 271, 128, 122 and 271 pixels on the left, top, right and bottom.
        this.addCorners(corners, 545, 464, 2544, 2457);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        // Same corners as the outer rectangle, but flagged hovered and carrying this layout's
        // border and shadow image names.
        this.addCorners(corners, 274, 336, 2666, 2728);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/19/p_border.png");
        shape.setPressedImageName("pip/19/p_shadow.png");
        shapes.add(shape);
        // useDefaultIcon picks icon.png, otherwise nb_icon.png from the same folder.
        if (useDefaultIcon) {
            icon = "pip/19/icon.png";
        } else {
            icon = "pip/19/nb_icon.png";
        }

        // Position 0 with gravity 0; every item here uses the TITLE background type.
        item = this.createItem("g3_19", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 0, lineWidth, 0);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 257, 332, 2804, 2879);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 470, 412, 2594, 2536);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 257, 332, 2804, 2879);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/29/p_border.png");
        shape.setPressedImageName("pip/29/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/29/icon.png";
        } else {
            icon = "pip/29/nb_icon.png";
        }

        // Position 1 uses folder 29 and gravity -9; the remaining items use folders 20 to 28 with
        // gravity 1 to 9 in order.
        item = this.createItem("g3_29", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 1, lineWidth, -9);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 173, 375, 2718, 2920);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        // This inner rectangle stops at 2073, leaving 847 pixels below it inside the outer bottom
        // of 2920, far more than the 78 above it.
        this.addCorners(corners, 401, 453, 2659, 2073);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 173, 375, 2718, 2920);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/20/p_border.png");
        shape.setPressedImageName("pip/20/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/20/icon.png";
        } else {
            icon = "pip/20/nb_icon.png";
        }

        item = this.createItem("g3_20", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 2, lineWidth, 1);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 483, 449, 2724, 2690);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 529, 489, 2534, 2556);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 483, 449, 2724, 2690);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/21/p_border.png");
        shape.setPressedImageName("pip/21/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/21/icon.png";
        } else {
            icon = "pip/21/nb_icon.png";
        }

        item = this.createItem("g3_21", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 3, lineWidth, 2);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 338, 338, 2622, 2672);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        // The inner rectangle here is narrow: it sits 464 pixels in from the outer left edge and
        // 324 from the outer right.
        this.addCorners(corners, 802, 504, 2298, 2446);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 338, 338, 2622, 2672);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/22/p_border.png");
        shape.setPressedImageName("pip/22/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/22/icon.png";
        } else {
            icon = "pip/22/nb_icon.png";
        }

        item = this.createItem("g3_22", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 4, lineWidth, 3);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        // The outer rectangle here is a square, 2363 pixels on each side.
        this.addCorners(corners, 353, 353, 2716, 2716);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 656, 582, 2492, 2421);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 353, 353, 2716, 2716);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/23/p_border.png");
        shape.setPressedImageName("pip/23/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/23/icon.png";
        } else {
            icon = "pip/23/nb_icon.png";
        }

        item = this.createItem("g3_23", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 5, lineWidth, 4);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 167, 316, 2729, 2877);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        // The inner right edge of 2723 sits only 6 pixels inside the outer right edge of 2729.
        this.addCorners(corners, 405, 352, 2723, 2798);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 167, 316, 2729, 2877);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/24/p_border.png");
        shape.setPressedImageName("pip/24/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/24/icon.png";
        } else {
            icon = "pip/24/nb_icon.png";
        }

        item = this.createItem("g3_24", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 6, lineWidth, 5);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 493, 515, 2599, 2621);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        // Inner and outer nearly coincide here, with margins of 14, 16, 70 and 73 pixels.
        this.addCorners(corners, 507, 531, 2529, 2548);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 493, 515, 2599, 2621);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/25/p_border.png");
        shape.setPressedImageName("pip/25/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/25/icon.png";
        } else {
            icon = "pip/25/nb_icon.png";
        }

        item = this.createItem("g3_25", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 7, lineWidth, 6);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        this.addCorners(corners, 276, 317, 2779, 2773);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 400, 466, 2679, 2625);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 276, 317, 2779, 2773);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/26/p_border.png");
        shape.setPressedImageName("pip/26/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/26/icon.png";
        } else {
            icon = "pip/26/nb_icon.png";
        }

        item = this.createItem("g3_26", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 8, lineWidth, 7);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        // The outer rectangle here is also a square, 2516 pixels wide and high.
        this.addCorners(corners, 264, 272, 2780, 2788);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 323, 405, 2651, 2692);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 264, 272, 2780, 2788);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/27/p_border.png");
        shape.setPressedImageName("pip/27/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/27/icon.png";
        } else {
            icon = "pip/27/nb_icon.png";
        }

        item = this.createItem("g3_27", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 9, lineWidth, 8);
        this.items.add(item);

        shapes = new ArrayList();
        corners = new ArrayList();
        // This is the only outer rectangle whose top edge is at 0.
        this.addCorners(corners, 140, 0, 2936, 2796);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setPressed(true);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 227, 393, 2804, 2663);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shapes.add(shape);
        corners = new ArrayList();
        this.addCorners(corners, 140, 0, 2936, 2796);
        shape = new BezierShape(corners, 10, lineWidth, radius);
        shape.setHovered(true);
        shape.setImageName("pip/28/p_border.png");
        shape.setPressedImageName("pip/28/p_shadow.png");
        shapes.add(shape);
        if (useDefaultIcon) {
            icon = "pip/28/icon.png";
        } else {
            icon = "pip/28/nb_icon.png";
        }

        // Last item, position 10 with gravity 9; the list now holds folders 19, 29 and 20 to 28 in
        // that order.
        item = this.createItem("g3_28", BackgroundItem.BackgroundType.TITLE, icon, shapes, padding, 10, lineWidth, 9);
        this.items.add(item);
    }
}
