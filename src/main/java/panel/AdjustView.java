/*
 * Builds two equal-height rows of two label-and-slider pairs and turns every slider change into
 * onAdjust with that slider's type number. Only the inner and outer bars are kept in fields, so
 * only they can be set from outside; the corner and rotation bars keep their starting values until
 * dragged.
 */
package panel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;

import screen.DensityUtil;

/**
 * Four labelled sliders in two rows: inner width (type 1, 0..30), outer frame (type 2, 0..200),
 * corner radius in dp (type 3, 0..40) and rotation (type 4, 0..30, starting at the centre 15).
 * Every progress change, by the user or by setProgress, is passed to adjustListener once it is
 * set; the editor sets the starting values before it sets the listener.
 */
public class AdjustView extends LinearLayout {

    public interface AdjustListener {
        void onAdjust(int type, int value);
    }

    /**
     * Public and read on every change; while it is null, changes are dropped.
     */
    public AdjustListener adjustListener;

    private final SeekBar innerBar;
    private final SeekBar outerBar;

    public AdjustView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF263238);
        LinearLayout top = addRow();
        LinearLayout bottom = addRow();
        innerBar = addSlider(top, R.string.panel_adjust_inner, 1, 30, 0);
        outerBar = addSlider(top, R.string.panel_adjust_outer, 2, 200, 0);
        addSlider(bottom, R.string.panel_adjust_corner, 3, 40, 0);
        addSlider(bottom, R.string.panel_adjust_rotate, 4, 30, 15);
    }

    public void setInnerValue(int value) {
        // SeekBar clamps to 0..30 and reports nothing when the value is unchanged.
        innerBar.setProgress(value);
    }

    public void setOuterValue(int value) {
        // Clamped to 0..200: 250 gives 200.
        outerBar.setProgress(value);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Height 0 with weight 1 splits the view's height evenly between the two rows.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    /**
     * type is final so the anonymous listener can capture it; max is the top of the range and
     * start the first progress.
     */
    private SeekBar addSlider(LinearLayout row, int label, final int type, int max, int start) {
        Context context = getContext();
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setPadding(DensityUtil.toPixels(context, 8), 0, 0, 0);
        // A fixed 56 dp label width makes the bars in both rows start at the same x.
        row.addView(text, new LayoutParams(DensityUtil.toPixels(context, 56),
                LayoutParams.WRAP_CONTENT));
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        // Set before the change listener is attached, so the starting value is never reported.
        bar.setProgress(start);
        bar.setThumb(context.getResources().getDrawable(R.drawable.ic_thumb));
        bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.ic_seek_color_progress));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (adjustListener != null) {
                    adjustListener.onAdjust(type, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The bar takes the row width left after the label.
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }
}
