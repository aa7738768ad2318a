package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adsdk.AdMediaContent;

/**
 * Un contenedor para las vistas de anuncios nativo.
 */
public class NativeAdView extends FrameLayout {

    /**
     * Tipo de escalar usada para la vista imagen.
     */
    private ImageView.ScaleType scaleType;

    /**
     * Construye una nueva instancia de la vista de anuncios nativo.
     */
    public NativeAdView(Context context) {
        // Only a Context constructor exists, so the view cannot be inflated from XML attributes.
        super(context);
    }

    /**
     * Establece el tipo de escalar usado cuando se muestra la imagen del anuncio.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Only stored. This call does not relayout or redraw.
        this.scaleType = scaleType;
    }

    /**
     * Recibe el contenido multimedia del anuncio; no hace nada.
     */
    public void setMediaContent(AdMediaContent mediaContent) {
    }
}
