package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Representa el contenedor del anuncio.
 */
public final class AdContainer extends RelativeLayout {

    /**
     * Adds no behaviour to RelativeLayout. It can only be built from code.
     */
    public AdContainer(Context context) {
        super(context);
    }
}
