/*
 * Contract for decoding a source object into a Resource at a target width and height.
 */
package load;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder {
    String getId();

    Resource decode(Object source, int width, int height) throws IOException;
}
