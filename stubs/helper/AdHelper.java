// Stand-in for the interstitial ad helper of the ad service (not rebuilt here): no interstitial
// can load, so every show reports the ad closed at once.
package helper;

import android.app.Activity;

public final class AdHelper {

    private static final AdHelper INSTANCE = new AdHelper();

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    private AdHelper() {
    }

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, OnAdClosedListener listener) {
        listener.onAdClosed();
    }
}
