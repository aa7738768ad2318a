/*
 * Contract for turning one Resource into another at a target size, named by an id.
 */
package load;

import engine.Resource;

public interface Transformation {
    String getId();

    Resource transform(Resource resource, int width, int height);
}
