/*
 * Bitmap decode preferences; DEFAULT is an alias for PREFER_RGB_565.
 */
package load;

public enum DecodeFormat {
    @Deprecated
    ALWAYS_ARGB_8888,
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    
    public static final DecodeFormat DEFAULT = PREFER_RGB_565;
}
