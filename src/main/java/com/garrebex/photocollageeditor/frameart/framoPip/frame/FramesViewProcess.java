/*
 * A plain View that paints its held bitmap stretched into the rectangle set by its public
 * viewWidth and viewHeight fields, and can recycle that bitmap.
 */
package com.garrebex.photocollageeditor.frameart.framoPip.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import frames.FrameResource;

public class FramesViewProcess extends View {
    public int viewWidth;
    public int viewHeight;
    private Bitmap bitmap = null;

    private boolean isLoaded = false;
    private Context context;
    Matrix matrix = new Matrix();

    Paint paint = new Paint();

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // Recycle the bitmap
    public  void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Nulling the field after recycling means onDraw skips drawing and getBitmap returns null
        // rather than freed pixels.
        bitmap = null;
    }

    public FrameResource getCurrentRes() {
        return null;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            // With no height set, the bitmap is drawn as a square with sides of viewWidth; if the
            // width is also 0 the rectangle is empty and nothing shows.
            if ( viewHeight == 0) {
                viewHeight = viewWidth;
            }
            canvas.drawBitmap(bitmap, null,new Rect(0,0,viewWidth,viewHeight), paint);
        }
    }
}
