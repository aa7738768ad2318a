package app.ads;

import java.util.List;

import adsdk.AdVideoController;

/**
 * Contiene los datos de un anuncio nativo (titulo, descripcion, imagenes, etc.).
 */
public abstract class NativeAd {

    /**
     * Construye un objeto NativeAd.
     */
    public NativeAd() {
    }

    /**
     * Obtiene el lema principal de la ubicacion de este anuncio nativo.
     */
    public abstract String getTitle();

    /**
     * Obtiene el titulo del texto del cuerpo de un anuncio nativo.
     */
    public abstract String getBody();

    /**
     * Obtiene el titulo CallToAction de un anuncio nativo.
     */
    public abstract String getCallToAction();

    /**
     * Obtiene el anunciante de un anuncio nativo.
     */
    public abstract String getAdvertiser();

    /**
     * Obtiene el objeto AdImage de un anuncio nativo.
     */
    public abstract AdImage getImage();

    /**
     * Obtiene una lista de objetos AdImage de un anuncio nativo.
     */
    public abstract List getImages();

    /**
     * Obtiene el valor del recurso de la tienda de un anuncio nativo.
     */
    public abstract String getStore();

    /**
     * Obtiene el valor del recurso de calificacion de estrellas de un anuncio nativo.
     */
    public abstract Double getStarRating();

    /**
     * Obtiene el valor del recurso de precio de un anuncio nativo.
     */
    public abstract String getPrice();

    /**
     * Obtiene un controlador de video.
     */
    public abstract AdVideoController getVideoController();

    /**
     * Obtiene los datos extra del anuncio.
     */
    public abstract Object getExtras();

    /**
     * Interfaz que deben implementar los clientes.
     */
    public interface Listener {

        /**
         * Este metodo se llama cuando un anuncio nativo se carga correctamente.
         */
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
