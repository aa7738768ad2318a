/*
 * Runs a collage editor screen for one photo: onCreate reads an image URI from the intent, sizes a
 * square preview in bindViews, and loads the bitmap at a width chosen by getTemplateWidth. The
 * load callback fills bitmapList and calls onImagesReady, which applies the first template and
 * opens the template panel. Bottom-bar taps open sub-panels in subFunctionLayout, and most of them
 * start with resetPanels, which empties both panel containers and nulls the panel fields. The
 * panelOpen and keyHandler fields decide whether the back key closes a panel or asks to leave.
 * Subclasses supply hasAd and receive the rendered collage in onShareReady after shareResult.
 */
package app.template.frame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.background.BgFrameView;
import app.background.BgItemProvider;
import app.pip.PipAdapter;
import app.pip.PipItem;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.frameart.framoPip.widget.collage.TemplateTopBar;
import com.garrebex.photocollageeditor.frameart.framoPip.widget.collage.TemplateTopBar.TopBarAction;
import com.garrebex.photocollageeditor.frameart.framoPip.widget.collage.ViewTemplateBottomBar;
import com.garrebex.photocollageeditor.frameart.framoPip.widget.collage.ViewTemplateBottomBar.BottomBarItem;

import panel.AdjustView;
import panel.FrameView;
import panel.KeyListener;
import panel.TemplateView;
import panel.TemplateView.OnTemplateChangedListener;
import gradient.GradientBgView;
import base.BaseActivity;
import bgsource.ArgbBackgroundDrawableItem;
import bgsource.ImageBgItem;
import filter.FilterBarView;
import resource.BackgroundItem;
import resource.BackgroundItem.BackgroundType;
import resource.BackgroundSource;
import resource.BackgroundSource.AssetKind;
import resource.ColorBackground;
import imagefilter.ImageFilters;
import filter.FilterInfo;
import sticker.StickerFactory;
import sticker.StickerFactory.StickerType;
import stickerload.StickerLoader;
import bitmaputil.BitmapLoader;
import bitmaputil.BitmapLoadListener;
import bitmaputil.BitmapScaler;
import bitmaputil.BitmapUtils;
import blur.BlurHelper;
import screen.DensityUtil;
import windowutil.WindowHelper;
import config.LayoutConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract host: subclasses decide through hasAd whether the compact 80dp bar layout applies, and
 * they receive the rendered share bitmap in onShareReady. It listens for PIPView filter-layout
 * clicks, FrameView menu clicks (onSubLayoutRemoved, onMenuItemSelected) and TemplateView picks
 * (onTemplateChanged).
 */
