/*
 * Wraps a CollageSelector that fills the bar, hands it the sample bitmap, puts it in filter mode
 * and relays each of its selections to the bar's own listener. The constructor does all the setup,
 * so the listener can be set at any time afterwards; selections made before that are dropped.
 * release passes straight to the selector, while hide only makes the bar GONE and frees nothing.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.frameart.framoPip.filter.CollageSelector;

import resource.BackgroundSource;
import selector.BaseSelectorView;

/**
 * The filter bar: a CollageSelector showing each filter applied to the sample bitmap. The
 * sample stays owned by the caller.
 */
public class FilterBarView extends RelativeLayout {

    public interface OnFilterBarViewListener {
        /** src is the chosen FilterInfo; name is empty, count the filter count, index its position. */
        void onFilterSelected(BackgroundSource src, String name, int count, int index);

        void onFilterCancelled();
    }

    private final CollageSelector selector;
    private OnFilterBarViewListener listener;

    public FilterBarView(Context context, Bitmap sample) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.bar_bg));
        selector = new CollageSelector(context, null);
        selector.setSrcBitmap(sample);
        selector.showFilters();
        selector.setOnResourceSelectedListener(new BaseSelectorView.OnResourceSelectedListener() {
            @Override
            public void onResourceSelected(BackgroundSource src, String name, int count, int index) {
                // Read on every selection, so setting or replacing the listener later takes effect
                // at once.
                if (listener != null) {
                    listener.onFilterSelected(src, name, count, index);
                }
            }
        });
        // The selector fills the whole bar.
        addView(selector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
        this.listener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void release() {
        selector.release();
    }
}
