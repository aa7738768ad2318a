// Stand-in for the ads SDK's start-up entry (an ad service, not rebuilt here): setup always
// completes at once, with no ad network behind it.
package com.google.android.gms.ads;

import android.content.Context;

import adsetup.SetupListener;
import adsetup.SetupStatus;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, SetupListener listener) {
        if (listener != null) {
            listener.onSetupComplete(new SetupStatus());
        }
    }
}
