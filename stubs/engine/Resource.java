// Stand-in for the image-loading library's engine Resource (outside code that can't be had here): a loaded resource that can be released.
package engine;

public interface Resource {
    /** Releases the resource; it must not be used afterwards. */
    void recycle();
}
