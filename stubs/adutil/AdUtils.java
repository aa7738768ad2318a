// Stand-in for the ads switch of the ad service (not rebuilt here): ads are on, and nothing turns
// them off.
package adutil;

import android.content.Context;

public final class AdUtils {

    private AdUtils() {
    }

    public static boolean isAdEnabled(Context context) {
        return true;
    }
}
