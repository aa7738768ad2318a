/*
 * Builds one row: a horizontal list of six fixed gradient tiles that takes all spare width, then a
 * Done label. Tapping a tile stores it in lastTapped and sends it to onGradientPreview. Done sends
 * lastTapped to onGradientSelected when there is one, then always sends onGradientClosed. Both
 * handlers read the listener field only when they fire, so it may be set after construction.
 */
package gradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import bgsource.ArgbBackgroundDrawableItem;
import resource.BackgroundSource;
import screen.DensityUtil;

/**
 * Gradient picker: a tap previews a gradient; Done applies the last tapped one, if any, and
 * closes.
 */
public class GradientBgView extends LinearLayout {

    public interface OnGradientBgChangedListener {
        void onGradientSelected(BackgroundSource item);

        void onGradientClosed();

        void onGradientPreview(BackgroundSource item);
    }

    /**
     * List positions index this array directly in getItem, getView and the click handler, so its
     * order is the on-screen order.
     */
    private final ArgbBackgroundDrawableItem[] items = {
            new ArgbBackgroundDrawableItem(0xFFFF5F6D, 0xFFFFC371, GradientDrawable.Orientation.TOP_BOTTOM),
            new ArgbBackgroundDrawableItem(0xFF2193B0, 0xFF6DD5ED, GradientDrawable.Orientation.LEFT_RIGHT),
            new ArgbBackgroundDrawableItem(0xFF8E2DE2, 0xFF4A00E0, GradientDrawable.Orientation.TL_BR),
            new ArgbBackgroundDrawableItem(0xFF11998E, 0xFF38EF7D, GradientDrawable.Orientation.BOTTOM_TOP),
            new ArgbBackgroundDrawableItem(0xFFFC466B, 0xFF3F5EFB, GradientDrawable.Orientation.BL_TR),
            new ArgbBackgroundDrawableItem(0xFF000000, 0xFFFFFFFF, GradientDrawable.Orientation.TOP_BOTTOM)};
    /**
     * Null until the first tap and never cleared, so a second Done without a new tap reports the
     * same gradient again.
     */
    private ArgbBackgroundDrawableItem lastTapped;
    private OnGradientBgChangedListener listener;

    public GradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF263238);
        // Replaced by the parent's own params when inflated or added with explicit ones.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Used as the tile side and the row height: 64 dp, e.g. 192 px at density 3.
        final int cellSize = DensityUtil.toPixels(context, 64);

        WBHorizontalListView listView = new WBHorizontalListView(context, null);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(cellSize, cellSize));
                // Insets the gradient by a tenth of the side on every edge so neighbouring tiles
                // stay apart: a 192 px tile gets a 19 px margin and shows 154 px of gradient.
                cell.setBackground(new InsetDrawable(items[position].getDrawable(), cellSize / 10));
                return cell;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lastTapped = items[position];
                if (listener != null) {
                    listener.onGradientPreview(lastTapped);
                }
            }
        });
        // Width 0 with weight 1 makes the list take whatever width the Done label leaves.
        addView(listView, new LayoutParams(0, cellSize, 1));

        TextView done = new TextView(context);
        done.setText(R.string.done);
        done.setTextColor(Color.WHITE);
        done.setGravity(Gravity.CENTER);
        int pad = DensityUtil.toPixels(context, 16);
        done.setPadding(pad, 0, pad, 0);
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener Done does nothing, not even closing.
                if (listener == null) {
                    return;
                }
                // Selection is reported before the close and is skipped when no tile was tapped,
                // so Done alone just closes.
                if (lastTapped != null) {
                    listener.onGradientSelected(lastTapped);
                }
                listener.onGradientClosed();
            }
        });
        // Same height as the list so the row lines up; the width fits the padded text.
        addView(done, new LayoutParams(LayoutParams.WRAP_CONTENT, cellSize));
    }

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }
}
