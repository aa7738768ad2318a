package app.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Vista que compone color de fondo, imagen de fondo, sombra y borde.
 */
public class ShadowFrame extends PieceView {
    // opacidad de la sombra
    int shadowAlpha = 255;
    // color de fondo
    int backColor = android.graphics.Color.TRANSPARENT;
    // el borde
    Bitmap borderImage;
    // imagen de fondo
    Bitmap backImage;
    // imagen de la sombra
    Bitmap shadowImage;
    // configuracion de la pintura de la sombra
    Paint shadowPaint;
    // configuración de la pintura del borde
    Paint borderPaint;
    // Escala de forma
    int shapeScale = 100;

    /**
     * constructor
     */
    public ShadowFrame(Context context) {
        super(context);
    }

    /**
     * liberar recursos
     */
    @Override
    public void release() {
        // The parent is released first. Then the bitmaps given to the setters are recycled, so a
        // caller must not keep using a bitmap it passed in.
        super.release();

        setImage(null, true);

        // The isRecycled check skips bitmaps the caller already recycled. Setting the field to
        // null afterwards makes onDraw and composeBitmap skip it.
        if (backImage != null && !backImage.isRecycled()) {
            backImage.recycle();
        }
        backImage = null;
        if (borderImage != null && !borderImage.isRecycled()) {
            borderImage.recycle();
        }
        borderImage = null;
        if (shadowImage != null && !shadowImage.isRecycled()) {
            shadowImage.recycle();
        }
        shadowImage = null;
        backColor = android.graphics.Color.TRANSPARENT;
        // Dropping the paint also drops the alpha from setShadowAlpha. The next draw creates a new
        // Paint, which is fully opaque.
        shadowPaint = null;
        shadowAlpha = 255;
    }

    /**
     * destruir este objeto
     */
    @Override
    public void destroy() {
        // Recycles this view's bitmaps before the parent is destroyed.
        release();
        super.destroy();
    }

    /**
     * componer imagen
     */
    @Override
    public Bitmap composeBitmap(int width, int height) {
        // Returns null on any failure, such as a width or height of zero or less, or no memory for
        // the bitmap. At 4 bytes per pixel, a 100x50 request needs 20000 bytes.
        try {
            Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(dst);

            // color de fondo
            if (backColor != android.graphics.Color.TRANSPARENT) {
                cv.drawColor(backColor);
            }

            // imagen de fondo
            if (backImage != null && !backImage.isRecycled()) {
                // Layers are painted as color, background, shadow, then border, each on top of the
                // last. Each bitmap is stretched to the full size without keeping its aspect
                // ratio.
                cv.drawBitmap(backImage, null, new Rect(0, 0, width, height), null);
            }

            // imagen de la sombra
            if (shadowImage != null && !shadowImage.isRecycled()) {
                // This never creates shadowPaint. If it is still null, the shadow is drawn fully
                // opaque.
                cv.drawBitmap(shadowImage, null, new Rect(0, 0, width, height), shadowPaint);
            }

            // borde
            if (borderImage != null && !borderImage.isRecycled()) {
                // Drawn with a null paint, while onDraw uses borderPaint.
                cv.drawBitmap(borderImage, null, new Rect(0, 0, width, height), null);
            }

            return dst;
        }
        catch (Throwable e) {
            return null;
        }
    }

    /**
     * pintar imagen
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Views of one pixel or less in either dimension are not drawn.
        try {
            // tamano del lienzo
            if (getWidth()>1 && getHeight()>1) {
                // guardar lienzo
                int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

                // color de fondo
                if (backColor != android.graphics.Color.TRANSPARENT) {
                    // Everything up to restoreToCount goes into the offscreen layer and reaches
                    // the view only when the layer is restored.
                    canvas.drawColor(backColor);
                }

                // imagen de fondo
                if (backImage != null && !backImage.isRecycled()) {
                    canvas.drawBitmap(backImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
                }

                // sombra
                if (shadowPaint == null) {
                    // Created here so the shadow draws even if setShadowAlpha was never called.
                    shadowPaint = new Paint();
                }

                // imagen de la sombra
                if (shadowImage != null && !shadowImage.isRecycled()) {
                    canvas.drawBitmap(shadowImage, null, new Rect(0, 0, getWidth(), getHeight()), shadowPaint);
                }

                // imagen del borde
                if (borderImage != null && !borderImage.isRecycled()) {
                    canvas.drawBitmap(borderImage, null, new Rect(0, 0, getWidth(), getHeight()), borderPaint);
                }

                // restaurar
                canvas.restoreToCount(layerId);
            }
        }
        catch (Exception e) {
            // Errors are only logged, and the rest of the frame is skipped.
            e.printStackTrace();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * evento tactil, no se consume
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to the views underneath.
        return false;
    }

    /**
     * Does not call invalidate, so the color shows on the next redraw. TRANSPARENT means no fill.
     */
    public void setBackColor(int color) {
        this.backColor = color;
    }

    public void setBackImage(Bitmap bitmap) {
        this.backImage = bitmap;
    }

    /**
     * borde
     */
    public void setBorderImage(Bitmap bitmap) {
        this.borderImage = bitmap;
    }

    /**
     * cambiar valor alfa de la sombra
     */
    public void setShadowAlpha(int alpha) {
        // pintura
        if (shadowPaint == null) {
            shadowPaint = new Paint();
        }

        // valor alfa (0 ~ 255)
        this.shadowAlpha = alpha;
        // Both are updated, but drawing reads only the paint.
        this.shadowPaint.setAlpha(alpha);
        // refrescar imagen
        invalidate();
    }

    /**
     * cambiar imagen de sombra
     */
    public void setShadowImage(Bitmap bitmap) {
        // Does not invalidate. release later recycles this bitmap.
        this.shadowImage = bitmap;
    }

    /**
     * cambiar color de la forma
     */
    public void setShapeColor(int color) {
        this.shapeColor = color;
    }

    /**
     * cambiar imagen de forma
     */
    public void setShapeImage(Bitmap bitmap) {
        this.shapeImage = bitmap;
    }

    public void setShapeScale(int scale) {
        shapeScale = scale;
    }
}
