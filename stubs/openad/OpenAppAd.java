// Stand-in for the ads SDK's app open ad (an ad service, not rebuilt here): a load is filled with
// a blank ad on the main thread, and showing it reports shown, then dismissed, with nothing drawn.
package openad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.ContentCallback;
import ads.LoadError;
import ads.LoadRequest;

public class OpenAppAd {

    private ContentCallback contentCallback;

    public abstract static class LoadCallback {
        public abstract void onFailedToLoad(LoadError error);

        public abstract void onLoaded(Object ad);
    }

    /**
     * adUnitId, request and orientation are ignored, and onFailedToLoad is never called; the ads
     * SDK uses these to fetch an ad, and its load can fail.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, int orientation, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(new OpenAppAd());
            }
        });
    }

    public void setContentCallback(ContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShowed();
            contentCallback.onDismissed();
        }
    }
}
