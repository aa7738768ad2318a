/*
 * Keeps two colours and a gradient direction, and builds a fresh GradientDrawable from them on
 * every request, so no drawable is shared between the views that use this entry.
 */
package bgsource;

import android.graphics.drawable.GradientDrawable;

import resource.BackgroundSource;

/**
 * A two-colour gradient background entry.
 */
public class ArgbBackgroundDrawableItem extends BackgroundSource {

    private final int startColor;
    private final int endColor;
    private final GradientDrawable.Orientation orientation;

    public ArgbBackgroundDrawableItem(int startColor, int endColor,
                                      GradientDrawable.Orientation orientation) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.orientation = orientation;
    }

    /**
     * A new drawable each call: callers set its bounds and keep it as a view background.
     */
    public GradientDrawable getDrawable() {
        // The start colour comes first in the array, so it sits at the starting end of the
        // orientation.
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }
}
