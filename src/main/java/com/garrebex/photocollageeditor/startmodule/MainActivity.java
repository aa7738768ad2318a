/*
 * Opens the system content picker for any image and passes the chosen content URI to
 * LoveFrameActivity, as a string under the "uri" extra.
 */
package com.garrebex.photocollageeditor.startmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import com.garrebex.photocollageeditor.R;
import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;

/**
 * Home screen: picks a photo and opens it in the frame editor.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The result returns to onActivityResult with this request code.
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without an image, opens nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent edit = new Intent(this, LoveFrameActivity.class);
            // The URI travels as a string, so the receiver has to parse it back into a Uri.
            edit.putExtra("uri", data.getData().toString());
            startActivity(edit);
        }
    }
}
