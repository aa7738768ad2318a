/*
 * The screen and composeBitmap both draw through drawPiece, so an exported bitmap matches what is
 * shown, with composeBitmap scaling from view size to the target size. The photo's transform is
 * photoMatrix, which fits, centres and rotates it, followed by userMatrix, which touch changes. A
 * touch down schedules the long press, reports the touch and shows the selection rectangle. Moves
 * then pan and zoom, and a change in finger count skips one move. updateCorners gives the same
 * corner effect to the shape, shadow and frame paints.
 */
package app.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garrebex.photocollageeditor.R;

/**
 * One piece of a collage: a photo fitted into the view and clipped to a shape, with optional
 * rounded corners, mask, outline, rotation and shadow. One finger pans the photo, two zoom it.
 * The photo is only borrowed: this view never recycles it.
 */
public class PieceView extends View {
    /**
     * MIN_ZOOM and MAX_ZOOM bound userMatrix's scale, measured with mapRadius(1), to 1 to 5 times
     * the fitted size.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;
    /**
     * Half-transparent black as an ARGB colour.
     */
    private static final int SHADOW_COLOR = 0x80000000;

    /** Fills the shape behind the photo when not transparent. */
    public int shapeColor = Color.TRANSPARENT;
    /** Drawn stretched over the shape, behind the photo, when not null. */
    public Bitmap shapeImage;
    public PieceTouchListener pieceTouchListener;

    private PieceLongPressListener longPressListener;
    /**
     * These boxed flags are unboxed when read, so null must not be passed to their setters.
     */
    private Boolean longClickEnable = true;
    private Boolean drowRectangle = false;
    /**
     * Passed back to both listeners so they know which piece was touched.
     */
    private int index;

    private Bitmap image;
    private Bitmap mask;
    private Path path;
    private int radius;
    private boolean canCorner = true;
    private boolean showFrame;
    private boolean fitToScreen;
    private int rotationDegree;
    private boolean usingShadow;
    // PIPView's starting shadow value
    private int shadowSize = 10;
    private float borderWidth;

