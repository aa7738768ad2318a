/*
 * Builds a top bar by inflating the top_bar_frame layout into itself and turning taps on its back
 * and share areas into TopBarAction values for one registered listener. The constructor inflates
 * and wires the views. adjustLayoutSizes then depends on those views existing, and it can be
 * called afterwards to enlarge the bar.
 */
package com.garrebex.photocollageeditor.frameart.framoPip.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrebex.photocollageeditor.R;

import screen.DensityUtil;

public class TemplateTopBar extends LinearLayout {

    private View backContainer;


    private LinearLayout shareContainer;


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this bar;
     * that is why the findViewById calls on this bar that follow find them.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.top_bar_frame, this, true);

        backContainer = findViewById(R.id.ly_back_container);
        backContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set, or after it is set to null, are dropped.
                if (listener != null) listener.onTopItemClick(TopBarAction.TOP_BACK);
            }
        });


        shareContainer = findViewById(R.id.ly_share_container);
        shareContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTopItemClick(TopBarAction.TOP_SHARE);
            }
        });


    }

    /**
     * The casts assume the two containers sit inside FrameLayout parents and the two icons inside
     * LinearLayout parents; moving them in top_bar_frame throws ClassCastException here. Heights
     * are written into the existing params without a requestLayout, so they apply on the next
     * layout pass.
     */
    public void adjustLayoutSizes() {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) findViewById(R.id.ly_back_container).getLayoutParams();
        p.height = DensityUtil.toPixels(getContext(), 80.0f);

        p = (FrameLayout.LayoutParams) findViewById(R.id.ly_share_container).getLayoutParams();
        p.height = DensityUtil.toPixels(getContext(), 80.0f);

        // Inside this class, LayoutParams resolves to LinearLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) findViewById(R.id.btBack).getLayoutParams();
        lp.height = DensityUtil.toPixels(getContext(), 30.0f);
        lp.width = DensityUtil.toPixels(getContext(), 30.0f);

        ((TextView) findViewById(R.id.txBack)).setTextSize(18f);

        lp = (LayoutParams) findViewById(R.id.img_share_next).getLayoutParams();
        lp.height = DensityUtil.toPixels(getContext(), 30.0f);
        lp.width = DensityUtil.toPixels(getContext(), 30.0f);
        ((TextView) findViewById(R.id.share_text)).setTextSize(18f);
    }

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public enum TopBarAction {
        TOP_BACK, TOP_SAVE, TOP_INSTAGRAM, TOP_SHARE
    }


    private OnTemplateTopBarListener listener;

    public void setOnTemplateTopBarListener(OnTemplateTopBarListener l) {
        this.listener = l;
    }

    public interface OnTemplateTopBarListener {
        void onTopItemClick(TopBarAction action);
    }
}
