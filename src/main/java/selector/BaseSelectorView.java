/*
 * Subclasses supply the list and adapter through the protected fields and turn clicks into
 * resourceListener calls; setOnResourceSelectedListener makes that field a wrapper, so the
 * adapter's highlight follows every reported selection.
 */
package selector;

import adapters.ResourceListAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import provider.ItemProvider;
import resource.BackgroundSource;

/**
 * A horizontal resource list. Subclasses inflate the list, fill the adapter in setDataAdapter
 * and report clicks through resourceListener.
 */
public abstract class BaseSelectorView extends FrameLayout implements AdapterView.OnItemClickListener {

    public interface OnResourceSelectedListener {
        void onResourceSelected(BackgroundSource src, String name, int count, int index);
    }

    protected WBHorizontalListView listView;
    protected ResourceListAdapter adapter;
    /**
     * Null when no listener is set.
     */
    protected OnResourceSelectedListener resourceListener;

    public BaseSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setDataAdapter(ItemProvider itemProvider);

    /**
     * resourceListener becomes a wrapper that first marks the reported index as the adapter's
     * selected cell and then calls the given listener. With a null listener nothing is reported
     * and no cell is marked.
     */
    public void setOnResourceSelectedListener(final OnResourceSelectedListener listener) {
        // Clearing also drops the wrapper, so later selections are no longer highlighted by it.
        if (listener == null) {
            resourceListener = null;
            return;
        }
        resourceListener = new OnResourceSelectedListener() {
            @Override
            public void onResourceSelected(BackgroundSource src, String name, int count, int index) {
                // adapter stays null until a subclass sets it; the highlight is then skipped but
                // the report still goes out.
                if (adapter != null) {
                    // Marked before the call, so the listener already sees the new selected
                    // position.
                    adapter.setSelectedPosition(index);
                }
                listener.onResourceSelected(src, name, count, index);
            }
        };
    }
}
