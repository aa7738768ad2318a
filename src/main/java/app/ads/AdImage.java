package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Subclasses supply the image's drawable, URI, scale and pixel size.
 */
public abstract class AdImage {

    public AdImage() {
    }

    /**
     * Obtiene el objeto Drawable de la imagen.
     */
    public abstract Drawable getDrawable();

    /**
     * Obtiene la URI de la imagen.
     */
    public abstract Uri getUri();

    /**
     * Obtiene la escala de la imagen.
     */
    public abstract double getScale();

    /**
     * Obtiene el ancho de la imagen.
     */
    public abstract int getWidth();

    /**
     * Obtiene la altura de la imagen.
     */
    public abstract int getHeight();
}
