package app.ads;

/**
 * Representa la fuente de anuncio
 */
public interface AdSource {

    String getId();

    /**
     * Recibe las impresiones de un anuncio.
     */
    public interface ImpressionListener {
        void onImpression(AdSource source, String id);
    }

    /**
     * A click callback gets only the source, with no id.
     */
    public interface ClickListener {
        /**
         * Este metodo es invocado cuando se produce un clic en el anuncio.
         */
        void onClick(AdSource source);
    }
}
