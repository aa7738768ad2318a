/*
 * Hosts two horizontal background pickers in one frame: a main list from a type 1 BgItemAdapter
 * and a color list from a type 0 adapter shown inside colorLayout. Taps on either list go to one
 * OnBgItemClickListener with the tapped BackgroundSource and its position in that list. The one
 * exception is the main list's color-title entry, which swaps the main list for the color layout.
 * The back button swaps them back, and releaseAdapters detaches and recycles both adapters.
 */
package app.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import panel.KeyListener;
import resource.BackgroundSource;

public class BgFrameView extends FrameLayout implements KeyListener {

    private WBHorizontalListView mainListView;
    private WBHorizontalListView subListView;
    private View colorLayout;
    private View backButton;
    private BgItemAdapter mainAdapter;
    private BgItemAdapter subAdapter;
    private OnBgItemClickListener itemClickListener;
    private Context context;

    public BgFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is attached to this frame, so the findViewById calls below can only find
        // their views after this inflate.
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.image_bg_view_frame, this, true);
        mainListView = this.findViewById(R.id.horizontalListView1);
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View itemView,
                                    int position, long id) {
                // entry 4 is the basic color item: switch to the color list
                if (position == 4) {
                    // Index 4 follows the order of BgItemProvider type 1: blur, gradient, white,
                    // black, then the basic_color item.
                    colorLayout.setVisibility(View.VISIBLE);
                    mainListView.setVisibility(View.INVISIBLE);
                    setupSubAdapter();
                } else if (itemClickListener != null && mainAdapter!=null) {
                    itemClickListener.onBgItemClick((BackgroundSource) mainAdapter.getItem(position), position);
                }

            }
        });
        // The main list is filled during construction. The color list is only filled on the first
        // tap on entry 4.
        setupMainAdapter();
        subListView = this.findViewById(R.id.horizontalListView2);
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View itemView, int position, long id) {
                // The position counts within the color list, so the same index can come from both
                // lists; only the BackgroundSource tells them apart.
                if (itemClickListener != null && subAdapter!=null) {
                    itemClickListener.onBgItemClick((BackgroundSource) subAdapter.getItem(position), position);
                }
            }
        });
        colorLayout = this.findViewById(R.id.color_layout);
        backButton = this.findViewById(R.id.ly_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // subAdapter is kept, so reopening the color list reuses it instead of building a
                // new one.
                colorLayout.setVisibility(View.INVISIBLE);
                mainListView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    /**
     * Each adapter is detached from its list before recycling, and both fields end null, so a
     * later setupMainAdapter call or a tap on entry 4 builds new adapters.
     */
    public void releaseAdapters() {
        if (subAdapter != null) {
            subListView.setAdapter(null);
            subAdapter.recycle();
        }
        subAdapter = null;

        if (mainAdapter != null) {
            mainListView.setAdapter(null);
            mainAdapter.recycle();
        }
        mainAdapter = null;
    }

    /**
     * Always builds a fresh type 1 adapter, recycling the previous one first. The sizes 60, 48 and
     * 8 are dp for height, width and margin, and setSizes converts them to pixels.
     */
    public void setupMainAdapter() {
        if (mainAdapter != null) {
            mainAdapter.recycle();
        }
        mainAdapter = new BgItemAdapter(context, 1);
        mainAdapter.setSizes(60,48,8);
        mainListView.setAdapter(mainAdapter);
    }

    /**
     * Builds the color adapter only once; later calls keep it until releaseAdapters nulls it.
     */
    public void setupSubAdapter() {
        if (subAdapter == null) {
            subAdapter = new BgItemAdapter(context, 0);
            subAdapter.setSizes(60,48,8);
            subListView.setAdapter(subAdapter);
        }
    }

    public void setOnNewBgItemClickListener(
            OnBgItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * bgItemIndex is the position within whichever list was tapped, not within a combined list.
     */
    public interface OnBgItemClickListener {
        void onBgItemClick(BackgroundSource bgItem, int bgItemIndex);
    }
}
