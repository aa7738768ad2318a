/*
 * Contract for writing an object to an OutputStream, returning a boolean, with a string id.
 */
package load;

import java.io.OutputStream;

public interface Encoder {
    boolean encode(Object data, OutputStream os);

    String getId();
}
