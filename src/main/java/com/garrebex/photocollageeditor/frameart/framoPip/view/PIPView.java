package com.garrebex.photocollageeditor.frameart.framoPip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.frameart.framoPip.frame.FramesViewProcess;
import com.garrebex.photocollageeditor.module.sticker.drawonview.StickerCanvasView;
import com.garrebex.photocollageeditor.module.view.image.IgnoreRecycleImageView;

import resource.BackgroundItem;
import resource.BackgroundSource;
import resource.ColorBackground;
import bitmaputil.BitmapUtils;
import app.curve.BezierShape;
import app.curve.PieceView;
import app.curve.ShadowFrame;
import filter.FilterInfo;
import filter.FilterBarView;
import imagefilter.ImageFilters;
import listener.ActionListener;
import app.pip.PipItem;
import screen.DensityUtil;
import app.item.ItemState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PIPView extends RelativeLayout implements AdapterView.OnItemClickListener, ActionListener
{
	int baseWidth = 612;

	public Bitmap tempBitmap;
	// the global value of collage height and width
	int collageHeight;
	PieceView originalPiece, selectedPiece;
	int collageWidth;

	BackgroundItem backgroundItem;
	Bitmap cachedBitmap;

	Context context;
	// The style of this Collage
	PipItem collageLayout;
	private String logTag = "ImageCollageView";
	ImageView tempImageView;
	public int backgroundColor = Color.WHITE;
	ItemState stickerItem;
	// The flag of whether its background is a bitmap or not
	public boolean hasBackgroundBitmap = false;
	// when editing, launch this listener
	public PieceLongClickListener pieceLongClickListener;
	// when selecting, launch this listener
	public PieceSelectListener pieceSelectListener;
	private List cachedBitmaps = null;
	public String[] pieceLabels;
	private List recycledBitmaps;
	public int zoom = 1;
	// if we are using editing status
	public Boolean editing = false;
	ImageView foregroundView;
	public FilterClickListener filterClickListener;
	private List<ActionListener> stickerListeners;
	PieceView[] pieceViews;
	private int pieceCount;
	private FilterInfo filterInfo;
	List undoList = new ArrayList();

	FrameLayout piecesLayout;
	Bitmap overlayBitmap;
	private Bitmap backgroundBitmap;
	private Drawable backgroundDrawable;
	private Bitmap selectedBitmap;
	private float hueValue;
	private float borderWidth = 2.5F;

	private int selectedIndex;

	private FramesViewProcess framesProcess;

	private float softness = 0.3F;
	int rotationDegree = 0;
	int shadowValue = 10;
	private HashMap bitmapMap;
	private FilterBarView filterItem;
	StickerCanvasView stickerView;
	public List bitmapList;

	/**
	 * Returns null when the view is not found. bitmapList must not be longer than pieceViews, or
	 * an unmatched view indexes past the array.
	 */
	private Bitmap getPieceBitmap(View view)
	{
		if (this.pieceViews != null && this.bitmapList != null)
		{
			for (int i = 0; i < this.bitmapList.size(); i++)
			{
				if (view == this.pieceViews[i])
				{
					return (Bitmap) this.bitmapList.get(i);
				}
			}
		}
		return null;

	}

	private void initViews()
	{
		this.bitmapMap = new HashMap();
		this.hueValue = 0.0F;
		this.pieceCount = 3;
		this.innerWidth = 0;
		this.outerWidth = 0;
		this.radius = 0.0F;
		this.recycledBitmaps = new ArrayList();
		this.bitmapSize = 720;

		LayoutInflater localLayoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");

		localLayoutInflater.inflate(R.layout.frame, this, true);

		this.backgroundView = ((IgnoreRecycleImageView) findViewById(R.id.img_bg));
		this.backgroundView.setBackgroundColor(this.backgroundColor);
		// pieceLabels has one entry per slot. Entries stay null until assigned and are passed
		// as-is to the select and long-click listeners.
		this.pieceLabels = new String[this.pieceCount];
		this.piecesLayout = findViewById(R.id.imgvwlayout);

		this.foregroundView = ((ImageView) findViewById(R.id.img_fg));
		this.undoList.clear();

		// There are three fixed slots: ShadowFrames at 0 and 2 and a path-clipped PieceView at 1.
		// They are added in index order, so slot 2 draws on top. layoutPieces,
		// setPictureImageBitmapNoReset and applyBitmapList all rely on these indexes.
		this.pieceViews = new PieceView[this.pieceCount];
		PieceView localObject = new ShadowFrame(this.context);
		localObject.setTag(Integer.valueOf(0));
		localObject.setIndex(0);
		this.pieceViews[0] = localObject;
		this.piecesLayout.addView(localObject, 0);

		localObject = createPieceView();
		((PieceView) localObject).setTag(Integer.valueOf(1));
		((PieceView) localObject).setOnClickListener(new FrameClickListener(1));

		this.pieceViews[1] = localObject;
		((PieceView) localObject).setIndex(1);

		PieceView.PieceTouchListener localObject3 = new PieceView.PieceTouchListener()
		{
			@Override
			public void onPieceReleased(int paramAnonymousInt)
			{
				// Runs only for a selected piece outside edit mode. filterClickListener must be
				// set whenever filterItem is non-null.
				if ((selectedPiece.getDrowRectangle()) && (!editing))
				{
					if (filterItem != null)
					{
						filterItem.hide();
						filterClickListener.onFilterClick(filterItem);

						filterItem = null;
					}

					loadPieceSizes();
				}

			}

			@Override
			public void onPieceTouched(int paramAnonymousInt)
			{
				selectedPiece = pieceViews[paramAnonymousInt];
				// The flag is read before every piece is cleared. selectedBitmap is reloaded only
				// when this piece was not already selected, so repeated touches keep a filtered
				// selection's source.
				Boolean localBoolean = selectedPiece.getDrowRectangle();
				for (int j = 0; j < pieceCount; j++)
				{
					pieceViews[j].setDrowRectangle(Boolean.valueOf(false));
				}

				swapPieceBitmap(selectedPiece);
				if (!localBoolean)
				{
					selectedBitmap = getSelBitmap();
				}

				if (pieceSelectListener != null)
				{
					pieceSelectListener.onPieceSelected(selectedPiece, pieceLabels[paramAnonymousInt]);
				}

			}
		};

		((PieceView) localObject).pieceTouchListener = localObject3;
		PieceView.PieceLongPressListener longPressListener = new PieceView.PieceLongPressListener()
		{
			@Override
			public void onLongPress(int paramAnonymousInt)
			{
				if (pieceLongClickListener != null)
				{
					// startEditing copies selectedPiece into originalPiece, so this assignment
					// must come first.
					selectedPiece = pieceViews[paramAnonymousInt];
					startEditing();
					pieceLongClickListener.onPieceLongClick(pieceViews[paramAnonymousInt], 2, pieceLabels[paramAnonymousInt]);

				}
			}
		};
		((PieceView) localObject).setCustomeLongClickListener(longPressListener);

		this.piecesLayout.addView(localObject, 1);

		PieceView shadowPiece = new ShadowFrame(this.context);
		shadowPiece.setTag(Integer.valueOf(2));
		this.pieceViews[2] = shadowPiece;
		shadowPiece.setIndex(2);
		this.piecesLayout.addView((View) shadowPiece, 2);

		this.framesProcess = ((FramesViewProcess) findViewById(R.id.frame_fv));
		this.stickerView = ((StickerCanvasView) findViewById(R.id.img_facial));
		this.stickerView.initView();
		this.stickerView.resetView();
		this.stickerView.setStickerCallBack(this);

		this.stickerListeners = new ArrayList();
	}

	int bitmapSize;

	private PieceView createPieceView()
	{
		PieceView localPieceView = new PieceView(this.context);
		localPieceView.setFitToScreen(true);
		localPieceView.setVisibility(View.INVISIBLE);
		return localPieceView;
	}

	private IgnoreRecycleImageView backgroundView;

	public PIPView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);

		this.context = paramContext;
		initViews();
	}

	private void layoutPieces(int paramInt1, int paramInt2)
	{
		if (this.collageLayout == null)
		{
			return;
		}

		// setCollageSize passes height as paramInt1 and width as paramInt2. f3 reduces to
		// paramInt2 / 3060, the same as f1, so both axes use one factor, and f2 is the
		// height-to-width ratio that getBounds and buildPath take. For 1350 x 1080: f1 = f3 = 1080
		// / 3060 ≈ 0.353 and f2 = 1.25.
		float f1 = paramInt2 / 3060.0F;
		float f2 = (float) paramInt1 / paramInt2;
		float f3 = paramInt1 / (3060.0F * f2);

		innerWidth = 0;
		// getChildren() must hold at least one shape, or get(0) throws before the loop runs.
		outerWidth = ((BezierShape) collageLayout.getChildren().get(0)).getPriority();
		List localList = collageLayout.getChildren();
		for (int i = 0; i < localList.size(); i++)
		{
			if (localList.size() < 1)
			{
				pieceViews[i].setVisibility(View.INVISIBLE);
				continue;
			}

			BezierShape localBezierShape = (BezierShape) this.collageLayout.getChildren().get(i);

			Rect localRect = localBezierShape.getBounds(f2);
			// (int) (0.5F + x) rounds half up for non-negative x, so 12.5 becomes 13. The span is
			// rounded by itself, not derived from a rounded right edge.
			int k = (int) (0.5F + f1 * (localRect.left * 1.0F));
			int m = (int) (0.5F + f3 * (localRect.top * 1.0F));
			int i1 = (int) (0.5F + f1 * ((localRect.right - localRect.left) * 1.0F));
			int i2 = (int) (0.5F + f3 * ((localRect.bottom - localRect.top) * 1.0F));

			FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i1, i2);

			localLayoutParams.setMargins(k, m, 0, 0);
			localLayoutParams.gravity = 0x3;
			// Pressed shapes keep their own slot i. Hovered shapes always go to slot 2 and the
			// rest to slot 1, so the layout must hold no more shapes than there are slots.
			if (localBezierShape.getPressed())
			{
				this.pieceViews[i].setLayoutParams(localLayoutParams);
				this.pieceViews[i].setVisibility(View.VISIBLE);
				this.pieceViews[i].invalidate();

			}
			else if (localBezierShape.getHovered())
			{
				((ShadowFrame) pieceViews[2]).resetPiece();

				if (localBezierShape.getHoverImageName() != null)
				{
					pieceViews[2].setMask(localBezierShape.loadHoverImage(getContext()));
				}
				else
				{
					this.pieceViews[2].setMask(null);

				}
				
				if (localBezierShape.getImageName() != null)
				{
					((ShadowFrame) this.pieceViews[2]).setBorderImage(localBezierShape.loadImage(getContext()));
				}
				if (localBezierShape.getPressedImageName() != null)
				{
					((ShadowFrame) this.pieceViews[2]).setShadowImage(localBezierShape.loadPressedImage(getContext()));
				}
				this.pieceViews[2].setLayoutParams(localLayoutParams);
				this.pieceViews[2].setVisibility(View.VISIBLE);
				this.pieceViews[2].invalidate();
				// the loop goes on after the slot of the piece just laid out
				i = 2;
			}
			else
			{
				pieceViews[1].resetPiece();
				Path localPath = localBezierShape.buildPath(f1, f3, localRect.left, localRect.top, f2);
				if (localBezierShape.getHoverImageName() != null)
				{
					pieceViews[1].setMask(localBezierShape.loadHoverImage(getContext()));
				}
				else
				{
					pieceViews[1].setMask(null);
				}
				pieceViews[1].setIsCanCorner(localBezierShape.getShowStart());

				pieceViews[1].setIsShowFrame(localBezierShape.getSelected());
				pieceViews[1].setLayoutParams(localLayoutParams);

				pieceViews[1].setPath(localPath);
				pieceViews[1].applyPath();

				pieceViews[1].setRadius((int) this.radius);
				pieceViews[1].setFitToScreen(true);
				pieceViews[1].setVisibility(View.VISIBLE);
				pieceViews[1].invalidate();
				i = 1;
			}

		}

	}

	public void loadPieceSizes()
	{
		LayoutInflater localLayoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");

		int i = DensityUtil.toPixels(getContext(), 150.0F);
		int j = DensityUtil.toPixels(getContext(), 70.0F);

	}

	private void recycleDrawable(Drawable paramDrawable)
	{
		if ((paramDrawable instanceof BitmapDrawable))
		{
			Bitmap localBitmap = ((BitmapDrawable) paramDrawable).getBitmap();
			if ((localBitmap != null) && (!localBitmap.isRecycled()))
			{
				localBitmap.recycle();
			}
		}
	}

	private void setImageViewBackground(ImageView paramView, Drawable paramDrawable)
	{
		paramView.setBackground(paramDrawable);
	}

	public void resetBackgroundColor()
	{
		// -1 is opaque white as an ARGB int, the same as Color.WHITE.
		setBackgroundColor(-1);
	}
	
	
	
	public void recycleAll()
	{
		for (int i = 0; i < this.pieceCount; i++)
		{
			PieceView localView = this.pieceViews[i];
			if (localView != null)
			{
				localView.release();
			}

		}
		if (this.cachedBitmaps != null)
		{
			Iterator localIterator = this.cachedBitmaps.iterator();
			while (localIterator.hasNext())
			{
				Bitmap localBitmap2 = (Bitmap) localIterator.next();
				if ((localBitmap2 != null) && (!localBitmap2.isRecycled()))
				{
					localBitmap2.recycle();
				}
			}
			this.cachedBitmaps.clear();
		}
		// Views are cleared before their bitmaps are recycled so nothing draws a recycled bitmap.
		// Only the filtered values in bitmapMap are recycled here, not its source keys.
		if (this.backgroundView != null)
		{
			this.backgroundView.setImageBitmap(null);
		}
		if ((this.backgroundBitmap != null) && (!this.backgroundBitmap.isRecycled()))
		{
			this.backgroundBitmap.recycle();
		}
		this.backgroundBitmap = null;

		if (this.cachedBitmap != null)
		{
			if (!this.cachedBitmap.isRecycled())
			{
				this.cachedBitmap.recycle();
			}
			this.cachedBitmap = null;

		}

		if ((this.backgroundDrawable instanceof BitmapDrawable))
		{
			setImageViewBackground(this.backgroundView, null);
			recycleDrawable(this.backgroundDrawable);
		}

		if (this.overlayBitmap != null)
		{
			if (!this.overlayBitmap.isRecycled())
			{
				this.overlayBitmap.recycle();
			}
			this.overlayBitmap = null;
		}

		if (this.tempBitmap != null)
		{
			if (!this.tempBitmap.isRecycled())
			{
				this.tempBitmap.recycle();
			}
			this.tempBitmap = null;
		}

		if (this.tempImageView != null)
		{
			this.tempImageView = null;
		}
		if (this.stickerView != null)
		{
			this.stickerView.release();
		}

		Iterator it = bitmapMap.entrySet().iterator();
		while (it.hasNext())
		{

			Bitmap localBitmap2 = (Bitmap) ((Map.Entry) it.next()).getValue();
			if ((localBitmap2 != null) && (!localBitmap2.isRecycled()))
			{
				localBitmap2.recycle();
			}
		}

		this.bitmapMap.clear();

		this.framesProcess.recycleBitmap();
		// The view is left with a white background.
		resetBackgroundColor();
	}

	public void setBackgroundSource(int paramInt, BackgroundSource source)
	{
		this.backgroundItem = null;
		if (source == null)
		{
			return;
		}
		// Type 2 must carry a ColorBackground. Any other type must be a BackgroundItem, or the
		// cast throws.
		if (paramInt == 2)
		{
			setBackgroundColor(((ColorBackground) source).getColor());
		}
		else
		{
			this.backgroundItem = ((BackgroundItem) source);
			Bitmap localBitmap = this.backgroundItem.getBitmap();
			boolean isTitleMode = this.backgroundItem.getType() == BackgroundItem.BackgroundType.TITLE;
			showBackgroundBitmap(localBitmap, isTitleMode);
		}
	}

	public void setBackgroundDrawable(Drawable paramDrawable, Bitmap paramBitmap)
	{
		Drawable localDrawable = this.backgroundDrawable;
		// A drawable set a second time is not recycled, since its bitmap is still in use.
		if ((localDrawable instanceof BitmapDrawable) && (localDrawable != paramDrawable))
		{
			recycleDrawable(localDrawable);
		}
		this.backgroundView.setImageBitmap(null);

		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}

		this.backgroundDrawable = paramDrawable;
		setImageViewBackground(this.backgroundView, paramDrawable);

	}
	
	/**
	 * The value becomes every shape's outer width (its priority), which getOuterWidth reports.
	 */
	public void onFrameSelected(int position) {
		updateAllPieces((int) this.radius, -1, position);
	}
	
	public void showBackgroundBitmap(Bitmap paramBitmap, boolean paramBoolean)
	{
		this.backgroundColor = -1;
		if (this.backgroundDrawable != null)
		{
			setImageViewBackground(this.backgroundView, null);
			recycleDrawable(this.backgroundDrawable);
			this.backgroundDrawable = null;
		}
		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}
		// A recycled input counts as none. An accepted bitmap is owned from here on and recycled
		// on the next background change.
		if ((paramBitmap != null) && (!paramBitmap.isRecycled()))
		{
			this.hasBackgroundBitmap = true;
			this.backgroundBitmap = paramBitmap;
			if (paramBoolean)
			{
				BitmapDrawable localBitmapDrawable = new BitmapDrawable(this.backgroundBitmap);
				localBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				localBitmapDrawable.setDither(true);
				// The tiled drawable covers a fixed 1280 x 1280 area whatever the view size.
				localBitmapDrawable.setBounds(0, 0, 1280, 1280);
				this.backgroundView.setImageDrawable(localBitmapDrawable);
			}
			else
			{
				this.backgroundView.setImageBitmap(paramBitmap);
			}
		}
		else
		{
			this.hasBackgroundBitmap = false;
			this.backgroundView.setImageBitmap(null);
		}
	}

	@Override
	public void setBackgroundColor(int paramInt)
	{
		this.backgroundColor = -1;
		Drawable localDrawable = this.backgroundDrawable;
		if (localDrawable != null)
		{
			recycleDrawable(localDrawable);
			this.backgroundDrawable = null;
		}
		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}
		this.backgroundColor = paramInt;
		this.backgroundView.setBackgroundColor(paramInt);
	}

	public void setBackgroundImageBitmap(Bitmap paramBitmap)
	{
		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}

		if ((this.backgroundDrawable instanceof BitmapDrawable))
		{
			setImageViewBackground(this.backgroundView, null);
			recycleDrawable(this.backgroundDrawable);
			this.backgroundDrawable = null;
		}
		if (paramBitmap != null)
		{
			this.hasBackgroundBitmap = true;
			this.backgroundBitmap = paramBitmap;
			// The tile is 1024 wide and masked against the new bitmap, which keeps its own size.
			Bitmap localBitmap = tileBackground(1024);
			this.backgroundView.setImageBitmap(maskBitmaps(paramBitmap, localBitmap));
		}
		else
		{
			this.hasBackgroundBitmap = false;
			setBackgroundColor(-1);
		}
	}

	public void setBitmapList(List<Bitmap> paramList)
	{
		this.bitmapList = paramList;
	}

	/**
	 * Applied to all three slots and stored so later calls to layoutPieces reuse it.
	 */
	public void setCornerRadius(int paramInt)
	{
		for (int j = 0; j < this.pieceCount; j++)
		{
			this.pieceViews[j].applyCornerRadius(paramInt);
		}
		this.radius = paramInt;
	}

	/**
	 * The order is height, then width. getLayoutParams() must already be set, as it is once the
	 * view is inflated from a layout.
	 */
	public void setCollageSize(PipItem paramCollageLayout, int paramInt1, int paramInt2)
	{
		this.collageHeight = paramInt1;
		this.collageWidth = paramInt2;
		if (paramCollageLayout != null)
		{
			this.collageLayout = paramCollageLayout;
			// The layout's padding becomes the corner radius used by layoutPieces.
			this.radius = paramCollageLayout.getPadding();
		}
		ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
		localLayoutParams.height = paramInt1;
		localLayoutParams.width = paramInt2;
		setLayoutParams(localLayoutParams);

		this.layoutPieces(paramInt1, paramInt2);
		localLayoutParams = this.framesProcess.getLayoutParams();
		localLayoutParams.height = paramInt1;
		localLayoutParams.width = paramInt2;
		this.framesProcess.setLayoutParams(localLayoutParams);
		this.framesProcess.invalidate();
		requestLayout();
	}

	private void setOriginalBitmap(View view)
	{
		if (this.pieceViews != null && this.bitmapList != null)
		{
			for (int i = 0; i < this.pieceCount; i++)
			{
				if (view == this.pieceViews[i])
				{
					// Unlike getPieceBitmap, this stays inside pieceViews. It leaves tempBitmap
					// null when bitmapList is shorter than the slot index.
					this.tempBitmap = i < this.bitmapList.size() ? (Bitmap) this.bitmapList.get(i) : null;
					break;
				}
			}
		}
	}

	public void startEditing()
	{
		setOriginalBitmap(this.originalPiece = this.selectedPiece);
		this.editing = Boolean.valueOf(true);
	}

	/**
	 * A touch always ends edit mode, even on the same piece. Only a touch on a different piece
	 * swaps images.
	 */
	private void swapPieceBitmap(View paramView)
	{

		if (this.editing)
		{
			this.editing = Boolean.valueOf(false);
			if (paramView != this.originalPiece)
			{
				PieceView localView = (PieceView) paramView;

				getResources();

				// setExchangeViewBitmap writes tempBitmap into the slot of the view it is given,
				// so tempBitmap must hold the right image before each of the two calls. bitmapList
				// must accept set().
				this.tempBitmap = getPieceBitmap(this.originalPiece);
				Bitmap localBitmap2 = getPieceBitmap(paramView);

				if (this.tempBitmap != null)
				{
					localView.setPieceImage(this.tempBitmap, true, null, this.borderWidth);
				}
				setExchangeViewBitmap(paramView);
				localView.setlongclickEnable(Boolean.valueOf(false));

				if (localBitmap2 != null)
				{
					this.originalPiece.setPieceImage(localBitmap2, true, null, this.borderWidth);
				}
				this.tempBitmap = localBitmap2;
				setExchangeViewBitmap(this.originalPiece);

				this.editing = Boolean.valueOf(false);
			}
		}
	}

	private void setExchangeViewBitmap(View paramView)
	{
		for (int i = 0; i < this.pieceCount; i++)
		{
			if (paramView == this.pieceViews[i])
			{
				this.bitmapList.set(i, this.tempBitmap);
				return;
			}
		}
	}

	public void applyBackgroundDrawable()
	{
		if (this.backgroundDrawable != null)
		{
			this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
			this.backgroundColor = 0;

			if (this.backgroundBitmap != null)
			{
				this.backgroundView.setImageBitmap(null);
				BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
				this.backgroundBitmap = null;
			}
			setMyViewBackgroud(this.backgroundDrawable);
		}
	}

	private void setMyViewBackgroud(Drawable paramDrawable)
	{
		setViewBackground(this.backgroundView, paramDrawable);
	}

	private void setViewBackground(View paramView, Drawable paramDrawable)
	{
		paramView.setBackground(paramDrawable);
	}

	public void setViewGradientBackground(Drawable paramDrawable)
	{
		this.backgroundColor = -1;

		Drawable localDrawable = this.backgroundDrawable;
		if (localDrawable != null)
		{
			recycleDrawable(localDrawable);
			this.backgroundDrawable = null;
		}

		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}
		this.backgroundColor = 0;
		this.backgroundDrawable = paramDrawable;
		this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
		setMyViewBackgroud(paramDrawable);
	}

	@Override
	public void onStickerChanged()
	{
		if (this.stickerListeners != null)
		{
			for (ActionListener l : this.stickerListeners)
			{

				l.onStickerChanged();
			}
		}
	}

	@Override
	public void onStickerDeleted()
	{

		if (stickerItem != null)
		{

			stickerView.removeSelectedSticker();
			Bitmap c = stickerItem.getBitmap();

			// Only bitmaps added through addSticker are recycled. Setting c to null stops later
			// entries from matching, so a bitmap is recycled at most once.
			for (int k = 0; k < recycledBitmaps.size(); k++)
			{
				if (c == recycledBitmaps.get(k))
				{
					recycledBitmaps.remove(c);
					c.recycle();
					c = null;
				}
			}

			stickerItem = null;
		}
		if (this.stickerListeners != null)
		{
			for (ActionListener l : this.stickerListeners)
			{

				l.onStickerDeleted();
			}
		}

	}

	@Override
	public void onStickerDeselected()
	{
		stickerItem = null;
		if (this.stickerListeners != null)
		{
			for (ActionListener l : this.stickerListeners)
			{
				l.onStickerDeselected();
			}
		}
	}

	@Override
	public void onStickerTouched(ItemState state)
	{
		stickerItem = state;
	}

	@Override
	public void onStickerSelected(ItemState state)
	{
		stickerItem = state;
		if (this.stickerListeners != null)
		{
			for (ActionListener l : this.stickerListeners)
			{
				l.onStickerSelected(state);
			}
		}
	}

	public void updatePieceStyles(int pWidth, int pHeight, float pRadius, int pInnerWidth, int pOuterWidth)
	{

		// updateAllPieces passes collageHeight as pWidth and collageWidth as pHeight, so as in
		// layoutPieces f1 and f3 both come to collageWidth / 3060.
		float f1 = pHeight / 3060.0F;
		float f2 = (float) pWidth / pHeight;
		float f3 = pWidth / (3060.0F * f2);

		for (int i = 0; i < collageLayout.getChildren().size(); i++)
		{
			if (collageLayout.getChildren().size() < 1)
			{
				pieceViews[i].setVisibility(View.INVISIBLE);
				continue;
			}

			BezierShape localBezierShape = (BezierShape) this.collageLayout.getChildren().get(i);
			// -1 for either width leaves that shape's value and the stored field unchanged.
			if(pInnerWidth != -1){
				localBezierShape.setThickness(pInnerWidth);
				this.innerWidth = pInnerWidth;
			}
				
			if(pOuterWidth != -1){
				localBezierShape.setPriority(pOuterWidth);
				this.outerWidth = pOuterWidth;
			}
				
			Rect localRect = ((BezierShape) this.collageLayout.getChildren().get(i)).getBounds(f2);
			Path localPath = ((BezierShape) this.collageLayout.getChildren().get(i)).buildPath(f1, f3, localRect.left, localRect.top, f2);
			int k = (int) (0.5F + f1 * (localRect.left * 1.0F));
			int m = (int) (0.5F + f3 * (localRect.top * 1.0F));

			// Here the right and bottom edges are rounded first and the rounded origin is
			// subtracted, which can differ by one pixel from layoutPieces. With f = 0.5, left 1
			// and right 4: 2 - 1 = 1 here, but the rounded span of 3 * 0.5 gives 2.
			int i1 = (int) (0.5F + f1 * (localRect.right * 1.0F)) - k;
			int i2 = (int) (0.5F + f3 * (localRect.bottom * 1.0F)) - m;

			FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i1, i2);

			localLayoutParams.setMargins(k, m, 0, 0);
			localLayoutParams.gravity = 0x3;

			if (localBezierShape.getPressed())
			{
				this.pieceViews[i].setLayoutParams(localLayoutParams);
				this.pieceViews[i].setVisibility(View.VISIBLE);

				this.pieceViews[i].invalidate();
			}
			else if (localBezierShape.getHovered())
			{
				// the loop goes on after the slot of the piece just laid out
				i = 2;
				this.pieceViews[2].setLayoutParams(localLayoutParams);

				this.pieceViews[2].setVisibility(View.VISIBLE);
				this.pieceViews[2].invalidate();

			}
			else
			{
				this.pieceViews[1].setLayoutParams(localLayoutParams);

				this.pieceViews[1].setPath(localPath);
				this.pieceViews[1].setRadius((int) getRadius());
				this.pieceViews[1].invalidate();
				this.pieceViews[1].setVisibility(View.VISIBLE);
				i = 1;
			}

		}
	}

	public void updateAllPieces(int degree, int thickness, int inner)
	{
		updatePieceStyles(this.collageHeight, this.collageWidth, degree, thickness, inner);

	}

	public void addSticker(Bitmap paramBitmap)
	{

		ItemState stickerNew = new ItemState(bitmapSize);
		stickerNew.setBitmap(paramBitmap);

		// The sticker is scaled to a third of the view width and placed at one third across and
		// down. A 600-pixel sticker in a 900-wide view gets scale 0.5 and offset (300, height /
		// 3).
		float wm = getWidth() / 3.0F;
		float width = stickerNew.getWidth();
		float scale = wm / width;
		Matrix matrix = new Matrix();
		Matrix flipMatrix = new Matrix();
		Matrix sizeMatrix = new Matrix();
		sizeMatrix.postScale(scale, scale);
		flipMatrix.postTranslate(wm, getHeight() / 3.0F);

		// Tracked so onStickerDeleted can recycle it.
		recycledBitmaps.add(paramBitmap);
		stickerView.addSticker(stickerNew, matrix, flipMatrix, sizeMatrix);
		stickerView.refreshView();
		stickerView.invalidate();

	}

	public void clearStickers()
	{
		if (this.stickerListeners != null)
		{
			this.stickerListeners.clear();
		}
	}

	public int getCollageHeight()
	{
		return this.collageHeight;
	}

	public int getCollageWidth()
	{
		return this.collageWidth;
	}

	public int getFrameWidth()
	{
		return this.collageLayout.getTextSize();
	}

	public float getInnerWidth()
	{
		return this.innerWidth;
	}

	public float getOuterWidth()
	{
		return this.outerWidth;
	}

	public float getRadius()
	{
		return this.radius;
	}

	public int getRotaitonDegree()
	{
		return this.rotationDegree;
	}

	public Bitmap getSelBitmap()
	{
		// Defaults to slot 0 when nothing is selected yet.
		if(selectedPiece == null)
			selectedPiece =pieceViews[0];
		return getPieceBitmap(selectedPiece);
	}

	public StickerCanvasView getSfcView_faces()
	{
		return this.stickerView;
	}

	public int getShadowValue()
	{
		return shadowValue;
	}

	public int getStickerCount()
	{
		if (this.stickerView != null)
		{
			return this.stickerView.getStickersCount();
		}
		return 0;
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{

	}

	public void setCollageStyle(PipItem paramCollageLayout)
	{
		this.collageLayout = paramCollageLayout;
		invalidate();
	}

	public void setFilter(FilterInfo paramFilterInfo)
	{

		this.filterInfo = paramFilterInfo;
		if (this.filterInfo != null && this.selectedBitmap != null && selectedPiece!=null)
		{
			// The piece is detached from its bitmap before the old filtered copy is recycled, so
			// it never draws a recycled bitmap.
			this.selectedPiece.setImageBitmapWithStatKeep(null);
			if ((bitmapMap.get(this.selectedBitmap) != null) && (!((Bitmap) bitmapMap.get(this.selectedBitmap)).isRecycled()))
			{
				((Bitmap) bitmapMap.get(this.selectedBitmap)).recycle();
			}
			// bitmapMap maps each unfiltered source to its one filtered copy. Filtering always
			// starts from the source, so filters replace each other instead of stacking. The
			// result is shown in slot 1.
			bitmapMap.remove(selectedBitmap);

			Bitmap localBitmap = ImageFilters.applyFilter(context, this.selectedBitmap, this.filterInfo.getFilterType());
			bitmapMap.put(selectedBitmap, localBitmap);

			setPictureImageBitmapNoReset(localBitmap);
		}
	}

	public void setFilterOnClickListener(FilterClickListener paramOnFilterPopUpClickListener)
	{
		this.filterClickListener = paramOnFilterPopUpClickListener;
	}

	public void setHueValue(float paramHueValue)
	{

		this.hueValue = paramHueValue;
	}
	public void setItemOnClickListener(ItemClickListener listener)
	{
	}

	
	/**
	 * The result takes the size of paramBitmap1. paramBitmap2 is drawn first at alpha 240 of 255,
	 * clipped to that size. XOR then keeps each pixel in proportion to how far only one of the two
	 * bitmaps covers it, so areas covered by both fade out.
	 */
	public Bitmap maskBitmaps(Bitmap paramBitmap1, Bitmap paramBitmap2)
	{
		Bitmap localBitmap = Bitmap.createBitmap(paramBitmap1.getWidth(), paramBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
		Paint localPaint = new Paint();
		localPaint.setColor(Color.argb(240, 255, 255, 255));
		localPaint.setDither(false);
		Canvas localCanvas = new Canvas(localBitmap);
		localPaint.setAntiAlias(true);
		localCanvas.drawBitmap(paramBitmap2, 0.0F, 0.0F, localPaint);
		localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
		localCanvas.drawBitmap(paramBitmap1, 0.0F, 0.0F, localPaint);
		return localBitmap;
	}

	public void setPictureImageBitmapNoReset(Bitmap paramBitmap)
	{
		this.pieceViews[1].setImageBitmapWithStatKeep(null);
		this.pieceViews[1].applyBitmap(paramBitmap, false);
		this.pieceViews[1].invalidate();

	}
	public void setRotationDegree(int paramInt)
	{
		// Each shape index addresses pieceViews directly, so the layout must hold at most
		// pieceCount shapes.
		for (int i = 0; i < this.collageLayout.getChildren().size(); i++)
		{
			if (this.collageLayout.getChildren().size() < 1)
			{
				this.pieceViews[i].setVisibility(View.INVISIBLE);
			}
			else
			{
				this.rotationDegree = paramInt;
				this.pieceViews[i].setRotationDegree(paramInt);
				this.pieceViews[i].invalidate();
				this.pieceViews[i].setVisibility(View.VISIBLE);
			}

		}
	}
	public void setSfcView_faces(StickerCanvasView paramSfcView_faces)
	{
		this.stickerView = paramSfcView_faces;
	}

	public void setShadow(boolean paramBoolean)
	{
		if (this.collageLayout != null)
		{
			for (int i = 0; i < this.collageLayout.getChildren().size(); i++)
			{
				if (this.collageLayout.getChildren().size() < 1)
				{
					this.pieceViews[i].setVisibility(View.INVISIBLE);
				}
				else
				{
					// Only shapes with getShowEnd() can show a shadow. The others are always
					// switched off.
					if (((BezierShape) this.collageLayout.getChildren().get(i)).getShowEnd())
					{
						this.pieceViews[i].setIsUsingShadow(paramBoolean);
					}
					else
					{
						this.pieceViews[i].setIsUsingShadow(false);
					}
					this.pieceViews[i].invalidate();
					this.pieceViews[i].setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setShadowValue(int paramInt)
	{
		for (int i = 0; i < this.collageLayout.getChildren().size(); i++)
		{
			if (this.collageLayout.getChildren().size() < 1)
			{
				this.pieceViews[i].setVisibility(View.INVISIBLE);
			}
			else
			{
				this.shadowValue = paramInt;
				this.pieceViews[i].setChangePadding(paramInt);
				this.pieceViews[i].invalidate();
				this.pieceViews[i].setVisibility(View.VISIBLE);
			}

		}
	}

	class FrameClickListener implements OnClickListener
	{
		int pieceIndex;

		public FrameClickListener(int index)
		{
			selectedIndex = index;
			this.pieceIndex = index;
		}

		@Override
		public void onClick(View paramView)
		{

			ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
			if (localLayoutParams != null)
			{
				onFrameSelected(this.pieceIndex);
			}
		}
	}

	public static abstract interface BitmapCallback
	{
		public abstract void onBitmapReady(Bitmap paramBitmap);
	}

	public static abstract interface FilterClickListener
	{
		public abstract void onFilterClick(RelativeLayout paramRelativeLayout);
	}

	public static abstract interface ItemClickListener
	{

	}

	public static abstract interface PieceLongClickListener
	{
		public abstract void onPieceLongClick(View paramView, int paramInt, String paramString);
	}

	public static abstract interface PieceSelectListener
	{
		public abstract void onPieceSelected(View paramView, String paramString);
	}

	int innerWidth = 0;
	int outerWidth = 0;
	private float radius = 0;

	/**
	 * paramInt is the output width. The height follows the collage aspect, so 1080 with a 1350 x
	 * 1080 collage gives 1350. collageWidth and collageHeight must be non-zero: there is no
	 * zero-height fallback here, and Bitmap.createBitmap throws on a zero dimension.
	 */
	public void renderCollage(int paramInt, BitmapCallback paramCallback)
	{
		Paint localPaint1 = new Paint();
		float f1 = (float) this.collageHeight / this.collageWidth;
		int i = (int) (0.5F + paramInt * f1);

		Bitmap localBitmap1 = createBackgroundBitmap(paramInt);
		Bitmap localBitmap2 = Bitmap.createBitmap(paramInt, i, Bitmap.Config.ARGB_8888);
		Canvas localCanvas = new Canvas(localBitmap2);

		// Layers are drawn bottom to top: background, pieces, frame overlay, stickers. Each
		// intermediate bitmap is recycled right after it is drawn, including the ones returned by
		// framesProcess.getBitmap() and stickerView.getResultBitmap().
		if (localBitmap1 != null)
		{
			localCanvas.drawBitmap(localBitmap1, 0.0F, 0.0F, localPaint1);
			if (!localBitmap1.isRecycled())
			{
				localBitmap1.recycle();
			}
		}

		localPaint1.setFilterBitmap(true);

		localPaint1.setAntiAlias(true);
		for (int j = 0; j < this.collageLayout.getChildren().size(); j++)
		{

			// getBounds gets the height-to-width ratio here, the same value layoutPieces passes as
			// f2. scaleRect then maps it from the 3060-unit space to paramInt.
			Rect localRect = scaleRect(paramInt, ((BezierShape) this.collageLayout.getChildren().get(j)).getBounds(f1));
			int k = localRect.right - localRect.left;
			int m = localRect.bottom - localRect.top;
			// Piece j of the layout is rendered from pieceViews[j], so the layout must not hold
			// more shapes than pieceViews.
			Bitmap localBitmap3 = this.pieceViews[j].renderBitmap(k, m);

			if (localBitmap3 != null)
			{
				localCanvas.drawBitmap(localBitmap3, null, localRect, localPaint1);

				localBitmap3.recycle();
			}
		}

		if (this.framesProcess != null)
		{
			Bitmap localBitmap6 = this.framesProcess.getBitmap();
			Paint p1 = new Paint();
			if ((localBitmap6 != null) && (!localBitmap6.isRecycled()))
			{
				Rect localRectSrc = new Rect(0, 0, paramInt, i);
				localCanvas.drawBitmap(localBitmap6, null, localRectSrc, p1);
				if (!localBitmap6.isRecycled())
				{
					localBitmap6.recycle();
				}
			}
		}

		// getResultBitmap must not return null. The sticker layer is stretched over the whole
		// output.
		Bitmap stickerBitmap = this.stickerView.getResultBitmap();

		Rect localRectSrc = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
		Rect localRectDst = new Rect(0, 0, paramInt, i);

		localCanvas.drawBitmap(stickerBitmap, localRectSrc, localRectDst, null);

		if (!stickerBitmap.isRecycled())
		{
			stickerBitmap.recycle();
		}

		// createBackgroundBitmap set the drawable's bounds to the output size. This puts them back
		// to the view size before the drawable is bound to the view again.
		if (this.backgroundDrawable != null)
		{
			this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
			setMyViewBackgroud(this.backgroundDrawable);
		}
		// The callback receives ownership of the result. With a null callback, nothing holds the
		// bitmap after return.
		if (paramCallback != null)
		{
			paramCallback.onBitmapReady(localBitmap2);
		}
	}

	/**
	 * Source order: the drawable first, then the bitmap (tiled or scaled), then a solid fill in
	 * backgroundColor. The caller owns and recycles the result.
	 */
	private Bitmap createBackgroundBitmap(int paramInt)
	{
		int i = (int) (0.5F + (float) paramInt * ((float) this.collageHeight / this.collageWidth));
		// A ratio that rounds to 0 falls back to a square of paramInt. tileBackground has no such
		// fallback.
		if (i == 0)
		{
			i = paramInt;
		}
		Bitmap localObject1 = null;
		if (this.backgroundDrawable != null)
		{
			localObject1 = Bitmap.createBitmap(paramInt, i, Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(localObject1);
			Rect localRect = new Rect();
			localRect.left = 0;
			localRect.right = paramInt;
			localRect.top = 0;
			localRect.bottom = i;
			this.backgroundDrawable.setBounds(localRect);
			this.backgroundDrawable.draw(localCanvas);
		}
		else if ((this.backgroundBitmap != null) && (!this.backgroundBitmap.isRecycled()))
		{
			localObject1 = tileBackground(paramInt);

		}
		else
		{

			Bitmap localObject2 = Bitmap.createBitmap(paramInt, i, Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(localObject2);
			Paint localPaint = new Paint();
			localPaint.setColor(this.backgroundColor);
			localPaint.setDither(false);
			Rect localRect = new Rect(0, 0, paramInt, i);
			localCanvas.drawRect(localRect, localPaint);
			return (Bitmap) localObject2;

		}

		return localObject1;
	}

	/**
	 * The list must be non-empty, and every slot shows its first bitmap. The list is kept and its
	 * bitmaps are recycled in recycleAll.
	 */
	public void applyBitmapList(List<Bitmap> paramList, boolean paramBoolean)
	{

		this.cachedBitmaps = paramList;

		((PieceView) this.pieceViews[0]).setPieceImage((Bitmap) paramList.get(0), paramBoolean, null, 4.0F);
		((PieceView) this.pieceViews[1]).setPieceImage((Bitmap) paramList.get(0), paramBoolean, null, 4.0F);
		((PieceView) this.pieceViews[2]).setPieceImage((Bitmap) paramList.get(0), paramBoolean, null, 4.0F);

	}

	private Bitmap tileBackground(int paramInt)
	{
		float f1 = (float) this.collageHeight / this.collageWidth;
		int i = (int) (0.5F + paramInt * f1);
		Bitmap localBitmap = Bitmap.createBitmap(paramInt, i, Bitmap.Config.ARGB_8888);
		Canvas localCanvas = new Canvas(localBitmap);
		int j;

		// SCALE items are stretched to fill once. Every other type is tiled from the top-left
		// corner. backgroundBitmap must be non-null on both paths.
		if ((this.backgroundItem != null) && (this.backgroundItem.getType() == BackgroundItem.BackgroundType.SCALE))
		{
			Rect localRect = new Rect(0, 0, paramInt, i);
			localCanvas.drawBitmap(this.backgroundBitmap, null, localRect, null);
		}
		else
		{
			j = this.backgroundBitmap.getWidth();
			int k = this.backgroundBitmap.getHeight();
			// Ceiling division, so a partial tile covers the edge. Width 1080 with 500-pixel tiles
			// gives (1080 + 499) / 500 = 3 columns.
			int m = (paramInt + j - 1) / j;
			int n = (i + k - 1) / k;
			for (int i1 = 0; i1 < m; i1++)
			{
				int i2 = j * i1;
				// Row 0 is drawn here and rows 1 to n - 1 in the inner loop.
				localCanvas.drawBitmap(this.backgroundBitmap, i2, 0.0F, null);
				for (int i3 = 1; i3 < n; i3++)
				{
					localCanvas.drawBitmap(this.backgroundBitmap, i2, i3 * k, null);
				}
			}
		}
		return localBitmap;
	}

	private Rect scaleRect(int paramInt, Rect paramRect)
	{
		// Both axes use the width factor. With paramInt 1530, f = 0.5 and (100, 200, 700, 900)
		// becomes (50, 100, 350, 450). Right and bottom are the rounded origin plus the rounded
		// span.
		float f = paramInt / 3060.0F;
		int i = (int) (0.5F + paramRect.left * f);
		int j = (int) (0.5F + paramRect.top * f);
		int k = (int) (0.5F + (paramRect.right - paramRect.left) * f);
		int m = (int) (0.5F + (paramRect.bottom - paramRect.top) * f);
		Rect localRect = new Rect();
		localRect.left = i;
		localRect.top = j;
		localRect.right = (i + k);
		localRect.bottom = (j + m);
		return localRect;
	}
}