    // pan and zoom in view pixels, applied after fitting and rotation
    private final Matrix userMatrix = new Matrix();
    /**
     * Reused on every draw; photoMatrix rebuilds it fully, so it carries nothing between draws.
     */
    private final Matrix drawMatrix = new Matrix();

    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint atopPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint selectPaint = new Paint();
    /**
     * photoPaint switches between these two modes on each draw, depending on whether the shape is
     * filled.
     */
    private final PorterDuffXfermode srcIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private final PorterDuffXfermode srcAtop = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    // touch state
    private float downX, downY, lastX, lastY, lastDistance;
    /**
     * Set when the finger count changes, so the jump from one finger's position to the two-finger
     * midpoint is not applied as a pan.
     */
    private boolean restart;
    private final int touchSlop;
    // main-thread handler, so the long press also fires before the view is attached
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires after the long-press timeout unless up, cancel, a finger change or a move past the
     * slop removes it first; the flag is checked when it runs, so disabling after scheduling still
     * blocks it.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (longClickEnable && longPressListener != null) {
                longPressListener.onLongPress(index);
            }
        }
    };

    public interface PieceTouchListener {
        void onPieceTouched(int index);

        void onPieceReleased(int index);
    }

    public interface PieceLongPressListener {
        void onLongPress(int index);
    }

    public PieceView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        shadowPaint.setColor(SHADOW_COLOR);
        // Gives the shadow paint the blur that matches the default size of 10, a radius of 5.
        setChangePadding(shadowSize);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        atopPaint.setXfermode(srcAtop);
        // DST_IN keeps what is already drawn only where the mask is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(4f);
        selectPaint.setColor(context.getColor(R.color.icon_selected));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** true: the photo covers the view (centre-crop); false: the whole photo fits inside. */
    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
    }

    /** Outline of the shape in view pixels; null means the whole view. */
    public void setPath(Path path) {
        this.path = path;
    }

    /** Redraws with the path given to setPath. */
    public void applyPath() {
        invalidate();
    }

    public void setRadius(int radius) {
        // Unlike applyCornerRadius, this does not redraw.
        this.radius = radius;
        updateCorners();
    }

    public void applyCornerRadius(int radius) {
        setRadius(radius);
        invalidate();
    }

    /** Whether the corner radius rounds this shape. */
    public void setIsCanCorner(boolean canCorner) {
        this.canCorner = canCorner;
        updateCorners();
    }

    /** The mask is stretched over the view; its alpha limits where the piece shows. */
    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public void setIsShowFrame(boolean showFrame) {
        // Like the rotation and shadow setters, this does not call invalidate; the change shows on
        // the next redraw.
        this.showFrame = showFrame;
    }

    /** Rotates the photo (not the shape) about the view centre. */
    public void setRotationDegree(int degree) {
        this.rotationDegree = degree;
    }

    public void setIsUsingShadow(boolean usingShadow) {
        this.usingShadow = usingShadow;
    }

    /**
     * Shadow size in pixels. With the shadow on, the shape shrinks by this much and the shadow,
     * shifted by half of it down and right, fills the freed margin.
     */
    public void setChangePadding(int size) {
        this.shadowSize = size;
        // The blur radius is half the size, so 10 gives 5; sizes of 0 or 1 get no blur.
        shadowPaint.setMaskFilter(size > 1 ? new BlurMaskFilter(size / 2f, BlurMaskFilter.Blur.NORMAL) : null);
    }

    public Boolean getDrowRectangle() {
        return drowRectangle;
    }

    /** Shows or hides the selection rectangle. */
    public void setDrowRectangle(Boolean drowRectangle) {
        this.drowRectangle = drowRectangle;
        invalidate();
    }

    public void setCustomeLongClickListener(PieceLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setlongclickEnable(Boolean enable) {
        this.longClickEnable = enable;
    }

    /** Back to the untransformed photo without mask. */
    public void resetPiece() {
        // The photo itself is kept; only the pan, zoom and mask go.
        userMatrix.reset();
        mask = null;
        invalidate();
    }

    /**
     * Shows the photo. reset drops the pan and zoom; a non-null state then replaces them.
     * borderWidth is the outline width in pixels.
     */
    public void setPieceImage(Bitmap bitmap, boolean reset, Matrix state, float borderWidth) {
        this.borderWidth = borderWidth;
        framePaint.setStrokeWidth(borderWidth);
        setImage(bitmap, reset);
        // setImage may already have reset userMatrix, so a given state always takes its place;
        // Matrix.set copies its values, so later changes to state have no effect.
        if (state != null) {
            userMatrix.set(state);
        }
    }

    /** Shows the photo (null for none); reset drops the pan and zoom. */
    public void setImage(Bitmap bitmap, boolean reset) {
        this.image = bitmap;
        if (reset) {
            userMatrix.reset();
        }
        invalidate();
    }

    public void applyBitmap(Bitmap bitmap, boolean reset) {
        setImage(bitmap, reset);
    }

    /** Replaces the photo keeping the pan and zoom. */
    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        setImage(bitmap, false);
    }

    /** Forgets the bitmaps it was given, without recycling them. */
    public void release() {
        // Removing the pending runnable keeps a long press from firing after release.
        handler.removeCallbacks(longPressRunnable);
        image = null;
        mask = null;
        shapeImage = null;
        invalidate();
    }

    public void destroy() {
        release();
        pieceTouchListener = null;
        longPressListener = null;
    }

    /** The piece as shown, drawn at w by h; null when there is nothing to draw. */
    public Bitmap renderBitmap(int w, int h) {
        if (w <= 0 || h <= 0) {
            return null;
        }
        // composeBitmap also returns null when there is no photo or the view has no size yet.
        return composeBitmap(w, h);
    }

    /** Draws the piece into a new w by h bitmap, scaled from the view size. */
    public Bitmap composeBitmap(int w, int h) {
        if (!hasPhoto() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A 200 by 100 view drawn at 400 by 300 scales by 2 and 3, so the piece stretches when the
        // aspect ratios differ; the caller owns the new bitmap.
        canvas.scale((float) w / getWidth(), (float) h / getHeight());
        drawPiece(canvas, getWidth(), getHeight());
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasPhoto() || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        drawPiece(canvas, getWidth(), getHeight());
        if (drowRectangle) {
            // Insetting by half the 4 px stroke keeps the whole rectangle inside the view.
            float half = selectPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, selectPaint);
        }
    }

    /**
     * Touch down reports onPieceTouched and then marks this piece selected, so onPieceReleased
     * sees getDrowRectangle() true. Taps never become clicks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                restart = false;
                lastDistance = 0;
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                if (pieceTouchListener != null) {
                    pieceTouchListener.onPieceTouched(index);
                }
                // Comes after the listener call, so the listener still sees the previous selection
                // state.
                setDrowRectangle(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // the pointers changed: the next move only records the new positions
                handler.removeCallbacks(longPressRunnable);
                restart = true;
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                if (pieceTouchListener != null) {
                    pieceTouchListener.onPieceReleased(index);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void onMove(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);
        float d = 0;
        // With two fingers the focal point is their midpoint and the distance drives the zoom;
        // further fingers are ignored.
        if (event.getPointerCount() >= 2) {
            x = (x + event.getX(1)) / 2f;
            y = (y + event.getY(1)) / 2f;
            d = distance(event);
        } else if (Math.hypot(x - downX, y - downY) > touchSlop) {
            handler.removeCallbacks(longPressRunnable);
        }
        if (!restart) {
            // Zoom needs both distances positive, so it applies only when the previous move also
            // had two fingers.
            if (d > 0 && lastDistance > 0) {
                float zoom = userMatrix.mapRadius(1f);
                // With scale 2 and fingers going from 100 to 150 px apart, 3 is in range and k is
                // 1.5; at scale 4 the same spread gives 6, clamped to 5, so k is 1.25.
                float k = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * d / lastDistance)) / zoom;
                userMatrix.postScale(k, k, x, y);
            }
            // Moving by the focal point's shift lets the photo follow the fingers, or their
            // midpoint, while it zooms.
            userMatrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        // Cleared after one move, so the moves that follow apply again.
        restart = false;
        lastX = x;
        lastY = y;
        lastDistance = d;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private boolean hasPhoto() {
        return image != null && !image.isRecycled();
    }

    private void updateCorners() {
        // A radius of 0 or canCorner false gives sharp corners; sharing one effect rounds shadow,
        // fill and frame alike.
        PathEffect corners = canCorner && radius > 0 ? new CornerPathEffect(radius) : null;
        shapePaint.setPathEffect(corners);
        shadowPaint.setPathEffect(corners);
        framePaint.setPathEffect(corners);
    }

    /**
     * Draws the piece in view coordinates (vw by vh): shadow, shape fill, photo, outline, then the
     * mask over all of them.
     */
    private void drawPiece(Canvas canvas, float vw, float vh) {
        Path outline = path;
        // Without a path the shape is the full view rectangle, built on every draw.
        if (outline == null) {
            outline = new Path();
            outline.addRect(0, 0, vw, vh, Path.Direction.CW);
        }
        // The outer layer keeps the DST_IN mask from erasing what was drawn under this piece on
        // the target canvas.
        int outer = canvas.saveLayer(0, 0, vw, vh, null);
        // The shrink below applies to fill, photo and frame, and is undone before the mask so the
        // mask covers the whole view.
        canvas.save();
        if (usingShadow && shadowSize > 0) {
            // For a 200 px wide view and size 10 the factor is 0.95: the shape spans 0 to 190 and
            // the shadow copy spans 5 to 195.
            float shrinkX = (vw - shadowSize) / vw;
            float shrinkY = (vh - shadowSize) / vh;
            canvas.save();
            canvas.translate(shadowSize / 2f, shadowSize / 2f);
            canvas.scale(shrinkX, shrinkY);
            canvas.drawPath(outline, shadowPaint);
            canvas.restore();
            canvas.scale(shrinkX, shrinkY);
        }

        // The inner layer makes SRC_IN and SRC_ATOP act on the shape alone, not on the shadow
        // under it.
        int inner = canvas.saveLayer(0, 0, vw, vh, null);
        boolean filled = shapeColor != Color.TRANSPARENT || shapeImage != null;
        // Without a colour the fill is black: either shapeImage covers it, or with SRC_IN it only
        // gives the shape's alpha and never shows.
        shapePaint.setColor(shapeColor != Color.TRANSPARENT ? shapeColor : Color.BLACK);
        canvas.drawPath(outline, shapePaint);
        if (shapeImage != null) {
            // SRC_ATOP keeps shapeImage inside the drawn shape.
            canvas.drawBitmap(shapeImage, null, new RectF(0, 0, vw, vh), atopPaint);
        }
        // SRC_IN keeps the photo inside the shape; SRC_ATOP also keeps the fill behind it
        photoPaint.setXfermode(filled ? srcAtop : srcIn);
        // When filled, the fill shows where the photo is transparent or does not reach, such as
        // the margins of the whole-photo fit.
        canvas.drawBitmap(image, photoMatrix(vw, vh), photoPaint);
        canvas.restoreToCount(inner);

        if (showFrame && borderWidth > 0) {
            // Drawn outside the inner layer, so the stroke is not clipped to the shape and its
            // outer half shows.
            canvas.drawPath(outline, framePaint);
        }
        canvas.restore();
        if (mask != null) {
            // The mask is stretched over the whole view, shadow included.
            canvas.drawBitmap(mask, null, new RectF(0, 0, vw, vh), maskPaint);
        }
        canvas.restoreToCount(outer);
    }

    /** Fits the photo to vw by vh (allowing for its rotation), rotates it, then pans and zooms. */
    private Matrix photoMatrix(float vw, float vh) {
        float bw = image.getWidth();
        float bh = image.getHeight();
        double angle = Math.toRadians(rotationDegree);
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        // The terms are the view's bounding box seen in the rotated photo's frame. A 400 by 400
        // photo in a 200 by 100 view at 0° scales 0.5 to cover and 0.25 to fit; at 90° it scales
        // 0.5 to cover.
        float scale = fitToScreen
                ? Math.max((vw * cos + vh * sin) / bw, (vw * sin + vh * cos) / bh)
                : Math.min(vw / (bw * cos + bh * sin), vh / (bw * sin + bh * cos));
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((vw - bw * scale) / 2f, (vh - bh * scale) / 2f);
        // Scaling, centring and rotating come first, so userMatrix pans and zooms in view pixels
        // on top of them.
        drawMatrix.postRotate(rotationDegree, vw / 2f, vh / 2f);
        drawMatrix.postConcat(userMatrix);
        return drawMatrix;
    }
}