public abstract class TemplateFrameActivity extends BaseActivity implements
        PIPView.FilterClickListener, FrameView.OnCommonClickedListener,
        OnTemplateChangedListener {
    /**
     * onActivityResult compares the request code with this value before it reads a sticker choice
     * from the returned intent.
     */
    private int stickerRequestCode = 0x123;

    /**
     * Holds whichever sub-panel is open. resetPanels empties it. Its bottom margin is set on each
     * open: bottomMarginDp for most panels, 0 for the sticker and gradient panels.
     */
    private RelativeLayout subFunctionLayout;
    private ViewTemplateBottomBar bottomBar;
    private TemplateTopBar topBar;

    private TemplateView templatePanel;
    private BgFrameView backgroundView;
    private AdjustView adjustView;
    private FilterBarView filterView;
    /**
     * Holds the blur or shadow seek bar, separate from subFunctionLayout. resetPanels empties it
     * as well.
     */
    private FrameLayout seekBarLayout;
    private SeekBar blurSeekBar;
    private FrameView commonBottomView;
    private GradientBgView gradientBgView;

    /**
     * Built in bindViews only when uriList has more than one entry. onCreate adds exactly one URI,
     * so loadTemplate normally creates it with the argument 3 before it reads item 0.
     */
    private PipAdapter templateManager;
    private Uri imageUri;
    private PIPView collageView;
    private Bitmap filterBitmap;
    private View backContainer;
    /**
     * onCreate fills this with the single intent URI before bindViews runs, because bindViews and
     * its hint listeners read its size.
     */
    List uriList;
    private TextView hintText;
    private View collageImageContainer;

    /**
     * Toggled by frame menu item 4 and applied again to each newly chosen template in
     * onTemplateChanged. resetBackground clears it.
     */
    private boolean shadowEnabled = false;
    /**
     * True when the shared TemplateView lists templates and false when it lists frames.
     * resetPanels sets it back to true. loadTemplate and onTemplateChanged apply a gravity-based
     * background only while it is true.
     */
    private boolean templateMode = true;
    /**
     * Set in onActivityResult from the result code and consumed once in onResume, which reopens
     * the matching panel and clears the flag.
     */
    private boolean returnedFromSticker, returnedFromBackground;
    private AdType adType = AdType.TopAD;
    /**
     * Preview size in pixels, computed in bindViews and setPreviewScale and passed to
     * setCollageSize as height and then width.
     */
    private int viewWidth;
    int viewHeight = 0;
    /**
     * Duration in milliseconds of the slide-in TranslateAnimations used when panels open.
     */
    int animDuration = 300;
    Bitmap filteredBitmap = null;
    /**
     * Last blur seek bar position, from 0 to 100. It is stored when the user lifts a finger and is
     * used to seed any blur bar rebuilt later.
     */
    int blurProgress = 20;
    int maxWidth = 960;
    /**
     * templateName becomes "template_" plus the key of the chosen item in onTemplateChanged.
     * shareResult reads both names.
     */
    private String frameName="",templateName="";


    /**
     * Toggles the frame menu panel. A non-null FrameView before the reset means the panel was
     * showing, so the call only leaves everything closed. Otherwise it builds a new FrameView with
     * this activity as its click listener, slides it up 70dp and highlights the Frame item.
     */
    private void showFramePanel() {

        // Captured before resetPanels because resetPanels sets commonBottomView to null. This
        // local copy is the only record that the panel was open.
        final FrameView frameView = commonBottomView;

        resetPanels();

        if (frameView != null) {

            commonBottomView = null;
            return;
        }

        // resetPanels has just nulled the field, so a new FrameView is built on every open.
        if (commonBottomView == null) {
            commonBottomView = new FrameView(this);
            commonBottomView.setOnCommonClickedListener(this);
        }

        panelOpen = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commonBottomView.getLayoutParams();
        // Keeps the view's own params if it has any, otherwise uses full width and wrap-content
        // height.
        layoutParams = layoutParams == null ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT) : layoutParams;

        // subFunctionLayout was emptied by resetPanels, so this check passes and the view is added
        // and animated once per open.
        if (subFunctionLayout.indexOfChild(commonBottomView) < 0) {

            TranslateAnimation anim = new TranslateAnimation(0, 0,
                    DensityUtil.toPixels(this, 70), 0);
            anim.setDuration(animDuration);

            subFunctionLayout.addView(commonBottomView, layoutParams);
            RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                    .getLayoutParams();
            // Uses 50dp by default, or 80dp once applyCompactLayout has run for a subclass whose
            // hasAd returns true.
            subFunctionParams.bottomMargin = DensityUtil.toPixels(this,
                    bottomMarginDp);

            commonBottomView.startAnimation(anim);

        }

        bottomBar.setItemSelected(BottomBarItem.Frame, true);

    }

    /**
     * A sticker choice is handled only for RESULT_OK together with stickerRequestCode. The reopen
     * flags are then cleared and set again from the result code alone, so any other code reopens
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == stickerRequestCode) {

            handleStickerResult(data);
        }


        returnedFromBackground = returnedFromSticker = false;

        // these result codes reopen the sticker or background panel in onResume
        if (resultCode == 256) {

            returnedFromSticker = true;
        }

        if (resultCode == 257) {

            returnedFromBackground = true;
        }

    }

    /**
     * Android calls onResume after onActivityResult, so the flags set there are seen here. It
     * applies the view's background drawable, applies the current rotation again once images and a
     * template manager exist, and then reopens the sticker or background panel that was flagged.
     */
    @Override
    protected void onResume() {

        super.onResume();

        collageView.applyBackgroundDrawable();

        if (bitmapList != null && templateManager != null) {

            if (collageView != null) {

                collageView.setRotationDegree(collageView.getRotationDegree());
            }
        }

        if (returnedFromSticker) {

            resetPanels();
            showStickerPanel();
            returnedFromSticker = false;


        }

        if (returnedFromBackground) {

            resetPanels();
            showBackgroundPanel();
            returnedFromBackground = false;
        }


    }


    public enum AdType {TopAD, BottomAD, NoAD}

    int stickerIndex = 0;


    /**
     * Removes the layout that PIPView reports from subFunctionLayout. A ViewGroup ignores
     * removeView for a view that is not its child.
     */
    @Override
    public void onFilterClick(RelativeLayout view) {
        subFunctionLayout.removeView(view);
    }

    @Override
    public void onSubLayoutRemoved(RelativeLayout view) {


        subFunctionLayout.removeView(view);


    }

    /**
     * Hook for subclasses. A non-null list is passed to the bottom bar by applyUnShowItems during
     * onCreate. The default null leaves the bar unchanged.
     */
    public List getUnShowItems() {
        return null;
    }

    /**
     * When this returns true, applyCompactLayout enlarges the top and bottom bars and moves the
     * seek bar area up.
     */
    public abstract boolean hasAd();

    private void applyUnShowItems() {
        List items = getUnShowItems();
        if (items != null) {
            bottomBar.setUnShowItems(items);
        }
    }

    /**
     * Runs last in onCreate, after adjustMargins, so its 180dp seek bar margin replaces the 120dp
     * set there. Every panel opened later uses the 80dp bottomMarginDp.
     */
    private void applyCompactLayout() {

        if (hasAd()) {

            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) topBar.getLayoutParams();

            layoutParam.height = DensityUtil.toPixels(this, 80);

            topBar.adjustLayoutSizes();

            RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();

            menuParams.height = DensityUtil.toPixels(this, 80);

            bottomBar.adjustContainerHeight();

            RelativeLayout.LayoutParams seekLayoutParam = (RelativeLayout.LayoutParams) seekBarLayout.getLayoutParams();

            seekLayoutParam.bottomMargin = DensityUtil.toPixels(this,
                    180);
            bottomMarginDp = 80;
        }
    }

    /**
     * The result depends only on num and LayoutConfig.isTablet. It starts at 612 for counts
     * outside 1 to 9 and otherwise falls as the count rises. Example: num 3 gives 700 on a phone
     * and 500 on a tablet. onCreate passes 3 and hands the result to BitmapLoader.load.
     */
    public int getTemplateWidth(int width, int num) {
        boolean phone = !LayoutConfig.isTablet;
        width = 612;
        if (num == 1)
            width = phone ? 960 : 800;
        if (num == 2)
            width = phone ? 800 : 600;
        if (num == 3)
            width = phone ? 700 : 500;
        if (num == 4)
            width = phone ? 600 : 400;
        if (num == 5)
            width = phone ? 520 : 340;
        if (num == 6)
            width = phone ? 460 : 300;
        if (num == 7)
            width = phone ? 450 : 300;
        if (num == 8)
            width = phone ? 430 : 280;
        if (num == 9)
            width = phone ? 400 : 260;
        return width;
    }

    /**
     * Must run after setContentView and after uriList is filled, because it reads the list size
     * and the layout params of the inflated views. It finds the views, wires the bar listeners and
     * sizes the collage preview.
     */
    private void bindViews() {

        subFunctionLayout = findViewById(R.id.ly_sub_function);
        seekBarLayout = findViewById(R.id.seekbarlayout);
        // Only a multi-image session gets a template manager here; loadTemplate creates one
        // otherwise.
        if (uriList.size() > 1) {
            templateManager = new PipAdapter(this, uriList.size());
        }


        bottomBar = findViewById(R.id.viewTemplateBottomBar2);
        bottomBar
                .setOnTemplateBottomBarItemClickListener(new ViewTemplateBottomBar.OnTemplateBottomBarItemClickListener() {

                    @Override
                    public void onBottomItemClick(BottomBarItem item) {

                        // Each bottom item opens its own panel, and most of those calls toggle the
                        // panel closed if it is already showing.
                        if (item == BottomBarItem.Template) {

                            showTemplatePanel(true);

                        } else if (item == BottomBarItem.Adjust) {

                            showAdjustPanel();

                        } else if (item == BottomBarItem.Background) {

                            showBackgroundPanel();

                        } else if (item == BottomBarItem.label) {

                            showLabelHint();

                        } else if (item == BottomBarItem.Filter) {

                            showFilterPanel();
                        } else if (item == BottomBarItem.Sticker) {

                            showStickerPanel();
                        } else if (item == BottomBarItem.Frame) {

                            // showTemplatePanel(false) then resets the panels again. What stays on
                            // screen is the TemplateView in frame mode, with the Frame item
                            // highlighted.
                            showFramePanel();
                            showTemplatePanel(false);
                        }

                    }
                });

        topBar = findViewById(R.id.templateTopBar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTemplateTopBarListener() {

            @Override
            public void onTopItemClick(TopBarAction action) {

                // Only the share action is handled; other top bar actions do nothing here.
                if (action == TopBarAction.TOP_SHARE) {

                    shareResult();
                }

            }
        });

        backContainer = findViewById(R.id.ly_back_container);

        // Tapping the back area asks for confirmation before the activity finishes.
        backContainer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                showExitDialog();

            }
        });


        collageView = findViewById(R.id.templateView);
        collageView.setFilterOnClickListener(this);


        hintText = findViewById(R.id.txtmessage);
        // With one image the exchange hint starts hidden, and the long-press listener below shows
        // it only when the URI count is not 1.
        if (uriList != null && uriList.size() == 1) {

            hintText.setVisibility(View.INVISIBLE);
        }

        // Picking a piece hides the hint, and a long press sets the exchange text on it.
        collageView.pieceSelectListener = new PIPView.PieceSelectListener() {
            @Override
            public void onPieceSelected(View v, String text) {

                hintText.setVisibility(View.INVISIBLE);
            }
        };
        collageView.pieceLongClickListener = new PIPView.PieceLongClickListener() {
            @Override
            public void onPieceLongClick(View v, int position, String text) {
                hintText.setText(getString(R.string.exchangeimage));
                if (uriList != null && uriList.size() != 1) {
                    hintText.setVisibility(View.VISIBLE);
                }
            }
        };

        collageImageContainer = findViewById(R.id.collage_image_container);

        {

            // Number of dp subtracted from the screen height to get the preview's available
            // height: 175 normally and 285 on wide screens. Example: a 700dp screen on a normal
            // layout leaves 525dp, which is then converted to pixels.
            int defaultOffSet = 175;

            if (LayoutConfig.isWideScreen(this)) {

                defaultOffSet = 285;
            }

            heightScreen = DensityUtil.toPixels(this,
                    DensityUtil.getScreenHeightDp(this) - defaultOffSet);

            screenWidth = DensityUtil.getScreenWidth(this);

            // The preview starts square. If the available height is larger than the screen width,
            // the width fills the screen and the height equals it. Otherwise the height fills the
            // available space and the width equals it. Example: width 1080 and height 1400 give
            // 1080 by 1080.
            if (heightScreen > (int) (screenWidth + 0.5f)) {

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) collageView
                        .getLayoutParams();

                layoutParams.width = screenWidth;

                layoutParams.height = (int) (screenWidth + 0.5f);

                scaleRatio = 1.0f;

                viewWidth = layoutParams.width;

                viewHeight = layoutParams.height;


            } else {

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) collageView
                        .getLayoutParams();

                layoutParams.width = (int) (heightScreen + 0.5f);

                layoutParams.height = heightScreen;


                scaleRatio = 1.0f;

                viewWidth = layoutParams.width;

                viewHeight = layoutParams.height;

            }

        }

    }

    /**
     * The positive button, which shows the cancel string, only dismisses. The negative button,
     * which shows the yes string, dismisses and finishes the activity.
     */
    private void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(
                getResources().getString(R.string.com_back_canel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                getResources().getString(R.string.com_back_yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        TemplateFrameActivity.this.finish();
                    }
                });

        builder.create().show();
    }

    /**
     * Clears all panels, highlights the Sticker item and sets panelOpen so the back key closes
     * rather than exits. It also sets the sub-function bottom margin to 0. onResume calls it again
     * after a result code that flags the sticker panel.
     */
    public void showStickerPanel() {

        resetPanels();

        bottomBar.setItemSelected(BottomBarItem.Sticker, true);

        panelOpen = true;

        int screenHeight = DensityUtil.getDisplayHeight(this);

        TranslateAnimation anim = new TranslateAnimation(0, 0, screenHeight, 0);
        anim.setDuration(animDuration);
        RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                .getLayoutParams();

        subFunctionParams.bottomMargin = DensityUtil.toPixels(this, 0);

    }

    /**
     * Bottom margin in dp that subFunctionLayout takes while a panel is open. It is 50 by default,
     * 80 after applyCompactLayout, and closing the gradient panel restores it.
     */
    private int bottomMarginDp = 50;

    /**
     * Toggles the background panel in the same way as the frame panel: a view that existed before
     * the reset means it was showing, so only the highlight is cleared. Otherwise it builds a new
     * BgFrameView, makes it the first handler for the back key, and slides it up 120dp.
     */
    public void showBackgroundPanel() {

        final BgFrameView backgroundView = this.backgroundView;

        resetPanels();

        if (backgroundView != null) {

            bottomBar.setItemSelected(BottomBarItem.Background, false);

            return;
        }

        bottomBar.setItemSelected(BottomBarItem.Background, true);

        panelOpen = true;

        this.backgroundView = new BgFrameView(this, null);
        // onKeyDown offers back presses to this panel before it closes panels or shows the exit
        // dialog.
        keyHandler = this.backgroundView;

        TranslateAnimation anim = new TranslateAnimation(0, 0,
                DensityUtil.toPixels(this, 120), 0);
        anim.setDuration(animDuration);
        RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                .getLayoutParams();

        subFunctionParams.bottomMargin = DensityUtil.toPixels(this,
                bottomMarginDp);
        subFunctionLayout.addView(this.backgroundView);
        this.backgroundView
                .setOnNewBgItemClickListener(new BgFrameView.OnBgItemClickListener() {

                    @Override
                    public void onBgItemClick(BackgroundSource src, int index) {

                        // Any background pick removes a blur seek bar left over from an earlier
                        // blur choice.
                        if (blurSeekBar != null) {

                            blurSeekBar.destroyDrawingCache();
                            seekBarLayout.removeView(blurSeekBar);
                            blurSeekBar = null;
                        }


                        // Dispatches on the runtime type of src: a solid color, a gradient
                        // drawable, or an image item. Other types change nothing.
                        if (src instanceof ColorBackground) {

                            collageView.setBackgroundColor(((ColorBackground) src)
                                    .getColor());

                        } else if (src instanceof ArgbBackgroundDrawableItem) {

                            collageView
                                    .setViewGradientBackground(((ArgbBackgroundDrawableItem) src)
                                            .getDrawable());

                        } else if (src instanceof ImageBgItem) {

                            BackgroundItem item = (BackgroundItem) src;

                            // Copies the file name, asset kind and fill type into a fresh
                            // ImageBgItem bound to this activity. Kinds other than ASSERT and
                            // CACHE, and types other than TITLE and SCALE, are left unset on the
                            // copy.
                            ImageBgItem selectBgItem = new ImageBgItem();

                            selectBgItem.setContext(TemplateFrameActivity.this);

                            selectBgItem.setImageFileName(item.getResName());

                            if (item.getSource() == AssetKind.ASSERT) {

                                selectBgItem.setImageType(AssetKind.ASSERT);

                            } else if (item.getSource() == AssetKind.CACHE) {

                                selectBgItem.setImageType(AssetKind.CACHE);
                            }

                            if (item.getType() == BackgroundType.TITLE) {

                                selectBgItem.setBackgroundType(BackgroundType.TITLE);

                            } else if (item.getType() == BackgroundType.SCALE) {

                                selectBgItem.setBackgroundType(BackgroundType.SCALE);
                            }

                            // For image items, positions 0 and 1 open the blur bar and the
                            // gradient panel instead of using the item. Any later position sets
                            // the copied item as the collage background.
                            if (index == 0) {

                                showBlurSeekBar();
                            } else if (index == 1) {
                                showGradientPanel();
                            } else {

                                collageView.setBackgroundSource(1, selectBgItem);
                            }
                        }

                    }
                });

        this.backgroundView.startAnimation(anim);
    }

    /**
     * Built only while no gradient panel exists, so repeated calls do not stack panels. While it
     * shows, the sub-function bottom margin is 0. Closing restores bottomMarginDp. Every src
     * passed to its callbacks must be an ArgbBackgroundDrawableItem.
     */
    protected void showGradientPanel() {
        // It is added on top of whatever subFunctionLayout already holds and does not call
        // resetPanels. Opened from the background panel, both views stay children.
        if (gradientBgView == null) {
            gradientBgView = new GradientBgView(this, null);
            gradientBgView
                    .setOnGradientBgChangedListener(new GradientBgView.OnGradientBgChangedListener() {

                        @Override
                        public void onGradientSelected(BackgroundSource src) {

                            collageView
                                    .setViewGradientBackground(((ArgbBackgroundDrawableItem) src)
                                            .getDrawable());
                        }

                        @Override
                        public void onGradientClosed() {

                            // resetPanels nulls this field and empties the container. A close that
                            // arrives after a reset therefore does nothing.
                            if (gradientBgView != null) {

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunctionLayout
                                        .getLayoutParams();

                                layoutParams.bottomMargin = DensityUtil.toPixels(
                                        TemplateFrameActivity.this, bottomMarginDp);

                                subFunctionLayout.removeView(gradientBgView);

                                subFunctionLayout.removeView(gradientBgView);

                                gradientBgView = null;

                            }

                        }

                        @Override
                        public void onGradientPreview(BackgroundSource src) {
                            collageView
                                    .setViewGradientBackground(((ArgbBackgroundDrawableItem) src)
                                            .getDrawable());

                        }
                    });

            subFunctionLayout.addView(gradientBgView);
            RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                    .getLayoutParams();
            subFunctionParams.bottomMargin = 0;
        }
    }

    /**
     * Toggles the filter strip. On open it decodes the asset filter/mm.jpg as the thumbnail image
     * for FilterBarView, and resetPanels recycles that bitmap later. Unlike the other panels it is
     * not animated and does not set panelOpen until after the toggle check.
     */
    public void showFilterPanel() {

        final FilterBarView filterView = this.filterView;

        resetPanels();

        if (filterView != null) {

            return;
        }

        panelOpen = true;

        bottomBar.setItemSelected(BottomBarItem.Filter, true);
        String filePath = "filter/mm.jpg";
        filterBitmap = BitmapUtils.decodeAsset(getResources(), filePath);
        this.filterView = new FilterBarView(this, filterBitmap);
        this.filterView
                .setOnFilterBarViewListener(new FilterBarView.OnFilterBarViewListener() {

                    @Override
                    public void onFilterCancelled() {

                    }

                    @Override
                    public void onFilterSelected(BackgroundSource src, String name,
                                                 int count, int index) {

                        // Each pick ends exchange mode, frees the previous filtered result and
                        // filters bitmapList element 0 again. Filters therefore never stack: each
                        // choice starts from the original photo.
                        filterValue = 0;
                        FilterInfo filterInfo = (FilterInfo) src;
                        stopEditing();
                        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                            // Recycling is skipped when the previous result is the original bitmap
                            // object, because the next filter reads that bitmap as its source.
                            if (filteredBitmap != bitmapList.get(0)) {
                                filteredBitmap.recycle();
                                filteredBitmap = null;
                            }
                        }
                        filteredBitmap = ImageFilters.applyFilter(TemplateFrameActivity.this,
                                bitmapList.get(0), filterInfo.getFilterType());

                        // The filtered bitmap replaces the shown picture, and onFilterApplied then
                        // redraws the view by default.
                        collageView.setPictureImageBitmapNoReset(filteredBitmap);

                        onFilterApplied();


                    }
                });
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.filterView
                .getLayoutParams();

        // A height of 70dp is used only when the new view has no params yet.
        int panelHeight = DensityUtil.toPixels(this, 70);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        }

        this.filterView.setLayoutParams(params);
        subFunctionLayout.addView(this.filterView);

    }


    /**
     * Highlights the label item, then clears the highlight 500ms later on the main thread. It
     * opens no panel, so panelOpen stays false after the reset.
     */
    public void showLabelHint() {

        resetPanels();

        bottomBar.setItemSelected(BottomBarItem.label, true);
        Handler h = new Handler();
        h.postDelayed(new Runnable() {

            @Override
            public void run() {

                try {

                    bottomBar.setItemSelected(BottomBarItem.label, false);
                } catch (Exception e) {

                  e.printStackTrace();
                }

            }
        }, 500);

    }


    /**
     * True while a panel opened by one of the show methods is up. onKeyDown uses it to close
     * panels before it offers the exit dialog.
     */
    boolean panelOpen = false;

    /**
     * Shared teardown for every panel switch. It needs bindViews to have run, because it reads the
     * containers and the bottom bar. Callers that must know which panel was open read the field
     * before they call this, since every panel field is nulled here.
     */
    public void resetPanels() {

        subFunctionLayout.removeAllViews();

        seekBarLayout.removeAllViews();

        // The blur bar's parent was just emptied, so its reference is dropped. shadowSeekBar is
        // left set; onMenuItemSelected removes and nulls it at the start of each call.
        blurSeekBar = null;

        if (adjustView != null) {

            adjustView = null;
        }

        if (templatePanel != null) {

            // A Throwable from releasing the template panel is swallowed, so the rest of the
            // teardown always runs.
            try {

                templatePanel.release();
                templatePanel = null;

            } catch (Throwable e) {

            }
        }

        if (backgroundView != null) {

            backgroundView.releaseAdapters();

            backgroundView = null;
        }

        if (filterView != null) {

            filterView.release();

            filterView = null;
        }

        // Frees the thumbnail image decoded by showFilterPanel.
        if (filterBitmap != null && !filterBitmap.isRecycled()) {

            filterBitmap.recycle();

        }
        filterBitmap = null;

        bottomBar.clearSelection();

        panelOpen = false;

        commonBottomView = null;
        gradientBgView = null;
        keyHandler = null;
        // The next showTemplatePanel call compares its argument against this default to decide
        // whether to toggle.
        templateMode = true;

    }

    /**
     * Frame menu item 0: turns the shadow off and paints a plain white background.
     */
    private void resetBackground() {

        shadowEnabled = false;
        collageView.setShadow(false);
        collageView.setBackgroundColor(Color.WHITE);
    }


    /**
     * Applies fixed margins in onCreate: 120dp under the collage container, 50dp under the
     * sub-function area, 120dp under the seek bar area and 0 under the bottom bar.
     * applyCompactLayout runs afterwards and may override some of them.
     */
    protected void adjustMargins() {

        {


            RelativeLayout.LayoutParams collageImageParam = (RelativeLayout.LayoutParams) collageImageContainer
                    .getLayoutParams();

            if (collageImageParam != null) {

                collageImageParam.bottomMargin = DensityUtil.toPixels(this, 120);
            }

        }

        {


            RelativeLayout.LayoutParams subFuncParam = (RelativeLayout.LayoutParams) findViewById(
                    R.id.ly_sub_function).getLayoutParams();

            if (subFuncParam != null) {

                subFuncParam.bottomMargin = DensityUtil.toPixels(this, 50);
            }

        }

        {

            View seekBarLayout = findViewById(R.id.seekbarlayout);

            RelativeLayout.LayoutParams seekBarParam = (RelativeLayout.LayoutParams) seekBarLayout
                    .getLayoutParams();

            if (seekBarParam != null) {

                seekBarParam.bottomMargin = DensityUtil.toPixels(this, 120);
            }

            // Only this block calls setLayoutParams, which requests a new layout. The other blocks
            // edit their params objects in place.
            seekBarLayout.setLayoutParams(seekBarParam);

        }

        {

            RelativeLayout.LayoutParams bottomBarParam = (RelativeLayout.LayoutParams) findViewById(
                    R.id.viewTemplateBottomBar2).getLayoutParams();

            if (bottomBarParam != null) {

                bottomBarParam.bottomMargin = DensityUtil.toPixels(this, 0);
            }
        }

    }

    /**
     * Built by frame menu item 4 with a range of 0 to 25. It is removed and nulled at the start of
     * every menu call.
     */
    private SeekBar shadowSeekBar;
    /**
     * Main-thread handler used for the delayed rotation refresh in setPreviewScale.
     */
    Handler handler = new Handler();
    /**
     * Available preview height in pixels and screen width in pixels, both set in bindViews.
     */
    int heightScreen = 0, screenWidth;
    /**
     * Preview height divided by width. Menu item 1 cycles it from 1 to 4/3 to 0.75 and back to 1.
     */
    float scaleRatio = 1.0f;

    /**
     * value is height over width. If the screen width times value fits under heightScreen, the
     * width fills the screen; otherwise the height fills and the width becomes heightScreen
     * divided by value. Example: width 1080, heightScreen 1300 and value 4/3 give 1440, which does
     * not fit, so the size is 975 by 1300. With 0.75 the size is 1080 by 810.
     */
    public void setPreviewScale(float value) {

        scaleRatio = value;

        if (heightScreen > (int) (screenWidth * value + 0.5f)) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) collageView
                    .getLayoutParams();

            layoutParams.width = screenWidth;

            layoutParams.height = (int) (screenWidth * scaleRatio + 0.5f);

            viewWidth = layoutParams.width;

            viewHeight = layoutParams.height;

        } else {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) collageView
                    .getLayoutParams();

            layoutParams.width = (int) (heightScreen / scaleRatio + 0.5f);

            layoutParams.height = heightScreen;

            viewWidth = layoutParams.width;

            viewHeight = layoutParams.height;
        }
        // The new size goes to the collage with no template item. The current rotation is then
        // applied once immediately and again after 10ms.
        collageView.setCollageSize(null, viewHeight, viewWidth);
        collageView.setRotationDegree(collageView.getRotationDegree());

        handler.postDelayed(new Runnable() {
            public void run() {
                collageView.setRotationDegree(collageView.getRotationDegree());

            }
        }, 10);

    }


    int counter = 0;


    /**
     * Panel that is offered the back key first. Only showBackgroundPanel sets it, and resetPanels
     * clears it.
     */
    KeyListener keyHandler;

    /**
     * The back key goes first to keyHandler. If that does not consume it, an open panel is closed,
     * or the exit dialog is shown when none is open. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            boolean handled = false;

            if (keyHandler != null) {

                handled = keyHandler.onKey(keyCode, event);
            }
            if (!handled) {
                if (panelOpen)
                    resetPanels();
                else {

                    showExitDialog();
                }

            }
        }
        return false;
    }

    /**
     * Order matters. The window feature is requested before setContentView, as Android requires.
     * uriList is filled before bindViews, which reads its size. The views are sized before the
     * bitmap load, whose callback applies the template at viewWidth and viewHeight.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_template_frame);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LayoutConfig.initLayoutMode(this);
        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra("uri");
        String uriString = intent.getStringExtra("uri");
        // imageUri ends up as the parsed string extra named "uri".
        imageUri = Uri.parse(uriString);
        uriList = new ArrayList<>();
        uriList.add(imageUri);

        bindViews();
        // With the argument 3, the photo loads at 700 pixels wide on phones and 500 on tablets.
        int loadWidth = getTemplateWidth(maxWidth, 3);

        if (imageUri != null) {

            BitmapLoader.load(this, imageUri, loadWidth,

                    new BitmapLoadListener() {

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {

                            // The loaded photo becomes the only source bitmap, and onImagesReady
                            // then builds the collage.
                            bitmapList = new ArrayList<>();
                            bitmapList.add(bitmap);
                            onImagesReady();

                        }
                    });
        } else {
            // Without a URI the onNoImage hook runs, and onImagesReady then shows its
            // missing-image toast because bitmapList is still null.
            onNoImage();
            onImagesReady();
        }

        WindowHelper.applyImmersive(this);

        adjustMargins();

        applyUnShowItems();

        applyCompactLayout();


    }

    /**
     * Hook for subclasses that runs when no image URI is present. The default does nothing.
     */
    public void onNoImage() {

    }

    /**
     * Ends the photo exchange mode a long press started.
     */
    protected void stopEditing() {
        collageView.editing = false;
    }

    /**
     * Called after each filter pick. The default redraws the collage, and a subclass override
     * replaces that redraw.
     */
    protected void onFilterApplied() {
        collageView.invalidate();
    }

    /**
     * The share that shareResult started has been saved, or has failed.
     */
    protected void onSaveFinished() {
        sharing = false;
    }

    /**
     * Receives the rendered collage 100ms after rendering finishes. The bitmap stays in
     * shareBitmap and is recycled by the next shareResult or by onDestroy, so the subclass must be
     * done with it before either runs.
     */
    public abstract void onShareReady(Bitmap rendered);


    /**
     * Requires at least one source bitmap; with none it shows a toast and builds nothing. It then
     * applies the first template and opens the template panel in template mode.
     */
    public void onImagesReady() {
        if (bitmapList == null || bitmapList.size() < 1) {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
            return;
        }
        loadTemplate();
        showTemplatePanel(true);


    }

    /**
     * Needs a non-empty sticker resource name and type string. The type parses as an integer: 1 is
     * EMOJI, 2 HEART, 3 CUTE, 0 adds nothing, and any other number shows a failure toast. A type
     * string that is not a number throws NumberFormatException, which the catch below turns into
     * the same toast.
     */
    private void handleStickerResult(Intent data) {

        resetPanels();
        String resName = data.getStringExtra("stickerResName");
        String modeString = data.getStringExtra("stickerType");

        if (resName != null && resName.length() > 0) {

            if (modeString != null && modeString.length() > 0) {

                try {

                    int stickerType = Integer.valueOf(modeString);

                    // type 0 adds no sticker
                    if (stickerType != 0) {

                        StickerType typeSticker = StickerType.EMOJI;

                        if (stickerType == 1) {
                            typeSticker = StickerType.EMOJI;
                        } else if (stickerType == 2) {
                            typeSticker = StickerType.HEART;
                        } else if (stickerType == 3) {
                            typeSticker = StickerType.CUTE;
                        } else {

                            Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG)
                                    .show();

                            return;
                        }

                        // The loader is attached, prepared and then asked to load, in that order.
                        // On success the bitmap becomes a sticker on the collage; on failure a
                        // toast is shown.
                        StickerFactory stickerFactory = new StickerFactory(this);

                        StickerLoader loader = stickerFactory.create(typeSticker);

                        if (loader != null) {

                            loader.attach(this);
                            loader.prepare();

                            loader.load(resName).into(this,

                                    new BackgroundItem.LoadCallback() {
                                        @Override
                                        public void onLoaded(Bitmap bitmap) {

                                            collageView.addSticker(bitmap);
                                        }

                                        @Override
                                        public void onFailed() {

                                            Toast.makeText(TemplateFrameActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                                        }
                                    });
                        }
                    }

                } catch (Exception e) {

                    Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }

    /**
     * Set to true when a share starts and cleared by onSaveFinished.
     */
    boolean sharing = false;

    /**
     * Ends exchange mode, frees the previous share bitmap, renders the collage at the output width
     * for the "middle" preset, and passes the result to onShareReady after 100ms.
     */
    private void shareResult() {


        this.stopEditing();

        sharing = true;


        if (frameName != null && frameName != "") {

            Map<String,String> listmap=new HashMap<String, String>();
            listmap.put("FrameUse",frameName);

        }

        if (templateName != null && templateName != "") {
            Map<String,String> listmap=new HashMap<String, String>();
            listmap.put("TemplateUse",templateName);
        }


        int outputWidth = LayoutConfig.getOutputWidth("middle");

        final PIPView.BitmapCallback listener = new PIPView.BitmapCallback() {

            @Override
            public void onBitmapReady(Bitmap bmp) {

                shareBitmap = bmp;

                Handler h = new Handler();
                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        onShareReady(shareBitmap);
                    }
                }, 100);
            }
        };

        // Freed before the new render, so a bitmap handed to onShareReady earlier is no longer
        // usable after another share.
        if (shareBitmap != null) {

            if (!shareBitmap.isRecycled()) {

                shareBitmap.recycle();
            }
            shareBitmap = null;
        }

        collageView.renderCollage(outputWidth, listener);

    }

    Bitmap shareBitmap = null;

    /**
     * Toggles the adjust panel in the same way as the other panels, using the 80dp height. The
     * sliders start from the collage's current outer and inner widths, truncated to int. Slider
     * changes go to onAdjust, which picks the effect by type.
     */
    public void showAdjustPanel() {

        final AdjustView adjustView = this.adjustView;

        resetPanels();

        if (adjustView != null) {

            bottomBar.setItemSelected(BottomBarItem.Adjust, false);

            return;
        }

        panelOpen = true;

        bottomBar.setItemSelected(BottomBarItem.Adjust, true);

        this.adjustView = new AdjustView(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.adjustView
                .getLayoutParams();

        int panelHeight = DensityUtil.toPixels(this, 80);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        }

        this.adjustView.setLayoutParams(params);

        TranslateAnimation anim = new TranslateAnimation(0, 0, panelHeight, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(this.adjustView);
        RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                .getLayoutParams();

        subFunctionParams.bottomMargin = DensityUtil.toPixels(this,
                bottomMarginDp);

        {

            this.adjustView.setOuterValue((int) collageView.getOuterWidth());
            this.adjustView.setInnerValue((int) collageView.getInnerWidth());

            this.adjustView.adjustListener = new AdjustView.AdjustListener() {

                @Override
                public void onAdjust(int type, int value) {

                    // 1 inner width, 2 outer frame, 3 corner radius, otherwise rotation
                    if (type == 1) {

                        // Passes the value, -1 and twice the value. Example: 5 gives (5, -1, 10).
                        // The current rotation is then applied again.
                        collageView.updateAllPieces(value, -1, value * 2);

                        collageView.setRotationDegree(collageView.getRotationDegree());

                    } else if (type == 2) {

                        collageView.onFrameSelected(value);

                    } else if (type == 3) {

                        // The slider value is taken as dp and converted to pixels for the corner
                        // radius.
                        collageView
                                .setCornerRadius(DensityUtil
                                        .toPixels(TemplateFrameActivity.this,
                                                value));

                    } else {

                        // snap values near the middle to no rotation
                        if (value >= 13 && value <= 17) {

                            value = 15;
                        }

                        // The slider value minus 15 becomes the angle: 25 gives 10, 5 gives -10,
                        // and 14 snaps to 0.
                        collageView.setRotationDegree(value - 15);
                    }

                }
            };

            this.adjustView.startAnimation(anim);
        }


    }

    /**
     * If the panel is already open in the requested mode, the call closes it. If it is open in the
     * other mode or closed, it opens in the requested mode. Template mode shows templateManager;
     * frame mode shows a new PipAdapter. Picks go to onTemplateChanged.
     */
    public void showTemplatePanel(boolean isTemplate) {

        // Clears the highlight of the item for the current mode before the reset closes the panel.
        if (templatePanel != null && templateMode == isTemplate) {
            bottomBar
                    .setItemSelected(templateMode ? BottomBarItem.Template : BottomBarItem.Frame, false);

            resetPanels();
            return;
        }

        resetPanels();

        templateMode = isTemplate;
        panelOpen = true;

        // When isTemplate is true the Template item is highlighted; when false the Frame item is
        // highlighted.
        bottomBar
                .setItemSelected(isTemplate ? BottomBarItem.Template : BottomBarItem.Frame, true);

        templatePanel = new TemplateView(this, null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.templatePanel
                .getLayoutParams();

        int panelHeight = DensityUtil.toPixels(this, 70);

        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        }

        this.templatePanel.setLayoutParams(params);
        TranslateAnimation anim = new TranslateAnimation(0, 0, panelHeight, 0);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(this.templatePanel);
        RelativeLayout.LayoutParams subFunctionParams = (RelativeLayout.LayoutParams) subFunctionLayout
                .getLayoutParams();

        subFunctionParams.bottomMargin = DensityUtil.toPixels(this,
                bottomMarginDp);

        {

            if (isTemplate) {

                templatePanel.setManager(templateManager);

            } else {

                templatePanel.setManager(new PipAdapter(this, false));
            }


            templatePanel.setOnTemplateChangedListener(this);

            templatePanel.startAnimation(anim);
        }

    }

    /**
     * Always rebuilds the blur bar with a range of 0 to 100, starting at blurProgress, and applies
     * that blur right away. A value reached while dragging is applied only when it is exactly 0,
     * so dragging to zero clears the blur live and any other value is applied when the finger
     * lifts.
     */
    private void showBlurSeekBar() {


        if (blurSeekBar != null) {

            blurSeekBar.destroyDrawingCache();
            seekBarLayout.removeView(blurSeekBar);
            blurSeekBar = null;
        }

        // Always true here, because any existing bar was just removed and nulled.
        if (blurSeekBar == null) {

            blurSeekBar = new SeekBar(this);
            blurSeekBar.setMax(100);
            blurSeekBar.setProgress(blurProgress);
            blurSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.ic_seek_color_progress));
            blurSeekBar
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        public void onStopTrackingTouch(SeekBar seekBar) {


                            blurProgress = blurSeekBar.getProgress();
                            applyBlur(blurSeekBar.getProgress() / 100f);
                        }

                        public void onStartTrackingTouch(SeekBar seekBar) {


                        }

                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            float blurAmount = blurSeekBar.getProgress() / 100f;
                            if (blurAmount == 0) {
                                applyBlur(blurAmount);
                            }
                        }
                    });
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.blurSeekBar
                .getLayoutParams();

        if (layoutParams == null) {

            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }


        if (seekBarLayout.indexOfChild(blurSeekBar) < 0) {
            seekBarLayout.addView(blurSeekBar, layoutParams);
        }
        applyBlur((float) blurProgress / 100);

    }

    /**
     * val runs from 0 to 1. The first source bitmap is scaled to 300 by 300 and blurred with
     * radius val times 55, truncated. Example: progress 20 gives 0.2 and a radius of 11. At 0 the
     * scaled copy is used without blur. An empty or null list changes nothing.
     */
    private void applyBlur(float val) {

        if (bitmapList != null && bitmapList.size() > 0) {

            Bitmap smallBitmap =  BitmapScaler.scale(bitmapList.get(0), 300, 300);
            Log.i("blur","BlurStart");
            if (val != 0) {
                smallBitmap = BlurHelper.blur(smallBitmap,
                        (int) (val * 55), true);
            }
            Log.i("blur","BlurEnd");

            if (smallBitmap != null && !smallBitmap.isRecycled()) {

                BitmapDrawable background = new BitmapDrawable(getResources(), smallBitmap);
                background.setDither(true);

                collageView.setBackgroundDrawable(background, smallBitmap);
            }
        }

    }

    /**
     * Callers must ensure bitmapList is non-null, as onImagesReady does. It uses item 0 of the
     * manager: the zoom is set to the bitmap count, the collage is sized and given the bitmaps. In
     * template mode a gravity other than -1 selects background item gravity plus 5. Example:
     * gravity 0 uses item 5. A null item applies nothing.
     */
    private void loadTemplate() {
        if (templateManager == null) {
            templateManager = new PipAdapter(this, 3);
        }
        PipItem item = templateManager.getItem(0);
        if (item == null) {
            Map<String,String> listmap=new HashMap<String, String>();
            listmap.put("TemplateResIsNull","TemplateResIsNull_"+ bitmapList.size());
        }
        if (item != null && bitmapList.size() > 0) {

            collageView.zoom = bitmapList.size();
            collageView.setCollageSize(item, viewHeight, viewWidth);
            collageView.setBitmapList(bitmapList);
            collageView.applyBitmapList(bitmapList, true);

            int gravity = item.getGravity();

            if (gravity != -1 && templateMode) {

                BackgroundSource background = new BgItemProvider(this, 1).getItem(gravity + 5);

                collageView.setBackgroundSource(1, background);
            }

        }

    }

    // template selected
    @Override
    public void onTemplateChanged(Bitmap bmp, BackgroundSource src) {

        // src must be a PipItem. Its key also names the template used for sharing.
        PipItem item = (PipItem) src;

        templateName = "template_" + src.getKey();


        // Every pick resizes the collage to the item, resets the rotation to 0 and applies the
        // current shadow setting again. Backgrounds change only in template mode.
        collageView.setCollageSize(item, viewHeight, viewWidth);

        collageView.setRotationDegree(0);

        collageView.setShadow(shadowEnabled);

        int gravity = item.getGravity();

        if (gravity != -1 && templateMode) {

            // -9 selects the blurred photo as background
            if (gravity == -9) {

                showBlurSeekBar();

                // The blur has already been applied by showBlurSeekBar, so the bar is removed at
                // once. The background is left blurred at blurProgress with no slider showing.
                if (blurSeekBar != null) {

                    blurSeekBar.destroyDrawingCache();
                    seekBarLayout.removeView(blurSeekBar);
                    blurSeekBar = null;
                }

            } else {

                BackgroundSource background = new BgItemProvider(this, 1).getItem(gravity + 5);

                collageView.setBackgroundSource(1, background);
            }
        }

    }

    /**
     * Handles FrameView menu picks. Any shadow bar is removed first: 0 resets the background, 1
     * cycles the aspect ratio, 2 shows the blur bar, 3 opens the gradient panel, and 4 toggles the
     * shadow.
     */
    @Override
    public void onMenuItemSelected(int item) {

        if (shadowSeekBar != null) {

            shadowSeekBar.destroyDrawingCache();
            seekBarLayout.removeView(shadowSeekBar);
            shadowSeekBar = null;
        }
        switch (item) {
            case 0:

                resetBackground();
                break;
            case 1:
                // Exact float comparison works because scaleRatio only ever holds the constants
                // assigned here or the initial 1.0f.
                if (scaleRatio == 1.0f) {

                    setPreviewScale(4 / 3f);
                } else if (scaleRatio == 4 / 3f) {

                    setPreviewScale(0.75f);
                } else {

                    setPreviewScale(1f);
                }
                break;
            case 2:
                // Unlike showBlurSeekBar, an existing blur bar is reused, so its listener and
                // progress are kept.
                if (blurSeekBar == null) {

                    blurSeekBar = new SeekBar(this);
                    blurSeekBar.setMax(100);
                    blurSeekBar.setProgress(blurProgress);
                    blurSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
                    blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.ic_seek_color_progress));
                    blurSeekBar
                            .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                public void onStopTrackingTouch(SeekBar seekBar) {


                                    blurProgress = blurSeekBar.getProgress();
                                    applyBlur(blurSeekBar.getProgress() / 100f);
                                }

                                public void onStartTrackingTouch(SeekBar seekBar) {


                                }

                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {
                                    float blurAmount = blurSeekBar.getProgress() / 100f;
                                    if (blurAmount == 0) {
                                        applyBlur(blurAmount);
                                    }
                                }
                            });
                }

                RelativeLayout.LayoutParams blurSeekBarParams = (RelativeLayout.LayoutParams) this.blurSeekBar
                        .getLayoutParams();

                if (blurSeekBarParams == null) {

                    blurSeekBarParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }


                if (seekBarLayout.indexOfChild(blurSeekBar) < 0) {
                    seekBarLayout.addView(blurSeekBar, blurSeekBarParams);
                }
                applyBlur((float) blurProgress / 100);

                break;

            case 3:
                showGradientPanel();
                break;

            case 4:

                // Turning the shadow off returns before a bar is built. The bar removed at the top
                // stays gone. Turning it on shows a 0 to 25 bar at shadowValue.
                if (shadowEnabled) {

                    shadowEnabled = false;
                    collageView.setShadow(false);
                    return;
                } else {

                    shadowEnabled = true;

                }


                if (shadowSeekBar == null) {

                    shadowSeekBar = new SeekBar(this);
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowValue);
                    shadowSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
                    shadowSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.ic_seek_color_progress));
                    shadowSeekBar
                            .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                public void onStopTrackingTouch(SeekBar seekBar) {


                                }

                                public void onStartTrackingTouch(SeekBar seekBar) {


                                }

                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {
                                    // Each change is stored, so a rebuilt bar starts at the last
                                    // shadow strength.
                                    shadowValue = progress;
                                    collageView.setShadowValue(progress);
                                }
                            });
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.shadowSeekBar
                        .getLayoutParams();
                if (layoutParams == null) {

                    layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }


                if (seekBarLayout.indexOfChild(shadowSeekBar) < 0) {
                    seekBarLayout.addView(shadowSeekBar, layoutParams);
                }
                collageView.setShadow(shadowEnabled);

                break;
        }
    }

    /**
     * Decoded source photos, filled by the load callback in onCreate. Element 0 is the source for
     * every filter and for the blurred background.
     */
    public List<Bitmap> bitmapList;

    /**
     * The shadow strength starts at 10 out of the bar's maximum of 25.
     */
    int shadowValue = 10;
    int filterValue = 0;

    /**
     * Frees the collage's stickers and piece bitmaps, then the share bitmap, the source photos,
     * the filtered result and the filter thumbnail. resetPanels then releases the panels, and
     * super runs last. The isRecycled checks let a bitmap held in more than one of these places be
     * visited more than once.
     */
    @Override
    protected void onDestroy() {

        if (collageView != null) {

            collageView.clearStickers();
            collageView.recycleAll();

            if (collageView.bitmapList != null) {

                for (int i = 0; i < collageView.bitmapList.size(); i++) {

                    Bitmap bitmap = (Bitmap) collageView.bitmapList.get(i);

                    if (bitmap != null && !bitmap.isRecycled()) {

                        bitmap.recycle();
                    }
                }
            }
        }

        if (shareBitmap != null) {

            if (!shareBitmap.isRecycled()) {

                shareBitmap.recycle();
            }
            shareBitmap = null;
        }

        {

            if (bitmapList != null) {

                for (int i = 0; i < bitmapList.size(); i++) {
                    if (bitmapList.get(i) != null
                            && !bitmapList.get(i).isRecycled()) {

                        bitmapList.get(i).recycle();
                    }
                }

                bitmapList.clear();
                bitmapList = null;
            }

            if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                filteredBitmap.recycle();
                filteredBitmap = null;
            }

            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                filterBitmap.recycle();

            }
            filterBitmap = null;

        }

        resetPanels();

        super.onDestroy();
    }

}
