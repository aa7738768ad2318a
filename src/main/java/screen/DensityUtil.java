/*
 * Converts dp to pixels and reads screen sizes from the display metrics; the dp sizes divide
 * pixels by density and drop the fraction.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded: at density 2, 10 dp gives 20 px.
     */
    public static int toPixels(Context context, float dp) {
        // The 0.5 added before the cast rounds to nearest: 15 dp at density 1.5 is 22.5, giving
        // 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen height in dp.
     */
    public static int getScreenHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 1920 px at density 2.625 is 731.43 dp, truncated to 731.
        return (int) (dm.heightPixels / dm.density);
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Truncated the same way: 1080 px at 2.75 gives 392.
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * Display height in px.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
