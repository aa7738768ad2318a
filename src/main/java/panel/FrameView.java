/*
 * Lays out a back label pinned left and, to its right, a row of five equal-width labels; each
 * label's index in LABELS is the item number it reports. Back hands this view to
 * onSubLayoutRemoved. Both handlers call the listener directly, so it has to be set before the bar
 * can be tapped.
 */
package panel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;

import screen.DensityUtil;

/**
 * Frame menu bar: a back control, then Reset, Ratio, Blur, Gradient and Shadow, which report
 * menu items 0 to 4.
 */
public class FrameView extends RelativeLayout {

    public interface OnCommonClickedListener {
        void onMenuItemSelected(int item);

        void onSubLayoutRemoved(RelativeLayout view);
    }

    /**
     * Order decides the reported numbers, so inserting a label shifts every later one.
     */
    private static final int[] LABELS = {R.string.panel_frame_reset, R.string.panel_frame_ratio,
            R.string.panel_frame_blur, R.string.panel_frame_gradient, R.string.panel_frame_shadow};

    private OnCommonClickedListener listener;

    public FrameView(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
        int height = DensityUtil.toPixels(context, 50);

        TextView back = createLabel(R.string.back);
        // RIGHT_OF below needs a view id, so one is generated at runtime.
        back.setId(View.generateViewId());
        back.setPadding(DensityUtil.toPixels(context, 12), 0, DensityUtil.toPixels(context, 12), 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bar itself as the view to remove.
                listener.onSubLayoutRemoved(FrameView.this);
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(back, backParams);

        LinearLayout items = new LinearLayout(context);
        for (int i = 0; i < LABELS.length; i++) {
            // A final copy of the loop index for the click handler to capture.
            final int item = i;
            TextView label = createLabel(LABELS[i]);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuItemSelected(item);
                }
            });
            // Width 0 with weight 1 gives each label an equal share of the row.
            items.addView(label, new LinearLayout.LayoutParams(0, height, 1));
        }
        LayoutParams itemsParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // Starts the row at the back label's right edge; its MATCH_PARENT width then fills the
        // rest.
        itemsParams.addRule(RIGHT_OF, back.getId());
        addView(items, itemsParams);
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.listener = listener;
    }

    private TextView createLabel(int text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(13);
        label.setGravity(Gravity.CENTER);
        return label;
    }
}
