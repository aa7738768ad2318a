/*
 * Builds the editor's bottom bar by inflating the bottom_bar_frame layout and wiring five item
 * areas (template, adjust, background, frame, filter) to report a BottomBarItem to one listener.
 * It also keeps each area's icon so callers can toggle its selected state. The enum has seven
 * values, but label and Sticker have no views here and are ignored by selection. The button row's
 * minimum width is set once at inflation. setUnShowItems recomputes that width from the number of
 * visible items, and it removes the filter area when Filter is listed.
 */
package com.garrebex.photocollageeditor.frameart.framoPip.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrebex.photocollageeditor.R;

import screen.DensityUtil;

import java.util.List;

public class ViewTemplateBottomBar extends LinearLayout {

    public enum BottomBarItem {
        Template,
        Adjust,
        Background,
        label,
        Filter,
        Sticker,
        Frame
    }

    // Fill the screen width when the items fit, otherwise widen the row to hold them all
    private void updateButtonWidth(int numItems) {
        LinearLayout buttonRow = findViewById(R.id.bottom_button_fl);
        int minWidth = 56 * numItems;
        int screenWidth = DensityUtil.getScreenWidthDp(getContext());
        if (screenWidth > minWidth) {
            buttonRow.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            buttonRow.setMinimumWidth(DensityUtil.toPixels(getContext(), minWidth));
        }
    }

    public void adjustContainerHeight() {
        findViewById(R.id.bottom_container).getLayoutParams().height = DensityUtil.toPixels(getContext(), 79.0f);
    }

    private ImageView templateIcon, backgroundIcon, filterIcon, adjustIcon, frameIcon;
    private View templateContainer, backgroundContainer, filterContainer, adjustContainer, frameContainer;


    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bottom_bar_frame, this, true);


        templateContainer = findViewById(R.id.ly_template);
        templateContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onBottomItemClick(BottomBarItem.Template);
            }
        });


        adjustContainer = findViewById(R.id.ly_adjust);
        adjustContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onBottomItemClick(BottomBarItem.Adjust);
            }
        });

        backgroundContainer = findViewById(R.id.ly_bg);
        backgroundContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onBottomItemClick(BottomBarItem.Background);
            }
        });

        frameContainer = findViewById(R.id.ly_frame);
        frameContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onBottomItemClick(BottomBarItem.Frame);
            }
        });

        filterContainer = findViewById(R.id.ly_filter);
        filterContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onBottomItemClick(BottomBarItem.Filter);
            }
        });

        templateIcon = findViewById(R.id.img_template);

        backgroundIcon = findViewById(R.id.img_bg);

        adjustIcon = findViewById(R.id.img_adjust);

        filterIcon = findViewById(R.id.img_filter);

        frameIcon = findViewById(R.id.img_frame);
        // 280 equals 56 per item times the five wired items, the same rule updateButtonWidth
        // applies.
        int minwidth = 280;
        LinearLayout buttonRow = findViewById(R.id.bottom_button_fl);
        int screenWidth = DensityUtil.getScreenWidthDp(getContext());
        if (screenWidth > minwidth) {
            buttonRow.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            buttonRow.setMinimumWidth(DensityUtil.toPixels(getContext(), minwidth));
        }
    }

    /**
     * Needs initViews to have run, which the constructor ensures; otherwise the icon fields are
     * null.
     */
    public void clearSelection() {

        frameIcon.setSelected(false);
        templateIcon.setSelected(false);
        adjustIcon.setSelected(false);
        backgroundIcon.setSelected(false);
        filterIcon.setSelected(false);
    }

    /**
     * A null item, or label or Sticker, changes nothing because none of them has an icon here.
     */
    public void setItemSelected(BottomBarItem item, boolean isSelect) {
        if (item == BottomBarItem.Template) templateIcon.setSelected(isSelect);
        else if (item == BottomBarItem.Adjust) adjustIcon.setSelected(isSelect);
        else if (item == BottomBarItem.Background) backgroundIcon.setSelected(isSelect);
        else if (item == BottomBarItem.label) return;
        else if (item == BottomBarItem.Filter) filterIcon.setSelected(isSelect);
        else if (item == BottomBarItem.Sticker)
            return;
        else if (item == BottomBarItem.Frame) frameIcon.setSelected(isSelect);
    }

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public interface OnTemplateBottomBarItemClickListener {
        void onBottomItemClick(BottomBarItem item);
    }

    /**
     * Package-private and null until set; clicks before that are dropped.
     */
    OnTemplateBottomBarItemClickListener itemClickListener;

    public void setOnTemplateBottomBarItemClickListener(OnTemplateBottomBarItemClickListener l) {
        this.itemClickListener = l;
    }

    public void setUnShowItems(List<BottomBarItem> items) {

        // With seven enum values, hiding [Filter] gives 7 - 1 - 1 = 5 and an empty list gives 6.
        // Duplicate entries are each subtracted.
        int visibleCount = BottomBarItem.values().length - items.size() - 1; // exclude label
        updateButtonWidth(visibleCount);

        // Only Filter removes a view; any other listed item only lowers the width count.
        for (int i = 0; i < items.size(); i++) {
            BottomBarItem item = items.get(i);
            if (item == BottomBarItem.Filter) {
                ((LinearLayout) findViewById(R.id.bottom_button_fl)).removeView(findViewById(R.id.ly_filter));
            }
        }
    }
}
