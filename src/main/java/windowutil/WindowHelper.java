/*
 * Static helper that sets full-screen flags on an activity's decor view, keeping layout stable
 * while the bars are hidden.
 */
package windowutil;

import android.app.Activity;
import android.view.View;

public final class WindowHelper {

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private WindowHelper() {
    }

    /**
     * Hides the system bars until the user swipes them back.
     */
    public static void applyImmersive(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
