/*
 * Shows a PipAdapter's templates as icon tiles and reports taps. setManager decodes every icon
 * into icons, indexed like the manager's positions, and only then installs the adapter, so a tap
 * pairs the icon and item at the same position. release and the next setManager recycle those
 * icons, so a listener must not keep a reported icon past either.
 */
package panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import java.util.ArrayList;
import java.util.List;

import app.pip.PipAdapter;
import resource.BackgroundSource;
import screen.DensityUtil;

/**
 * Horizontal list of template icons. A tap reports the item and its icon to the listener.
 */
public class TemplateView extends FrameLayout {

    public interface OnTemplateChangedListener {
        void onTemplateChanged(Bitmap icon, BackgroundSource item);
    }

    private final WBHorizontalListView listView;
    /** Icons decoded by setManager, one per item in list order (null when an icon can't be read). */
    private final List<Bitmap> icons = new ArrayList<>();
    /**
     * Null until setManager; no tap can come earlier because the list has no adapter until then.
     */
    private PipAdapter manager;
    private OnTemplateChangedListener listener;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF263238);
        listView = new WBHorizontalListView(context, null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onTemplateChanged(icons.get(position), manager.getItem(position));
                }
            }
        });
    }

    /**
     * Shows the manager's items, decoding every icon now. Icons from an earlier manager are
     * recycled first.
     */
    public void setManager(PipAdapter manager) {
        // Detaches the old adapter and recycles the old icons before new ones are added, so icons
        // never mixes two managers.
        release();
        this.manager = manager;
        for (int i = 0; i < manager.getCount(); i++) {
            // Each getIconBitmap call decodes a new bitmap, so every icon is decoded once here and
            // reused by getView.
            icons.add(manager.getItem(i).getIconBitmap());
        }
        // Set only after icons is full, so getCount already matches the manager.
        listView.setAdapter(new IconAdapter());
    }

    public void setOnTemplateChangedListener(OnTemplateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the list and recycles the icons it decoded.
     */
    public void release() {
        // Detached first, so no cell is left showing a bitmap that is about to be recycled.
        listView.setAdapter(null);
        for (Bitmap icon : icons) {
            // Skips missing icons and ones already recycled elsewhere, so no bitmap is recycled
            // twice.
            if (icon != null && !icon.isRecycled()) {
                icon.recycle();
            }
        }
        icons.clear();
    }

    private class IconAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts icons, not the manager, so an emptied list shows nothing.
            return icons.size();
        }

        @Override
        public Object getItem(int position) {
            return manager.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            ImageView cell = new ImageView(context);
            // 64 dp wide and as tall as the list, with 6 dp padding around the icon.
            cell.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.toPixels(context, 64),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            int pad = DensityUtil.toPixels(context, 6);
            cell.setPadding(pad, pad, pad, pad);
            // A lighter tile with a bar-coloured edge, so cells stay apart even without an icon.
            GradientDrawable tile = new GradientDrawable();
            tile.setColor(0xFF455A64);
            tile.setStroke(DensityUtil.toPixels(context, 3), 0xFF263238);
            cell.setBackground(tile);
            // FIT_CENTER scales the icon to fit inside the padding while keeping its aspect ratio.
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.setImageBitmap(icons.get(position));
            return cell;
        }
    }
}
