/*
 * Turns the BackgroundSource list from BgItemProvider into fixed-size thumbnail cells for a
 * horizontal list. The constructor loads the items for a type, and setSizes then sets the cell
 * height, width and margin in pixels. getView fills each cell by item kind: an ImageBgItem shows
 * its icon bitmap, a ColorBackground paints a ColorDrawable background, and an
 * ArgbBackgroundDrawableItem paints a copy of its gradient. Every ViewHolder created is kept in
 * viewHolders and holds the bitmap its cell shows, so recycle() can free those bitmaps and empty
 * the item list.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.module.view.image.BorderImageView;

import java.util.ArrayList;
import java.util.List;

import bgsource.ArgbBackgroundDrawableItem;
import bgsource.ImageBgItem;
import provider.ItemProvider;
import resource.BackgroundSource;
import resource.ColorBackground;
import screen.DensityUtil;

public class BgItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * items holds the entries in display order. viewHolders holds one holder per inflated cell,
     * not one per item.
     */
    private List items;
    private List viewHolders;
    /**
     * itemHeight starts at 50 dp in pixels, while itemWidth and itemMargin stay 0 until setSizes
     * runs. Cells only get a width if setSizes is called before the first getView.
     */
    int itemHeight;
    int itemWidth;
    int itemMargin;

    public BgItemAdapter(Context context, int type) {
        items = new ArrayList();
        viewHolders = new ArrayList();
        this.context = context;
        itemHeight = DensityUtil.toPixels(context, 50f);
        loadItems(type);
    }

    /**
     * Recycles each cell's displayed bitmap and the bitmap kept in its holder, skipping any
     * already recycled, then forgets all holders. After this getCount returns 0 until loadItems
     * runs again.
     */
    public void recycle() {
        if(items != null)items.clear();
        for (int i = 0; i <viewHolders.size(); i++) {
            ViewHolder vh = (ViewHolder) viewHolders.get(i);
            // Imageview
            BitmapDrawable bitmapDrawable = (BitmapDrawable) vh.imageView.getDrawable();
            if (bitmapDrawable != null) {
                vh.imageView.setBackgroundResource(0);
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            vh.imageView.setImageBitmap(null);
            if (vh.bitmap != null && !vh.bitmap.isRecycled()) {
                vh.bitmap.recycle();
            }
            vh.bitmap = null;

        }
        viewHolders.clear();
    }

    /**
     * Recycles first so a reload replaces the list instead of appending to it. Type 0 gives the
     * color list, 1 the basic list, and any other value an empty list.
     */
    public void loadItems(int type) {
        recycle();
        ItemProvider ip = new BgItemProvider(context, type);
        int total = ip.getCount();
        for (int i = 0; i < total; i++) {
            items.add(ip.getItem(i));
        }
    }

    /**
     * Converts dp to pixels; for example, setSizes(60, 48, 8) at a density of 2 gives 120, 96 and
     * 16 pixels.
     */
    public void setSizes(int height, int width,int margin) {
        this.itemHeight = DensityUtil.toPixels(context, height);
        this.itemWidth = DensityUtil.toPixels(context, width);
        this.itemMargin = DensityUtil.toPixels(context, margin);
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell takes the current itemHeight and itemWidth in its layout params. Its holder
        // is registered so recycle() can reach it later.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_bg_icon_item_frame,
                    parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.img_icon);
            holder.frameView = convertView.findViewById(R.id.FrameLayout1);
            holder.textView = convertView.findViewById(R.id.img_text);
            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            // A reused cell may still show the previous item's bitmap, so that bitmap is cleared
            // and recycled before the new item is bound.
            holder = (ViewHolder) convertView.getTag();
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        BackgroundSource item = (BackgroundSource) items.get(position);
        //Set text
        if (item.isTextVisible()) {
            /**文字显示 **/
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(item.getText());
            holder.textView.setTextColor(item.getTextColor());

            // The text container is widened to itemWidth only when the item has a text background
            // color.
            if (item.hasTextBgColor()) {
                convertView.findViewById(R.id.img_text_container).getLayoutParams().width=itemWidth;
                convertView.findViewById(R.id.img_text_container)
                        .setBackgroundColor(item.getTextBgColor());
            }
        }

        //Set image
        if (item instanceof ImageBgItem) {
            ImageBgItem imageItem = (ImageBgItem) item;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            // The frame is itemWidth+itemMargin wide and the image gets half the margin on each
            // side, so they fit exactly: with 96 and 16 pixels, the frame is 112 and the image
            // takes 8+96+8.
            this.setFrameWidth(itemWidth+itemMargin,holder);
            FrameLayout.LayoutParams ilp = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if(ilp == null ) {
                ilp = new FrameLayout.LayoutParams(itemWidth,itemHeight);
            }
            else {
                ilp.width= itemWidth;
                ilp.height= itemHeight;
            }
            ilp.leftMargin = itemMargin/2;
            ilp.rightMargin = itemMargin/2;
            holder.imageView.setLayoutParams(ilp);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.bitmap = null;
            // The icon bitmap is kept in the holder so that rebinding the cell or calling
            // recycle() can free it.
            Bitmap bitmap = imageItem.getIconBitmap();
            holder.bitmap = bitmap;

            holder.imageView.setImageBitmap(bitmap);
        } else if (item instanceof ColorBackground) {
            ColorBackground colorItem = (ColorBackground) item;

            holder.imageView.setImageBitmap(null);
            this.setFrameWidth(itemWidth+itemMargin,holder);
            FrameLayout.LayoutParams ilp = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if(ilp == null ) {
                ilp = new FrameLayout.LayoutParams(itemWidth,itemHeight);
            }
            else{
                ilp.width= itemWidth;
                ilp.height= itemHeight;
            }
            ilp.leftMargin = itemMargin/2;
            ilp.rightMargin = itemMargin/2;
            holder.imageView.setLayoutParams(ilp);
            holder.imageView.setImageBitmap(null);

            // The color is painted as the view's background rather than as its image, since the
            // image bitmap was cleared above.
            Drawable drawable = new ColorDrawable(colorItem.getColor());
            drawable.setBounds(0,0, holder.imageView.getWidth(),holder.imageView.getHeight());
            holder.imageView.setBackground(drawable);
            holder.imageView.invalidate();

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.bitmap = null;
        } else if (item instanceof ArgbBackgroundDrawableItem) {
            ArgbBackgroundDrawableItem imageItem = (ArgbBackgroundDrawableItem) item;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            this.setFrameWidth(itemWidth+itemMargin,holder);
            FrameLayout.LayoutParams ilp = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if(ilp == null ) {
                ilp = new FrameLayout.LayoutParams(itemWidth,itemHeight);
            }
            else{
                ilp.width= itemWidth;
                ilp.height= itemHeight;
            }
            ilp.leftMargin = itemMargin/2;
            ilp.rightMargin = itemMargin/2;
            holder.imageView.setLayoutParams(ilp);
            holder.imageView.setImageBitmap(null);
            // The item's drawable must be a GradientDrawable, or the cast below throws. A new
            // drawable is made from its constant state, so the cell gets its own instance rather
            // than the item's own drawable.
            Drawable drawable = imageItem
                   .getDrawable();
            drawable.setBounds(0,0, holder.imageView.getWidth(),holder.imageView.getHeight());
            GradientDrawable gd= (GradientDrawable)drawable.getConstantState().newDrawable();
            holder.imageView.setBackground(gd);

        }
        holder.imageView.invalidate();
        return convertView;
    }

    /**
     * The frame height always follows itemHeight; only the width comes from the caller, and all
     * three branches pass itemWidth+itemMargin.
     */
    private void setFrameWidth(int width, ViewHolder viewHolder) {
        viewHolder.frameView.getLayoutParams().height = itemHeight;
        viewHolder.frameView.getLayoutParams().width= width;
    }

    /**
     * bitmap records the bitmap the cell currently shows, so it can be recycled when the cell is
     * rebound or the adapter is recycled.
     */
    public final class ViewHolder {

        public BorderImageView imageView;
        public TextView textView ;
        public View frameView;
        public Bitmap bitmap;
    }
}
