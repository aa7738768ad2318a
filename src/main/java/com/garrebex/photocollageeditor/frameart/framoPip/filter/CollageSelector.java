/*
 * A horizontal picker of collage filters: each filter gets a small square copy of the current
 * photo and is listed through a ResourceListAdapter. A tap hands the chosen item to the resource
 * listener along with its index and the list size. Call setSrcBitmap and then showFilters, because
 * filters receive the bitmap only when the adapter is rebuilt.
 */
package com.garrebex.photocollageeditor.frameart.framoPip.filter;

import adapters.ResourceListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import collage.CollageFilterSource;

import com.garrebex.photocollageeditor.R;

import filter.FilterInfo;

import provider.ItemProvider;

import resource.BackgroundSource;

import selector.BaseSelectorView;

public class CollageSelector extends BaseSelectorView {

    CollageFilterSource itemSource;
    private Bitmap scaledSrcBitmap;

    /**
     * Returns null for a null bitmap or a size of zero or less. It returns the source itself when
     * either side is already no larger than squareSize, so the result is not always square.
     */
    public static Bitmap cropToSquare(Bitmap srcBitmap, final int squareSize) {
        if(srcBitmap == null || squareSize <= 0) {
            return null;
        }
        Bitmap bitmap = srcBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if(width <= squareSize || height <= squareSize) {
            return srcBitmap;
        }

        // scale the shorter side to squareSize, keeping the aspect ratio
        int longSide = Math.max(width, height)*squareSize/Math.min(width, height);
        int scaledWidth = width > height ? longSide : squareSize;
        int scaledHeight = width > height ? squareSize : longSide;

        try {
            bitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, scaledHeight, true);

            // crop the centered square
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (scaledWidth - squareSize)/2, (scaledHeight - squareSize)/2, squareSize, squareSize);
            // Only the intermediate scaled copy is recycled here; the caller's source bitmap is
            // not.
            bitmap.recycle();
            bitmap = croppedBitmap;
        } catch (Exception e) {
            return  null;
        }
        return bitmap;
        }

    public void release() {
        if(itemSource != null) {
            itemSource = null;
        }
        if(listView != null) {
            listView.setAdapter(null);
            // listView is null after this, so setDataAdapter and showFilters must not be called on
            // this view again.
            listView = null;
        }
        if(adapter != null) {
            adapter.release();
        }
        adapter = null;
    }

    public void showFilters() {
        if(itemSource == null) {
            itemSource = new CollageFilterSource(getContext());
        }
        setDataAdapter(itemSource);
    }

    @Override
    public void setDataAdapter(ItemProvider itemProvider) {
        int filterCount = itemProvider.getCount();

        FilterInfo[] filterList = new FilterInfo[filterCount];

        for (int i = 0; i < filterCount; i++) {
            FilterInfo filterInfo = (FilterInfo)itemProvider.getItem(i);
            // scaledSrcBitmap is null until setSrcBitmap has run, as in the constructor's first
            // build.
            filterInfo.setSrcBitmap(scaledSrcBitmap);
            filterList[i] = filterInfo;
        }
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        adapter = new ResourceListAdapter(getContext(), filterList);
        adapter.setItemSizes(70, 44, 44);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // With -1, no item shows as selected after each rebuild.
        adapter.setSelectedPosition(-1);
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int idx, long id) {
        BackgroundSource bgSource = (BackgroundSource)adapter.getItem(idx);
        if(resourceListener != null) {
            resourceListener.onResourceSelected(bgSource, "", adapter.getCount(), idx);
        }
    }

    public void setSrcBitmap(Bitmap original) {
        // The photo is cut down once here rather than once per filter, and the current adapter
        // does not receive it until showFilters rebuilds the list.
        scaledSrcBitmap = cropToSquare(original, 130);
    }


    public CollageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        itemSource = new CollageFilterSource(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lib_collage_sel_filter_frame, this, true);

        listView = findViewById(R.id.horizontalListView2);
        setDataAdapter(itemSource);
    }

}
