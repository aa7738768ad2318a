/*
 * Screen-size helpers kept as static state and functions: a tablet flag that stays false until
 * initLayoutMode runs, an aspect-ratio test, and a table of output widths by size name.
 */
package config;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class LayoutConfig {

    /**
     * Set by initLayoutMode: true when the smallest screen side is 600 dp or more.
     */
    public static boolean isTablet = false;

    private LayoutConfig() {
    }

    public static void initLayoutMode(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // smallestScreenWidthDp is the short side in dp, so the result does not change with
        // rotation.
        isTablet = config.smallestScreenWidthDp >= 600;
    }

    /**
     * True for screens whose long side is at least twice the short side.
     */
    public static boolean isWideScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // 2160x1080 is exactly 2:1 and counts. 1920x1080 does not, because 1920 < 2160.
        return longSide >= shortSide * 2;
    }

    /**
     * Output width in px for a size name: "small" 612, "large" 1280, anything else ("middle") 960.
     */
    public static int getOutputWidth(String size) {
        if ("small".equals(size)) {
            return 612;
        }
        if ("large".equals(size)) {
            return 1280;
        }
        // null also falls through to here, because equals is called on the literal.
        return 960;
    }
}
