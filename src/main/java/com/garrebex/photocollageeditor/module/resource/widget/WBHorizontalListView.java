/*
 * A horizontal AdapterView that creates every adapter view at once, without recycling, and lays
 * them out side by side shifted left by a scroll offset. Adapter changes drop all children and
 * request a layout, and onLayout creates them again whenever the child count differs from the
 * adapter count. A move past the system touch slop turns into a drag that shifts the offset,
 * clamped to the content width. A release without a drag counts as a click on the child under the
 * finger.
 */
package com.garrebex.photocollageeditor.module.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: lays out one view per adapter item from left to right, scrolls by dragging,
 * and reports a tapped child's position to its OnItemClickListener.
 */
public class WBHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * How many pixels the content is shifted left. 0 shows the first item, and a drag keeps it
     * within 0 to contentWidth minus the view width.
     */
    private int scrollOffset;
    /**
     * Position at ACTION_DOWN, compared against the slop to decide whether the gesture is a drag.
     */
    private float downX;
    /**
     * Position of the previous event, used for the delta of each move.
     */
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    /**
     * Any data change or invalidation discards all children, and the next layout creates them
     * again.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so it no longer triggers rebuilds here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollOffset = 0;
        rebuild();
    }

    private void rebuild() {
        // removeAllViewsInLayout does not trigger a layout itself, so requestLayout is needed for
        // onLayout to create fresh children.
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // There is no selection: the selected view is always null and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // rebuild empties the children, so after any data change this count differs, unless the
        // adapter is empty, and the views are created again.
        if (getChildCount() != adapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convertView is passed, so every item builds a new view.
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Default for children without params: their own width and the full height of
                    // the list.
                    lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
            }
        }
        int height = bottom - top;
        // Children start at -scrollOffset. With an offset of 50, the first child's left edge is at
        // -50.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed width is measured exactly. match_parent and wrap_content widths are measured
            // without a limit, so the child chooses its own width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A fixed height is exact, match_parent fills the list's height, and wrap_content may
            // take at most that height.
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(widthSpec, heightSpec);
            // Children are aligned to the top and placed one after another.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Sums the widths from the last layout, so it is only current after onLayout has run.
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is forwarded here, which records downX and lastX and clears dragging.
        // The result is the current dragging flag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchEvent(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop, the gesture stays a drag until it ends.
                if (Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int max = Math.max(0, contentWidth() - getWidth());
                    // A finger moving right lowers the offset: offset 100 and a delta of +30 give
                    // 70. The result is clamped to 0..max, and max is 0 when the content is
                    // narrower than the view.
                    scrollOffset = Math.max(0, Math.min(max, scrollOffset - (int) (x - lastX)));
                    // The new layout positions the children at the updated offset.
                    requestLayout();
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Hit test on x only. The child whose [left, right) span contains x receives
                    // the click, with its position and adapter id.
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            default:
                // Cancel and other actions end any drag without a click.
                dragging = false;
                return true;
        }
    }
}
