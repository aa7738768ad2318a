/*
 * Holds shared string keys; the private constructor stops instantiation.
 */
package helper;

public final class Constants {

    /**
     * Intent extra with the path of a saved image.
     */
    public static final String IMAGE_PATH = "image_path";

    private Constants() {
    }
}
