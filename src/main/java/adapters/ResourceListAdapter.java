/*
 * Feeds filter cells to a list view. setItemSizes must be called before the first getView, since
 * the sizes stay 0 until then and cells would have no size. getView builds a fresh cell on every
 * call and fills previews lazily with ImageFilters.applyFilter, and release empties that cache.
 * setSelectedPosition stores the index and asks the list to rebuild its cells.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;

import filter.FilterInfo;
import imagefilter.ImageFilters;
import screen.DensityUtil;

/**
 * One cell per filter: the filter applied to the item's source bitmap above its label, or the
 * label alone when the item has no source bitmap. Previews are made on first show, cached per
 * position and recycled in release. The selected cell has the icon_selected colour behind it.
 */
public class ResourceListAdapter extends BaseAdapter {

    private final Context context;
    private final FilterInfo[] items;
    /**
     * Parallel to items: previews[i] belongs to items[i] and is null until first shown, after
     * release, or when the item has no source bitmap.
     */
    private final Bitmap[] previews;
    private int cellHeight;
    private int imageWidth;
    private int imageHeight;
    /**
     * The default of -1 leaves every cell transparent until a position is selected.
     */
    private int selectedPosition = -1;

    public ResourceListAdapter(Context context, FilterInfo[] items) {
        this.context = context;
        this.items = items;
        this.previews = new Bitmap[items.length];
    }

    /**
     * All in dp: the cell's height and the preview's width and height. A cell is the preview
     * width plus 4 dp padding on either side.
     */
    public void setItemSizes(int cellHeight, int imageWidth, int imageHeight) {
        // Converted once here, so getView works in pixels.
        this.cellHeight = DensityUtil.toPixels(context, cellHeight);
        this.imageWidth = DensityUtil.toPixels(context, imageWidth);
        this.imageHeight = DensityUtil.toPixels(context, imageHeight);
    }

    /** -1 selects nothing. The cells are rebuilt to show the change. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Recycles the cached previews; the source bitmaps are left alone. */
    public void release() {
        for (int i = 0; i < previews.length; i++) {
            if (previews[i] != null && !previews[i].isRecycled()) {
                previews[i].recycle();
            }
            // Setting the slot to null makes the next getView build a new preview instead of
            // showing a recycled bitmap.
            previews[i] = null;
        }
    }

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
        FilterInfo item = items[position];
        int padding = DensityUtil.toPixels(context, 4);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(padding, 0, padding, 0);
        // For example, a 120 px preview and 8 px padding give a 136 px wide cell.
        cell.setLayoutParams(new ViewGroup.LayoutParams(imageWidth + 2 * padding, cellHeight));
        cell.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.icon_selected) : Color.TRANSPARENT);

        if (item.getSrcBitmap() != null) {
            // The filter runs once per position; later calls reuse the cached bitmap until
            // release.
            if (previews[position] == null) {
                previews[position] = ImageFilters.applyFilter(context, item.getSrcBitmap(),
                        item.getFilterType());
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(previews[position]);
            // The preview has a fixed size, and CENTER_CROP fills it without distortion by cutting
            // off the overflow.
            cell.addView(image, new LinearLayout.LayoutParams(imageWidth, imageHeight));
        }
        TextView label = new TextView(context);
        label.setText(item.getText());
        label.setTextColor(Color.WHITE);
        label.setTextSize(10);
        label.setSingleLine(true);
        label.setGravity(Gravity.CENTER);
        // The label is as wide as the preview and single-line, so long names are cut off instead
        // of wrapping.
        cell.addView(label, new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }
}
