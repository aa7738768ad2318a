/*
 * An ImageView subclass with only the inflation constructor and no behaviour of its own.
 */
package com.garrebex.photocollageeditor.module.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of one list cell.
 */
public class BorderImageView extends ImageView {

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
