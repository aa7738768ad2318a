/*
 * Shows the splash layout, waits six seconds, then asks the application to run its app-open ad and
 * opens MainActivity once that ad flow reports it is done. The splash then finishes so it leaves
 * the back stack. If the application object is not a PhotoFrameApplication, it opens MainActivity
 * straight away with no ad.
 */
package com.garrebex.photocollageeditor;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.Application.PhotoFrameApplication;
import com.garrebex.photocollageeditor.startmodule.MainActivity;

public class SplashActivity extends BaseActivity {

    PhotoFrameApplication photoApp;
    /**
     * Created on the thread that builds the activity, which is the main thread, so the delayed
     * runnable runs where starting activities is allowed.
     */
    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        //Disable back press
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        photoApp = PhotoFrameApplication.getInstance();

        startDelayedNavigation();
    }

    @Override
    protected void onDestroy() {
        // a recreated splash posts its own navigation
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startDelayedNavigation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Application app = getApplication();

                if (app instanceof PhotoFrameApplication) {
                    ((PhotoFrameApplication) app).showAppOpenAd(SplashActivity.this, new PhotoFrameApplication.OnAdFinishedListener() {
                        @Override
                        public void onAdFinished() {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 6000);
    }
}
