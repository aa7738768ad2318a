package app.ads;

import adsdk.AdVideoOptions;

/**
 * Configura los anuncios.
 */
public final class AdOptions {

    /**
     * All values are copied from the Builder when it is built. Later Builder changes do not affect
     * this object.
     */
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final int requestedImageFormat;

    /**
     * Null unless setMediaDirection was called, since the Builder constructor leaves it unset.
     */
    private final AdVideoOptions mediaDirection;

    private final boolean muteVideo;
    private final boolean startMuted;
    private final boolean returnUrlsOnly;

    /**
     * Crea el objeto AdOptions.
     */
    AdOptions(Builder builder) {
        // Each value is read through the Builder's static read helpers.
        muteVideo = Builder.readMuteVideo(builder);
        adChoicesPlacement = Builder.readAdChoicesPlacement(builder);
        mediaAspectRatio = Builder.readMediaAspectRatio(builder);
        startMuted = Builder.readStartMuted(builder);
        requestedImageFormat = Builder.readRequestedImageFormat(builder);
        mediaDirection = Builder.readMediaDirection(builder);
        returnUrlsOnly = Builder.readReturnUrlsOnly(builder);
    }

    /**
     * Obtiene el formato de imagen solicitado.
     */
    public int getRequestedImageFormat() {
        return this.requestedImageFormat;
    }

    /**
     * Obtiene la posicion de la etiqueta de "Anuncio selecto".
     */
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    /**
     * Obtiene la proporcion de aspecto preferido del video.
     */
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public AdVideoOptions getMediaDirection() {
        return mediaDirection;
    }

    /**
     * Obtiene el indicador de silencio inicial.
     */
    public boolean isStartMuted() {
        return startMuted;
    }

    /**
     * Obtiene el indicado de saber si se silencia el audio del video.
     */
    public boolean isMuteVideo() {
        return muteVideo;
    }

    /**
     * Indica si se solicitan solo las direcciones URL de imagen.
     */
    public final boolean isReturnUrlsOnly() {
        // Reflects whatever was passed to setReturnUrlsOnly.
        return returnUrlsOnly;
    }

    /**
     * Construye un AdOption.
     */
    public static final class Builder {
        private int adChoicesPlacement;
        private int requestedImageFormat;
        private int mediaAspectRatio;

        private AdVideoOptions mediaDirection;

        private boolean startMuted;
        private boolean muteVideo;
        private boolean returnUrlsOnly;

        /**
         * Package-private readers used only by the AdOptions constructor.
         */
        static int readRequestedImageFormat(Builder builder) {
            return builder.requestedImageFormat;
        }

        static int readAdChoicesPlacement(Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int readMediaAspectRatio(Builder builder) {
            return builder.mediaAspectRatio;
        }

        static AdVideoOptions readMediaDirection(Builder builder) {
            return builder.mediaDirection;
        }

        static boolean readStartMuted(Builder builder) {
            return builder.startMuted;
        }

        static boolean readMuteVideo(Builder builder) {
            return builder.muteVideo;
        }

        static boolean readReturnUrlsOnly(Builder builder) {
            return builder.returnUrlsOnly;
        }

        /**
         * Contructor por default.
         */
        public Builder() {
            this.muteVideo = false;
            // These defaults, -1, 0 and 1, stay in place if the matching setter is never called.
            // No setter checks its value.
            this.adChoicesPlacement = -1;
            this.mediaAspectRatio = 0;
            this.startMuted = false;
            this.requestedImageFormat = 1;
            this.returnUrlsOnly = false;
        }

        /**
         * Construye una instancia del objeto AdOptions.
         */
        public AdOptions build() {
            // Each call returns a new snapshot, so one Builder can produce several AdOptions.
            return new AdOptions(this);
        }

        /**
         * Establece las preferencias para los formatos de imagen del anuncio.
         */
        public Builder setRequestedImageFormat(int requestedImageFormat) {
            this.requestedImageFormat = requestedImageFormat;
            return this;
        }

        /**
         * Establece preferencias para colocar la etiqueta "Anuncio selecto" en el anuncio.
         */
        public Builder setAdChoicesPlacement(int position) {
            this.adChoicesPlacement = position;
            return this;
        }

        /**
         * Establece las preferencias para la mediaAspectRatio del anuncio.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        /**
         * Establece si desea que los recursos de imagen sean solo URL.
         */
        public Builder setReturnUrlsOnly(boolean returnUrlsOnly) {
            this.returnUrlsOnly = returnUrlsOnly;
            return this;
        }

        /**
         * Establece si los videos empiezan silenciados.
         */
        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /**
         * Establece la preferencia de si desea silenciar los videos que se muestran en el anuncio.
         */
        public Builder setMuteVideo(boolean muteVideo) {
            this.muteVideo = muteVideo;
            return this;
        }

        public Builder setMediaDirection(AdVideoOptions mediaDirection) {
            this.mediaDirection = mediaDirection;
            return this;
        }
    }
}
