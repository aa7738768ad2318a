/*
 * A frame-editing screen that saves the finished image as a JPEG in Downloads, then shows an ad
 * and opens the sharing screen with the saved file's path. When it has no image of its own, it
 * uses the bitmap cached on the application, and it clears that cache when it is destroyed.
 */
package com.garrebex.photocollageeditor.frameart.MyPhotoPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import adutil.AdUtils;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.Application.PhotoFrameApplication;
import com.garrebex.photocollageeditor.startmodule.ImageSharingActivity;

import helper.AdHelper;
import helper.Constants;

import java.util.ArrayList;

import storage.ImageSaver;
import storage.SaveListener;
import storage.SaveLocation;

import app.template.frame.TemplateFrameActivity;

public class LoveFrameActivity extends TemplateFrameActivity {

    private Bitmap pendingBitmap;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onShareReady(Bitmap bmp) {
        // Kept so that whichever save callback runs can recycle it; the caller must not draw or
        // reuse bmp after handing it over here.
        pendingBitmap = bmp;
        ImageSaver.save(
                this,
                bmp,
                SaveLocation.DOWNLOADS,
                getString(R.string.app_name),
                Bitmap.CompressFormat.JPEG,
                new SaveListener() {
                    @Override
                    // When Save Success call the below
                    public void onSaved(final String filePath, Uri savedUri) {
                        if (pendingBitmap != null && !pendingBitmap.isRecycled()) {
                            pendingBitmap.recycle();
                        }
                        pendingBitmap = null;
                        // Recycling and onSaveFinished both happen before the ad is requested, so
                        // the bitmap's memory is already freed while the ad is on screen.
                        onSaveFinished();

                        AdHelper.getInstance().showAd(LoveFrameActivity.this, new AdHelper.OnAdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                // New Intent to the sharing activity
                                Intent shareIntent = new Intent(LoveFrameActivity.this, ImageSharingActivity.class);
                                // The sharing screen gets the saved file path rather than the
                                // bitmap, which has already been recycled by this point.
                                shareIntent.putExtra(Constants.IMAGE_PATH, filePath);
                                startActivity(shareIntent);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        if (pendingBitmap != null && !pendingBitmap.isRecycled()) {
                            pendingBitmap.recycle();
                        }
                        pendingBitmap = null;
                        onSaveFinished();
                    }
                }
        );
        Log.i("Test", "save Picture");
    }

    @Override
    public void onNoImage() {
        super.onNoImage();
        // A fresh list replaces whatever the base class held; it stays empty when nothing is
        // cached.
        this.bitmapList = new ArrayList<>();
        Bitmap bitmap = PhotoFrameApplication.getCachedBitmap();
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }
    }

    @Override
    public boolean hasAd() {
        return AdUtils.isAdEnabled(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null recycles the cached bitmap, so the image left there for this screen is
        // freed once the screen closes.
        PhotoFrameApplication.setCachedBitmap(null);
    }
}
