/*
 * Sets up the process when it starts: installs Bootstrap, starts the mobile ads SDK, stores a
 * singleton and sorts the device into low, medium or high memory by heap class. It also holds one
 * shared bitmap for handing an image between screens. App-open ads go through the inner
 * AppOpenAdManager: showAppOpenAd hands off to showAd, which shows a loaded ad under four hours
 * old or otherwise calls the listener at once. Whether the ad ends, fails or is skipped, the
 * manager then loads the next one.
 */
package com.garrebex.photocollageeditor.frameart.MyPhotoPackage.Application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import adsetup.SetupListener;
import adsetup.SetupStatus;

import ads.ContentCallback;
import ads.LoadError;
import ads.LoadRequest;
import ads.ShowError;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import boot.Bootstrap;

import com.garrebex.photocollageeditor.R;
import com.google.android.gms.ads.MobileAds;

import foreground.ForegroundObserver;

import java.util.Date;

import openad.OpenAppAd;

public class PhotoFrameApplication extends Application implements Application.ActivityLifecycleCallbacks, ForegroundObserver {
    static Context appContext;
    /**
     * After onCreate, exactly one of the three memory flags is true, taken from the per-app heap
     * limit in megabytes.
     */
    public static boolean lowMemory;
    public static boolean mediumMemory;
    public static boolean highMemory;
    /**
     * One bitmap passed between screens; LoveFrameActivity reads it when it has no image and
     * clears it when it is destroyed.
     */
    private static Bitmap cachedBitmap;
    int memoryClass;

    private Activity currentActivity;

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static PhotoFrameApplication instance;
    public static PhotoFrameApplication getInstance() {
        return instance;
    }
    private AppOpenAdManager adManager;

    public  static Bitmap getCachedBitmap() {
        return cachedBitmap;
    }
    public static void setCachedBitmap(Bitmap cachedBitmap) {
        // Only clearing with null recycles the old bitmap; passing a new bitmap replaces the
        // reference without recycling the previous one, so whoever holds that one stays
        // responsible for it.
        if (cachedBitmap == null && PhotoFrameApplication.cachedBitmap != null) {
            if ( !PhotoFrameApplication.cachedBitmap.isRecycled()) {
                PhotoFrameApplication.cachedBitmap.recycle();
            }
            PhotoFrameApplication.cachedBitmap = null;
        }
        PhotoFrameApplication.cachedBitmap = cachedBitmap;
    }
    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnAdFinishedListener {
        void onAdFinished();
    }

    public void showAppOpenAd(Activity activity, final OnAdFinishedListener listener) {
        // We wrap the showAd method in the ad manager to handle all logic
        adManager.showAd(activity, listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only update currentActivity if we are NOT showing an ad.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }
    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        Bootstrap.install(this);

        appContext = getApplicationContext();
        MobileAds.initialize(this, new SetupListener() {
            @Override
            public void onSetupComplete(SetupStatus initializationStatus) {

            }
        });
        instance = this;
        // Registers as a process lifecycle observer so the ON_START method runs whenever the app
        // as a whole comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();

        ActivityManager activityManager = (ActivityManager)(getApplicationContext().getSystemService(ACTIVITY_SERVICE));
        memoryClass = activityManager.getMemoryClass();
        // Example: a memory class of 32 gives lowMemory, 48 gives mediumMemory and 64 gives
        // highMemory, because the ranges up to 32, 33 to 63 and 64 and up do not overlap.
        lowMemory = activityManager.getMemoryClass() <= 32;
        mediumMemory = activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64;
        highMemory = activityManager.getMemoryClass() >= 64;

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // A method to know when the application became foreground
    }

    /**
     * Holds at most one loaded ad; the loading flag stops overlapping requests and the showing
     * flag stops a second show while one is on screen.
     */
    private class AppOpenAdManager {
        private OpenAppAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0L;

        private boolean isAdAvailable() {
            // An ad counts as usable only within four hours of loading; an older one is treated as
            // missing, so showAd skips it and loadAd fetches a replacement.
            return appOpenAd != null && wasLoadedWithin(4L);
        }

        private void loadAd(Context context) {
            // Returns early while a request is in flight or a fresh ad is already held, so
            // repeated calls start at most one load.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            LoadRequest request = new LoadRequest.Builder().build();

            OpenAppAd.load(
                    context,
                    context.getString(R.string.admob_open_ad),
                    request,
                    1,
                    new OpenAppAd.LoadCallback() {
                        @Override
                        public void onFailedToLoad(LoadError loadAdError) {
                            // Clearing the flag on failure lets the next showAd try again; no ad
                            // is stored, so isAdAvailable stays false.
                            isLoadingAd = false;
                        }

                        @Override
                        public void onLoaded(Object ad) {
                            handleLoadedAd((OpenAppAd) ad);
                        }

                        public void handleLoadedAd(OpenAppAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                        }
                    });
        }

        private boolean wasLoadedWithin(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            // Example: four hours is 4 × 3,600,000 = 14,400,000 ms; an ad loaded 14,399,999 ms ago
            // still counts, and one loaded 14,400,000 ms ago does not.
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private void showAd(final Activity activity, final OnAdFinishedListener onAdFinishedListener) {
            // A call made while an ad is showing returns without calling its listener, so that
            // caller is never notified.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // CRITICAL: Call the callback even if the ad isn't ready
                // otherwise your app will stay on the Splash screen forever.
                onAdFinishedListener.onAdFinished();
                // This load is for the next call; the listener has already run, so navigation does
                // not wait for it.
                loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");

            ContentCallback fullScreenContentCallback =
                    new ContentCallback() {
                        @Override
                        public void onDismissed() {
                            // Dropping the shown ad makes isAdAvailable false, so the same ad is
                            // never shown twice and loadAd's guard does not block the reload
                            // below.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            // Call the callback to move on
                            onAdFinishedListener.onAdFinished();
                            loadAd(activity);
                        }

                        @Override
                        public void onFailedToShow(ShowError adError) {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            // Even on failure, move to the next screen
                            onAdFinishedListener.onAdFinished();

                            loadAd(activity);
                        }

                        @Override
                        public void onShowed() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    };
            appOpenAd.setContentCallback(fullScreenContentCallback);
            // Set before show so that onActivityStarted ignores the activity the ad opens and a
            // showAd call made meanwhile returns early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

}
