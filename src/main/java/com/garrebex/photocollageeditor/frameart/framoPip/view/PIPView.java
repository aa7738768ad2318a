/*
 * Composes a picture-in-picture collage from stacked layers inflated in the constructor: a
 * background image view, three piece slots, a frame overlay and a sticker canvas. setCollageSize
 * places the pieces using the shapes of a PipItem, whose bounds live in a space 3060 units wide.
 * The style, shadow, rotation and corner-radius setters later revisit those same slots. Each
 * background setter recycles any earlier background bitmap before installing its own. Touches and
 * long presses on the middle slot select a piece, exchange photos between slots in bitmapList, and
 * choose the bitmap setFilter works from. renderCollage flattens every layer into one bitmap at a
 * chosen width, and recycleAll frees the bitmaps the view holds.
 */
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
import android.view.Gravity;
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

	/**
	 * Carries the photo being moved during a swap; startEditing fills it from the original piece,
	 * and recycleAll recycles whatever it holds at that moment.
	 */
	public Bitmap tempBitmap;
	// the global value of collage height and width
	int collageHeight;
	/**
	 * selectedPiece is the piece last touched or long-pressed; originalPiece is the one fixed by
	 * startEditing, whose photo is exchanged with the next piece touched.
	 */
	PieceView originalPiece, selectedPiece;
	int collageWidth;

	/**
	 * Set only for non-color sources in setBackgroundSource and cleared on every call there; its
	 * type decides between stretching and tiling in tileBackground.
	 */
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
	/**
	 * The list handed to applyBitmapList; recycleAll recycles each bitmap in it and then clears
	 * it.
	 */
	private List cachedBitmaps = null;
	/**
	 * One label per slot, passed to the select and long-click listeners; initViews leaves every
	 * entry null until a caller fills them.
	 */
	public String[] pieceLabels;
	/**
	 * Bitmaps given to addSticker, kept so onStickerDeleted can recycle the one whose sticker is
	 * removed.
	 */
	private List stickerBitmaps;
	public int zoom = 1;
	// if we are using editing status
	public Boolean editing = false;
	ImageView foregroundView;
	public FilterClickListener filterClickListener;
	private List<ActionListener> stickerListeners;
	/**
	 * Three fixed slots: 0 and 2 are ShadowFrame instances and 1 is a plain PieceView; the layout
	 * methods route shapes into these slots by their flags.
	 */
	PieceView[] pieceViews;
	private int pieceCount;
	private FilterInfo filterInfo;
	List undoList = new ArrayList();

	FrameLayout piecesLayout;
	Bitmap overlayBitmap;
	private Bitmap backgroundBitmap;
	private Drawable backgroundDrawable;
	/**
	 * The unfiltered source that setFilter reads; onPieceTouched refreshes it only when the
	 * touched piece was not already highlighted.
	 */
	private Bitmap selectedBitmap;
	private float hueValue;
	private float borderWidth = 2.5F;

	private int selectedIndex;

	private FramesViewProcess framesProcess;

	private float softness = 0.3F;
	int rotationDegree = 0;
	int shadowValue = 10;
	/**
	 * Maps each source bitmap to its latest filtered copy, so setFilter can recycle the previous
	 * copy before making a new one; recycleAll recycles every value.
	 */
	private HashMap bitmapMap;
	private FilterBarView filterItem;
	StickerCanvasView stickerView;
	/**
	 * Photos by slot index, parallel to pieceViews; swaps write back into it with set, so it must
	 * be mutable and hold an entry for each slot involved.
	 */
	public List bitmapList;

	/**
	 * Finds the slot whose view is the same object as view and returns the photo at that index;
	 * null when either array is unset or no slot matches.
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

	/**
	 * Runs once from the constructor and must finish before any setter, since the setters
	 * dereference backgroundView, pieceViews and framesProcess.
	 */
	private void initViews()
	{
		this.bitmapMap = new HashMap();
		this.hueValue = 0.0F;
		this.pieceCount = 3;
		this.innerWidth = 0;
		this.outerWidth = 0;
		this.radius = 0.0F;
		this.stickerBitmaps = new ArrayList();
		// Size handed to each new ItemState in addSticker.
		this.bitmapSize = 720;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.frame, this, true);

		this.backgroundView = findViewById(R.id.img_bg);
		// The initial backgroundColor, white, fills the background view until a background setter
		// runs.
		this.backgroundView.setBackgroundColor(this.backgroundColor);
		this.pieceLabels = new String[this.pieceCount];
		this.piecesLayout = findViewById(R.id.imgvwlayout);

		this.foregroundView = findViewById(R.id.img_fg);
		this.undoList.clear();

		// Slot 0 is added first so it sits at the bottom of piecesLayout; slot 2, added last,
		// draws above the others.
		this.pieceViews = new PieceView[this.pieceCount];
		PieceView piece = new ShadowFrame(this.context);
		piece.setTag(0);
		piece.setIndex(0);
		this.pieceViews[0] = piece;
		this.piecesLayout.addView(piece, 0);

		// Slot 1 starts invisible and becomes visible only once a layout pass gives it a shape.
		piece = createPieceView();
		piece.setTag(1);
		// Clicking slot 1 sets every shape's outer width to 1 through onFrameSelected.
		piece.setOnClickListener(new FrameClickListener(1));

		this.pieceViews[1] = piece;
		piece.setIndex(1);

		PieceView.PieceTouchListener touchListener = new PieceView.PieceTouchListener()
		{
			// Fires for slot 1 only; when the selected piece is highlighted and no swap is
			// pending, a shown filter bar is hidden and reported once, then filterItem is cleared
			// so it is not reported again.
			@Override
			public void onPieceReleased(int index)
			{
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

			// Makes the touched slot current, clears every highlight and completes any pending
			// swap before reading the selection's bitmap.
			@Override
			public void onPieceTouched(int index)
			{
				selectedPiece = pieceViews[index];
				// Read before the highlights are cleared, so it tells whether this piece was
				// already the highlighted one.
				Boolean wasSelected = selectedPiece.getDrowRectangle();
				for (int j = 0; j < pieceCount; j++)
				{
					pieceViews[j].setDrowRectangle(false);
				}

				swapPieceBitmap(selectedPiece);
				if (!wasSelected)
				{
					selectedBitmap = getSelBitmap();
				}

				if (pieceSelectListener != null)
				{
					pieceSelectListener.onPieceSelected(selectedPiece, pieceLabels[index]);
				}

			}
		};

		piece.pieceTouchListener = touchListener;
		PieceView.PieceLongPressListener longPressListener = new PieceView.PieceLongPressListener()
		{
			// Nothing happens without a long-click listener; otherwise the pressed slot becomes
			// the swap source and the listener receives position 2 whatever the index.
			@Override
			public void onLongPress(int index)
			{
				if (pieceLongClickListener != null)
				{
					selectedPiece = pieceViews[index];
					startEditing();
					pieceLongClickListener.onPieceLongClick(pieceViews[index], 2, pieceLabels[index]);

				}
			}
		};
		piece.setCustomeLongClickListener(longPressListener);

		this.piecesLayout.addView(piece, 1);

		PieceView shadowPiece = new ShadowFrame(this.context);
		shadowPiece.setTag(2);
		this.pieceViews[2] = shadowPiece;
		shadowPiece.setIndex(2);
		this.piecesLayout.addView(shadowPiece, 2);

		// The sticker canvas reports back through this view's ActionListener methods, which
		// forward each event to stickerListeners.
		this.framesProcess = findViewById(R.id.frame_fv);
		this.stickerView = findViewById(R.id.img_facial);
		this.stickerView.initView();
		this.stickerView.resetView();
		this.stickerView.setStickerCallBack(this);

		this.stickerListeners = new ArrayList();
	}

	int bitmapSize;

	private PieceView createPieceView()
	{
		PieceView piece = new PieceView(this.context);
		piece.setFitToScreen(true);
		piece.setVisibility(View.INVISIBLE);
		return piece;
	}

	private IgnoreRecycleImageView backgroundView;

	public PIPView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// context is stored before initViews, which uses it to build the piece views.
		this.context = context;
		initViews();
	}

	/**
	 * Shapes are routed by flags: a pressed shape keeps the slot with its own index, a hovered
	 * shape goes to slot 2 with mask, border and shadow images, and any other shape goes to slot 1
	 * with a clipping path.
	 */
	private void layoutPieces(int height, int width)
	{
		if (this.collageLayout == null)
		{
			return;
		}

		// setCollageSize passes the height first, then the width. scaleY reduces to width / 3060,
		// the same as scaleX, so both axes use one factor, and heightToWidthRatio is the ratio
		// that getBounds and buildPath take. For 1350 x 1080: scaleX = scaleY = 1080 / 3060 ≈
		// 0.353 and heightToWidthRatio = 1.25.
		float scaleX = width / 3060.0F;
		float heightToWidthRatio = (float) height / width;
		float scaleY = height / (3060.0F * heightToWidthRatio);

		innerWidth = 0;
		// Both widths are reset on every layout: innerWidth to 0 and outerWidth to the first
		// shape's priority. The layout must therefore have at least one child, or get(0) throws.
		outerWidth = ((BezierShape) collageLayout.getChildren().get(0)).getPriority();
		List shapes = collageLayout.getChildren();
		for (int i = 0; i < shapes.size(); i++)
		{
			if (shapes.size() < 1)
			{
				pieceViews[i].setVisibility(View.INVISIBLE);
				continue;
			}

			BezierShape shape = (BezierShape) this.collageLayout.getChildren().get(i);

			// Adding 0.5 before the int cast rounds each non-negative value to the nearest pixel;
			// with scale 1080 / 3060, a bound of 100 gives 35 and a span of 600 gives 212.
			Rect bounds = shape.getBounds(heightToWidthRatio);
			int left = (int) (0.5F + scaleX * bounds.left);
			int top = (int) (0.5F + scaleY * bounds.top);
			int pieceWidth = (int) (0.5F + scaleX * (bounds.right - bounds.left));
			int pieceHeight = (int) (0.5F + scaleY * (bounds.bottom - bounds.top));

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pieceWidth, pieceHeight);

			layoutParams.setMargins(left, top, 0, 0);
			// Left gravity with top and left margins pins the piece at (left, top) inside
			// piecesLayout.
			layoutParams.gravity = Gravity.LEFT;
			// Pressed shapes keep their current piece content and only receive a new rectangle.
			if (shape.getPressed())
			{
				this.pieceViews[i].setLayoutParams(layoutParams);
				this.pieceViews[i].setVisibility(View.VISIBLE);
				this.pieceViews[i].invalidate();

			}
			else if (shape.getHovered())
			{
				((ShadowFrame) pieceViews[2]).resetPiece();

				// The mask is cleared when the shape names no hover image, but border and shadow
				// images are only replaced when the shape names them.
				if (shape.getHoverImageName() != null)
				{
					pieceViews[2].setMask(shape.loadHoverImage(getContext()));
				}
				else
				{
					this.pieceViews[2].setMask(null);

				}
				
				if (shape.getImageName() != null)
				{
					((ShadowFrame) this.pieceViews[2]).setBorderImage(shape.loadImage(getContext()));
				}
				if (shape.getPressedImageName() != null)
				{
					((ShadowFrame) this.pieceViews[2]).setShadowImage(shape.loadPressedImage(getContext()));
				}
				this.pieceViews[2].setLayoutParams(layoutParams);
				this.pieceViews[2].setVisibility(View.VISIBLE);
				this.pieceViews[2].invalidate();
				// the loop goes on after the slot of the piece just laid out
				i = 2;
			}
			else
			{
				// buildPath gets the same scale factors and bounds origin as the layout params, so
				// slot 1's clip and its rectangle derive from one set of numbers.
				pieceViews[1].resetPiece();
				Path path = shape.buildPath(scaleX, scaleY, bounds.left, bounds.top, heightToWidthRatio);
				if (shape.getHoverImageName() != null)
				{
					pieceViews[1].setMask(shape.loadHoverImage(getContext()));
				}
				else
				{
					pieceViews[1].setMask(null);
				}
				pieceViews[1].setIsCanCorner(shape.getShowStart());

				pieceViews[1].setIsShowFrame(shape.getSelected());
				pieceViews[1].setLayoutParams(layoutParams);

				pieceViews[1].setPath(path);
				pieceViews[1].applyPath();

				// radius comes from the layout's padding stored by setCollageSize, or from
				// setCornerRadius.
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
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		int i = DensityUtil.toPixels(getContext(), 150.0F);
		int j = DensityUtil.toPixels(getContext(), 70.0F);

	}

	/**
	 * Only a BitmapDrawable's bitmap is recycled; other drawables, such as gradients, are left
	 * alone. A bitmap already recycled is skipped, so recycle is not called twice.
	 */
	private void recycleDrawable(Drawable drawable)
	{
		if ((drawable instanceof BitmapDrawable))
		{
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if ((bitmap != null) && (!bitmap.isRecycled()))
			{
				bitmap.recycle();
			}
		}
	}

	private void setImageViewBackground(ImageView view, Drawable drawable)
	{
		view.setBackground(drawable);
	}

	/**
	 * Goes through the overridden setBackgroundColor, so it also drops any background drawable or
	 * bitmap.
	 */
	public void resetBackgroundColor()
	{
		setBackgroundColor(Color.WHITE);
	}
	
	
	
	/**
	 * Bitmaps passed in through applyBitmapList, showBackgroundBitmap and setBackgroundImageBitmap
	 * are recycled here, so callers must not reuse them afterwards. The view ends with a white
	 * background.
	 */
	public void recycleAll()
	{
		for (int i = 0; i < this.pieceCount; i++)
		{
			PieceView piece = this.pieceViews[i];
			if (piece != null)
			{
				piece.release();
			}

		}
		if (this.cachedBitmaps != null)
		{
			Iterator iterator = this.cachedBitmaps.iterator();
			while (iterator.hasNext())
			{
				Bitmap bitmap = (Bitmap) iterator.next();
				if ((bitmap != null) && (!bitmap.isRecycled()))
				{
					bitmap.recycle();
				}
			}
			this.cachedBitmaps.clear();
		}
		// The view lets go of the background bitmap before it is recycled, so it never draws a
		// recycled bitmap.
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

		// The drawable is detached from the view before its bitmap is recycled.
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

		// Only the filtered copies are recycled; the source bitmaps used as keys are left as they
		// are.
		Iterator it = bitmapMap.entrySet().iterator();
		while (it.hasNext())
		{

			Bitmap bitmap = (Bitmap) ((Map.Entry) it.next()).getValue();
			if ((bitmap != null) && (!bitmap.isRecycled()))
			{
				bitmap.recycle();
			}
		}

		this.bitmapMap.clear();

		this.framesProcess.recycleBitmap();
		resetBackgroundColor();
	}

	/**
	 * sourceType 2 means a ColorBackground; any other value casts the source to BackgroundItem, so
	 * a mismatched pair throws ClassCastException. A null source only clears backgroundItem and
	 * leaves the current background showing.
	 */
	public void setBackgroundSource(int sourceType, BackgroundSource source)
	{
		this.backgroundItem = null;
		if (source == null)
		{
			return;
		}
		if (sourceType == 2)
		{
			setBackgroundColor(((ColorBackground) source).getColor());
		}
		else
		{
			this.backgroundItem = ((BackgroundItem) source);
			Bitmap bitmap = this.backgroundItem.getBitmap();
			// TITLE selects tiling here; SCALE matters only later, in tileBackground during
			// rendering.
			boolean tiled = this.backgroundItem.getType() == BackgroundItem.BackgroundType.TITLE;
			showBackgroundBitmap(bitmap, tiled);
		}
	}

	/**
	 * Installs drawable as the background view's background and drops any background bitmap. The
	 * old drawable is recycled only when it is a different BitmapDrawable, so passing the current
	 * drawable again keeps its bitmap alive.
	 */
	public void setBackgroundDrawable(Drawable drawable, Bitmap bitmap)
	{
		if ((this.backgroundDrawable instanceof BitmapDrawable) && (this.backgroundDrawable != drawable))
		{
			recycleDrawable(this.backgroundDrawable);
		}
		this.backgroundView.setImageBitmap(null);

		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}

		this.backgroundDrawable = drawable;
		setImageViewBackground(this.backgroundView, drawable);

	}
	
	/**
	 * The value becomes every shape's outer width (its priority), which getOuterWidth reports.
	 */
	public void onFrameSelected(int position) {
		updateAllPieces((int) this.radius, -1, position);
	}
	
	/**
	 * Stores bitmap as backgroundBitmap, so a later background change or recycleAll recycles it. A
	 * null or recycled bitmap clears the image and sets hasBackgroundBitmap to false.
	 */
	public void showBackgroundBitmap(Bitmap bitmap, boolean tiled)
	{
		this.backgroundColor = Color.WHITE;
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
		if ((bitmap != null) && (!bitmap.isRecycled()))
		{
			this.hasBackgroundBitmap = true;
			this.backgroundBitmap = bitmap;
			if (tiled)
			{
				BitmapDrawable tiledDrawable = new BitmapDrawable(this.backgroundBitmap);
				tiledDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				tiledDrawable.setDither(true);
				tiledDrawable.setBounds(0, 0, 1280, 1280);
				this.backgroundView.setImageDrawable(tiledDrawable);
			}
			else
			{
				this.backgroundView.setImageBitmap(bitmap);
			}
		}
		else
		{
			this.hasBackgroundBitmap = false;
			this.backgroundView.setImageBitmap(null);
		}
	}

	/**
	 * Colors the background image view rather than this layout, after recycling any drawable or
	 * bitmap background, so the color replaces whatever background was showing.
	 */
	@Override
	public void setBackgroundColor(int color)
	{
		this.backgroundColor = Color.WHITE;
		if (this.backgroundDrawable != null)
		{
			recycleDrawable(this.backgroundDrawable);
			this.backgroundDrawable = null;
		}
		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}
		this.backgroundColor = color;
		this.backgroundView.setBackgroundColor(color);
	}

	/**
	 * bitmap is stored in backgroundBitmap before tileBackground runs, because tileBackground
	 * reads that field. The image shown is a new bitmap from maskBitmaps, built over a tile 1024
	 * wide whose height follows the collage ratio. A null bitmap falls back to white.
	 */
	public void setBackgroundImageBitmap(Bitmap bitmap)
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
		if (bitmap != null)
		{
			this.hasBackgroundBitmap = true;
			this.backgroundBitmap = bitmap;
			Bitmap tile = tileBackground(1024);
			this.backgroundView.setImageBitmap(maskBitmaps(bitmap, tile));
		}
		else
		{
			this.hasBackgroundBitmap = false;
			setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * The list is kept, not copied, and swaps change it in place.
	 */
	public void setBitmapList(List<Bitmap> bitmaps)
	{
		this.bitmapList = bitmaps;
	}

	/**
	 * Applies to all three slots now and stores the value for later layout passes; setCollageSize
	 * with a non-null layout overwrites it with that layout's padding.
	 */
	public void setCornerRadius(int radius)
	{
		for (int j = 0; j < this.pieceCount; j++)
		{
			this.pieceViews[j].applyCornerRadius(radius);
		}
		this.radius = radius;
	}

	/**
	 * Height comes before width. The view must already have layout params, since they are read and
	 * changed in place. A null collageLayout keeps the previous layout and radius, and the frame
	 * overlay is resized to cover exactly the collage area.
	 */
	public void setCollageSize(PipItem collageLayout, int height, int width)
	{
		this.collageHeight = height;
		this.collageWidth = width;
		if (collageLayout != null)
		{
			this.collageLayout = collageLayout;
			this.radius = collageLayout.getPadding();
		}
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		setLayoutParams(layoutParams);

		this.layoutPieces(height, width);
		layoutParams = this.framesProcess.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		this.framesProcess.setLayoutParams(layoutParams);
		this.framesProcess.invalidate();
		requestLayout();
	}

	/**
	 * Copies the photo of the matching slot into tempBitmap, or null when bitmapList has no entry
	 * for that slot; nothing changes when no slot matches.
	 */
	private void setOriginalBitmap(View view)
	{
		if (this.pieceViews != null && this.bitmapList != null)
		{
			for (int i = 0; i < this.pieceCount; i++)
			{
				if (view == this.pieceViews[i])
				{
					this.tempBitmap = i < this.bitmapList.size() ? (Bitmap) this.bitmapList.get(i) : null;
					break;
				}
			}
		}
	}

	/**
	 * Marks selectedPiece as the source of a swap; the next piece touched completes it in
	 * swapPieceBitmap.
	 */
	public void startEditing()
	{
		setOriginalBitmap(this.originalPiece = this.selectedPiece);
		this.editing = true;
	}

	/**
	 * Any touch ends editing, and touching the original piece again ends it without a swap.
	 * Example: original slot 1 holds A and touched slot 0 holds B; slot 0 shows A and
	 * bitmapList[0] becomes A, then slot 1 shows B and bitmapList[1] becomes B.
	 */
	private void swapPieceBitmap(View touchedView)
	{

		if (this.editing)
		{
			this.editing = false;
			if (touchedView != this.originalPiece)
			{
				PieceView touchedPiece = (PieceView) touchedView;

				this.tempBitmap = getPieceBitmap(this.originalPiece);
				Bitmap touchedBitmap = getPieceBitmap(touchedView);

				// A missing photo leaves the touched piece's image unchanged, though the null is
				// still written into bitmapList.
				if (this.tempBitmap != null)
				{
					touchedPiece.setPieceImage(this.tempBitmap, true, null, this.borderWidth);
				}
				setExchangeViewBitmap(touchedView);
				touchedPiece.setlongclickEnable(false);

				if (touchedBitmap != null)
				{
					this.originalPiece.setPieceImage(touchedBitmap, true, null, this.borderWidth);
				}
				this.tempBitmap = touchedBitmap;
				setExchangeViewBitmap(this.originalPiece);

				this.editing = false;
			}
		}
	}

	/**
	 * Writes tempBitmap into bitmapList at the slot that view occupies, so callers set tempBitmap
	 * first; List.set throws if bitmapList is shorter than that slot.
	 */
	private void setExchangeViewBitmap(View view)
	{
		for (int i = 0; i < this.pieceCount; i++)
		{
			if (view == this.pieceViews[i])
			{
				this.bitmapList.set(i, this.tempBitmap);
				return;
			}
		}
	}

	/**
	 * Refits the stored drawable to the view's current size and reinstalls it, dropping any
	 * background bitmap. Call it after layout, since getWidth and getHeight are 0 before then.
	 */
	public void applyBackgroundDrawable()
	{
		if (this.backgroundDrawable != null)
		{
			this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
			this.backgroundColor = Color.TRANSPARENT;

			if (this.backgroundBitmap != null)
			{
				this.backgroundView.setImageBitmap(null);
				BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
				this.backgroundBitmap = null;
			}
			setMyViewBackgroud(this.backgroundDrawable);
		}
	}

	private void setMyViewBackgroud(Drawable drawable)
	{
		setViewBackground(this.backgroundView, drawable);
	}

	private void setViewBackground(View view, Drawable drawable)
	{
		view.setBackground(drawable);
	}

	/**
	 * drawable must be non-null, as setBounds is called on it. It takes the view's current size,
	 * so a call before layout leaves it with empty bounds until applyBackgroundDrawable or
	 * renderCollage resizes it.
	 */
	public void setViewGradientBackground(Drawable drawable)
	{
		this.backgroundColor = Color.WHITE;

		if (this.backgroundDrawable != null)
		{
			recycleDrawable(this.backgroundDrawable);
			this.backgroundDrawable = null;
		}

		if (this.backgroundBitmap != null)
		{
			this.backgroundView.setImageBitmap(null);
			BitmapUtils.recycleBitmap(this.backgroundBitmap, false);
			this.backgroundBitmap = null;
		}
		this.backgroundColor = Color.TRANSPARENT;
		this.backgroundDrawable = drawable;
		this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
		setMyViewBackgroud(drawable);
	}

	/**
	 * The sticker callbacks come from the sticker canvas and are passed on to every registered
	 * listener; stickerItem tracks the sticker last touched or selected.
	 */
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

		// Deletion acts on the sticker last reported through onStickerTouched or
		// onStickerSelected; with none set, listeners are still notified.
		if (stickerItem != null)
		{

			stickerView.removeSelectedSticker();
			Bitmap stickerBitmap = stickerItem.getBitmap();

			// Only bitmaps added through addSticker are recycled. Setting stickerBitmap to null
			// stops later entries from matching, so a bitmap is recycled at most once.
			for (int k = 0; k < stickerBitmaps.size(); k++)
			{
				if (stickerBitmap == stickerBitmaps.get(k))
				{
					stickerBitmaps.remove(stickerBitmap);
					stickerBitmap.recycle();
					stickerBitmap = null;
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

	/**
	 * Writes innerWidth into every shape's thickness and outerWidth into its priority, with -1
	 * meaning leave that value alone. Rectangles and paths are then recomputed as in layoutPieces.
	 * Hovered shapes get a new rectangle on slot 2 without reloading their images, and slot 1
	 * takes its corner radius from the field through getRadius.
	 */
	public void updatePieceStyles(int height, int width, float radius, int innerWidth, int outerWidth)
	{

		// As in layoutPieces, scaleX and scaleY both come to width / 3060.
		float scaleX = width / 3060.0F;
		float heightToWidthRatio = (float) height / width;
		float scaleY = height / (3060.0F * heightToWidthRatio);

		for (int i = 0; i < collageLayout.getChildren().size(); i++)
		{
			if (collageLayout.getChildren().size() < 1)
			{
				pieceViews[i].setVisibility(View.INVISIBLE);
				continue;
			}

			BezierShape shape = (BezierShape) this.collageLayout.getChildren().get(i);
			if(innerWidth != -1){
				shape.setThickness(innerWidth);
				this.innerWidth = innerWidth;
			}
				
			if(outerWidth != -1){
				shape.setPriority(outerWidth);
				this.outerWidth = outerWidth;
			}
				
			Rect bounds = shape.getBounds(heightToWidthRatio);
			Path path = shape.buildPath(scaleX, scaleY, bounds.left, bounds.top, heightToWidthRatio);
			int left = (int) (0.5F + scaleX * bounds.left);
			int top = (int) (0.5F + scaleY * bounds.top);

			// Width and height are the rounded far edge minus the rounded near edge, which can
			// differ by one pixel from the rounded span layoutPieces uses.
			int pieceWidth = (int) (0.5F + scaleX * bounds.right) - left;
			int pieceHeight = (int) (0.5F + scaleY * bounds.bottom) - top;

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pieceWidth, pieceHeight);

			layoutParams.setMargins(left, top, 0, 0);
			layoutParams.gravity = Gravity.LEFT;

			if (shape.getPressed())
			{
				this.pieceViews[i].setLayoutParams(layoutParams);
				this.pieceViews[i].setVisibility(View.VISIBLE);

				this.pieceViews[i].invalidate();
			}
			else if (shape.getHovered())
			{
				// the loop goes on after the slot of the piece just laid out
				i = 2;
				this.pieceViews[2].setLayoutParams(layoutParams);

				this.pieceViews[2].setVisibility(View.VISIBLE);
				this.pieceViews[2].invalidate();

			}
			else
			{
				this.pieceViews[1].setLayoutParams(layoutParams);

				this.pieceViews[1].setPath(path);
				this.pieceViews[1].setRadius((int) getRadius());
				this.pieceViews[1].invalidate();
				this.pieceViews[1].setVisibility(View.VISIBLE);
				i = 1;
			}

		}
	}

	/**
	 * Uses the size last given to setCollageSize, so that must have run first.
	 */
	public void updateAllPieces(int radius, int innerWidth, int outerWidth)
	{
		updatePieceStyles(this.collageHeight, this.collageWidth, radius, innerWidth, outerWidth);

	}

	/**
	 * Scales the sticker to a third of this view's width and offsets it by a third of the width
	 * and height. Example: in a 1080-wide view, a sticker whose ItemState width is 720 gets scale
	 * 0.5 and is placed at x 360. Before layout getWidth is 0, which gives scale 0.
	 */
	public void addSticker(Bitmap bitmap)
	{

		ItemState stickerNew = new ItemState(bitmapSize);
		stickerNew.setBitmap(bitmap);

		float targetWidth = getWidth() / 3.0F;
		float width = stickerNew.getWidth();
		float scale = targetWidth / width;
		Matrix matrix = new Matrix();
		Matrix flipMatrix = new Matrix();
		Matrix sizeMatrix = new Matrix();
		sizeMatrix.postScale(scale, scale);
		flipMatrix.postTranslate(targetWidth, getHeight() / 3.0F);

		// Recorded so onStickerDeleted can recycle this bitmap when its sticker is removed.
		stickerBitmaps.add(bitmap);
		stickerView.addSticker(stickerNew, matrix, flipMatrix, sizeMatrix);
		stickerView.refreshView();
		stickerView.invalidate();

	}

	/**
	 * Only the listener list is emptied; stickers on the canvas stay where they are.
	 */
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

	public int getRotationDegree()
	{
		return this.rotationDegree;
	}

	/**
	 * With nothing selected, slot 0 becomes the selection as a side effect.
	 */
	public Bitmap getSelBitmap()
	{
		if(selectedPiece == null)
			selectedPiece =pieceViews[0];
		return getPieceBitmap(selectedPiece);
	}

	public StickerCanvasView getStickerView()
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
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{

	}

	/**
	 * Only replaces the layout and invalidates; piece positions change only after setCollageSize
	 * or updatePieceStyles.
	 */
	public void setCollageStyle(PipItem collageLayout)
	{
		this.collageLayout = collageLayout;
		invalidate();
	}

	/**
	 * Filters selectedBitmap and shows the result on slot 1. Any copy made earlier from the same
	 * source is recycled and replaced, so bitmapMap keeps at most one filtered copy per source. A
	 * null filterInfo is stored and nothing else happens.
	 */
	public void setFilter(FilterInfo filterInfo)
	{

		this.filterInfo = filterInfo;
		if (this.filterInfo != null && this.selectedBitmap != null && selectedPiece!=null)
		{
			this.selectedPiece.setImageBitmapWithStatKeep(null);
			if ((bitmapMap.get(this.selectedBitmap) != null) && (!((Bitmap) bitmapMap.get(this.selectedBitmap)).isRecycled()))
			{
				((Bitmap) bitmapMap.get(this.selectedBitmap)).recycle();
			}
			bitmapMap.remove(selectedBitmap);

			Bitmap filteredBitmap = ImageFilters.applyFilter(context, this.selectedBitmap, this.filterInfo.getFilterType());
			bitmapMap.put(selectedBitmap, filteredBitmap);

			setPictureImageBitmapNoReset(filteredBitmap);
		}
	}

	public void setFilterOnClickListener(FilterClickListener listener)
	{
		this.filterClickListener = listener;
	}

	public void setHueValue(float hueValue)
	{

		this.hueValue = hueValue;
	}
	public void setItemOnClickListener(ItemClickListener listener)
	{
	}

	
	/**
	 * The result takes the size of bitmap. tile is drawn first at alpha 240 of 255, clipped to
	 * that size. XOR then keeps each pixel in proportion to how far only one of the two
	 * bitmaps covers it, so areas covered by both fade out.
	 */
	public Bitmap maskBitmaps(Bitmap bitmap, Bitmap tile)
	{
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColor(Color.argb(240, 255, 255, 255));
		paint.setDither(false);
		Canvas canvas = new Canvas(result);
		paint.setAntiAlias(true);
		canvas.drawBitmap(tile, 0.0F, 0.0F, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		return result;
	}

	/**
	 * Always targets slot 1, whichever piece is selected.
	 */
	public void setPictureImageBitmapNoReset(Bitmap bitmap)
	{
		this.pieceViews[1].setImageBitmapWithStatKeep(null);
		this.pieceViews[1].applyBitmap(bitmap, false);
		this.pieceViews[1].invalidate();

	}
	/**
	 * collageLayout must be set and have at most three children, since each child index is used
	 * directly as a slot index. Every such slot is made visible, including slot 1 when
	 * layoutPieces left it hidden.
	 */
	public void setRotationDegree(int degree)
	{
		for (int i = 0; i < this.collageLayout.getChildren().size(); i++)
		{
			if (this.collageLayout.getChildren().size() < 1)
			{
				this.pieceViews[i].setVisibility(View.INVISIBLE);
			}
			else
			{
				this.rotationDegree = degree;
				this.pieceViews[i].setRotationDegree(degree);
				this.pieceViews[i].invalidate();
				this.pieceViews[i].setVisibility(View.VISIBLE);
			}

		}
	}
	/**
	 * Replaces the canvas reference only; unlike the canvas found in initViews, the new one is not
	 * initialized or given this view as its callback.
	 */
	public void setStickerView(StickerCanvasView stickerView)
	{
		this.stickerView = stickerView;
	}

	/**
	 * A shadow is turned on only for pieces whose shape reports getShowEnd; the others have it
	 * forced off. A null layout is ignored.
	 */
	public void setShadow(boolean enabled)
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
					if (((BezierShape) this.collageLayout.getChildren().get(i)).getShowEnd())
					{
						this.pieceViews[i].setIsUsingShadow(enabled);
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

	/**
	 * The value reaches each piece as its padding through setChangePadding; the field is updated
	 * only when the layout has children.
	 */
	public void setShadowValue(int shadowValue)
	{
		for (int i = 0; i < this.collageLayout.getChildren().size(); i++)
		{
			if (this.collageLayout.getChildren().size() < 1)
			{
				this.pieceViews[i].setVisibility(View.INVISIBLE);
			}
			else
			{
				this.shadowValue = shadowValue;
				this.pieceViews[i].setChangePadding(shadowValue);
				this.pieceViews[i].invalidate();
				this.pieceViews[i].setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Constructing one also overwrites the view's selectedIndex. A click is passed on only when
	 * the clicked view has layout params, and the stored index then becomes the outer width of
	 * every shape.
	 */
	class FrameClickListener implements OnClickListener
	{
		int pieceIndex;

		public FrameClickListener(int index)
		{
			selectedIndex = index;
			this.pieceIndex = index;
		}

		@Override
		public void onClick(View view)
		{

			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams != null)
			{
				onFrameSelected(this.pieceIndex);
			}
		}
	}

	/**
	 * Called synchronously at the end of renderCollage with the finished bitmap, to which the view
	 * keeps no reference.
	 */
	public interface BitmapCallback
	{
		void onBitmapReady(Bitmap bitmap);
	}

	public interface FilterClickListener
	{
		void onFilterClick(RelativeLayout view);
	}

	public interface ItemClickListener
	{

	}

	/**
	 * The long-press handler in initViews always passes 2 as position.
	 */
	public interface PieceLongClickListener
	{
		void onPieceLongClick(View view, int position, String label);
	}

	public interface PieceSelectListener
	{
		void onPieceSelected(View view, String label);
	}

	/**
	 * innerWidth and outerWidth mirror the shape thickness and priority last applied, and radius
	 * the corner radius last applied.
	 */
	int innerWidth = 0;
	int outerWidth = 0;
	private float radius = 0;

	/**
	 * The height follows the collage aspect, so an outputWidth of 1080 with a 1350 x 1080 collage
	 * gives 1350. collageWidth and collageHeight must be non-zero: there is no
	 * zero-height fallback here, and Bitmap.createBitmap throws on a zero dimension.
	 */
	public void renderCollage(int outputWidth, BitmapCallback callback)
	{
		Paint paint = new Paint();
		float heightToWidthRatio = (float) this.collageHeight / this.collageWidth;
		int outputHeight = (int) (0.5F + outputWidth * heightToWidthRatio);

		// Layers are drawn in this order: background, pieces, frame overlay, stickers. Each
		// intermediate bitmap is recycled right after it is drawn.
		Bitmap background = createBackgroundBitmap(outputWidth);
		Bitmap result = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		if (background != null)
		{
			canvas.drawBitmap(background, 0.0F, 0.0F, paint);
			if (!background.isRecycled())
			{
				background.recycle();
			}
		}

		paint.setFilterBitmap(true);

		paint.setAntiAlias(true);
		// Piece j is rendered from the slot with the same index, at the size of its shape's scaled
		// bounds, and drawn into that rectangle.
		for (int j = 0; j < this.collageLayout.getChildren().size(); j++)
		{

			// getBounds gets the height-to-width ratio here, the same value layoutPieces passes as
			// heightToWidthRatio. scaleRect then maps it from the 3060-unit space to outputWidth.
			Rect pieceRect = scaleRect(outputWidth, ((BezierShape) this.collageLayout.getChildren().get(j)).getBounds(heightToWidthRatio));
			int pieceWidth = pieceRect.right - pieceRect.left;
			int pieceHeight = pieceRect.bottom - pieceRect.top;
			Bitmap pieceBitmap = this.pieceViews[j].renderBitmap(pieceWidth, pieceHeight);

			if (pieceBitmap != null)
			{
				canvas.drawBitmap(pieceBitmap, null, pieceRect, paint);

				pieceBitmap.recycle();
			}
		}

		if (this.framesProcess != null)
		{
			// The frame bitmap is stretched over the whole output, whatever its own size.
			Bitmap frameBitmap = this.framesProcess.getBitmap();
			Paint framePaint = new Paint();
			if ((frameBitmap != null) && (!frameBitmap.isRecycled()))
			{
				Rect frameRect = new Rect(0, 0, outputWidth, outputHeight);
				canvas.drawBitmap(frameBitmap, null, frameRect, framePaint);
				if (!frameBitmap.isRecycled())
				{
					frameBitmap.recycle();
				}
			}
		}

		// The sticker layer is scaled from its own size to the full output; stickerView is
		// dereferenced without a check, so it must be set.
		Bitmap stickerBitmap = this.stickerView.getResultBitmap();

		Rect stickerRect = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
		Rect outputRect = new Rect(0, 0, outputWidth, outputHeight);

		canvas.drawBitmap(stickerBitmap, stickerRect, outputRect, null);

		if (!stickerBitmap.isRecycled())
		{
			stickerBitmap.recycle();
		}

		// createBackgroundBitmap resized the background drawable to the output size, so its bounds
		// are set back to the view's size before it is reinstalled for on-screen drawing.
		if (this.backgroundDrawable != null)
		{
			this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
			setMyViewBackgroud(this.backgroundDrawable);
		}
		if (callback != null)
		{
			callback.onBitmapReady(result);
		}
	}

	/**
	 * A drawable wins over a bitmap, and a bitmap over the plain color. Example: width 1080 with a
	 * 1350 x 1080 collage gives height 1350.
	 */
	private Bitmap createBackgroundBitmap(int width)
	{
		int height = (int) (0.5F + width * ((float) this.collageHeight / this.collageWidth));
		// A ratio that rounds to 0 falls back to a square of width. tileBackground has no such
		// fallback.
		if (height == 0)
		{
			height = width;
		}
		Bitmap result = null;
		if (this.backgroundDrawable != null)
		{
			result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Rect bounds = new Rect();
			bounds.left = 0;
			bounds.right = width;
			bounds.top = 0;
			bounds.bottom = height;
			this.backgroundDrawable.setBounds(bounds);
			this.backgroundDrawable.draw(canvas);
		}
		else if ((this.backgroundBitmap != null) && (!this.backgroundBitmap.isRecycled()))
		{
			result = tileBackground(width);

		}
		else
		{

			Bitmap colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(colorBitmap);
			Paint paint = new Paint();
			paint.setColor(this.backgroundColor);
			paint.setDither(false);
			Rect bounds = new Rect(0, 0, width, height);
			canvas.drawRect(bounds, paint);
			return colorBitmap;

		}

		return result;
	}

	/**
	 * All three slots show the first bitmap of the list, so the list must hold at least one entry.
	 * The list is kept for recycleAll, which recycles each bitmap in it.
	 */
	public void applyBitmapList(List<Bitmap> bitmaps, boolean reset)
	{

		this.cachedBitmaps = bitmaps;

		this.pieceViews[0].setPieceImage(bitmaps.get(0), reset, null, 4.0F);
		this.pieceViews[1].setPieceImage(bitmaps.get(0), reset, null, 4.0F);
		this.pieceViews[2].setPieceImage(bitmaps.get(0), reset, null, 4.0F);

	}

	/**
	 * backgroundBitmap must be non-null. A SCALE background item is stretched to fill. Any other
	 * case tiles from the top-left corner, and ceiling division lets the last column and row be
	 * cut off at the edge. Example: width 1024, height 1280 and a 300 x 300 tile give 4 columns
	 * and 5 rows.
	 */
	private Bitmap tileBackground(int width)
	{
		float heightToWidthRatio = (float) this.collageHeight / this.collageWidth;
		int height = (int) (0.5F + width * heightToWidthRatio);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		if ((this.backgroundItem != null) && (this.backgroundItem.getType() == BackgroundItem.BackgroundType.SCALE))
		{
			Rect bounds = new Rect(0, 0, width, height);
			canvas.drawBitmap(this.backgroundBitmap, null, bounds, null);
		}
		else
		{
			int tileWidth = this.backgroundBitmap.getWidth();
			int tileHeight = this.backgroundBitmap.getHeight();
			int columns = (width + tileWidth - 1) / tileWidth;
			int rows = (height + tileHeight - 1) / tileHeight;
			for (int column = 0; column < columns; column++)
			{
				int x = tileWidth * column;
				// Row 0 is drawn here and rows 1 to rows - 1 in the inner loop.
				canvas.drawBitmap(this.backgroundBitmap, x, 0.0F, null);
				for (int row = 1; row < rows; row++)
				{
					canvas.drawBitmap(this.backgroundBitmap, x, row * tileHeight, null);
				}
			}
		}
		return result;
	}

	private Rect scaleRect(int width, Rect rect)
	{
		// Both axes use the width factor. With width 1530, scale = 0.5 and (100, 200, 700, 900)
		// becomes (50, 100, 350, 450). Right and bottom are the rounded origin plus the rounded
		// span.
		float scale = width / 3060.0F;
		int left = (int) (0.5F + rect.left * scale);
		int top = (int) (0.5F + rect.top * scale);
		int spanX = (int) (0.5F + (rect.right - rect.left) * scale);
		int spanY = (int) (0.5F + (rect.bottom - rect.top) * scale);
		Rect scaled = new Rect();
		scaled.left = left;
		scaled.top = top;
		scaled.right = (left + spanX);
		scaled.bottom = (top + spanY);
		return scaled;
	}
}
