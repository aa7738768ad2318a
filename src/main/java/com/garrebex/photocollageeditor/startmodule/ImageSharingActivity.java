/*
 * Decodes the image file named by the Constants.IMAGE_PATH extra at full size into the image view.
 * The share button opens a chooser for an ACTION_SEND intent that carries a file URI of the same
 * path.
 */
package com.garrebex.photocollageeditor.startmodule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.garrebex.photocollageeditor.R;

import helper.Constants;

import java.io.File;

/**
 * Shows the saved image at the path it is given, with a button that shares it. A missing or
 * unreadable path shows nothing and shares nothing.
 */
public class ImageSharingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_sharing);
        final String path = getIntent().getStringExtra(Constants.IMAGE_PATH);
        // A full-size decode with no sampling, so a large file costs its full pixel memory.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        View share = findViewById(R.id.btn_share);
        if (bitmap == null) {
            // The disabled button is never given a click listener.
            share.setEnabled(false);
            return;
        }
        ((ImageView) findViewById(R.id.img_shared)).setImageBitmap(bitmap);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                // path is final so the listener can use it, and the URI points at the same file
                // decoded above.
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
