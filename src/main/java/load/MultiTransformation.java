/*
 * Chains transformations in constructor order, feeding each output into the next, and names the
 * chain by joining the member ids. The joined id is built on the first getId call and cached.
 */
package load;

import java.util.Arrays;
import java.util.Collection;

import engine.Resource;

public class MultiTransformation implements Transformation {
    private String id;
    private final Collection<Transformation> transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty argument list is rejected with IllegalArgumentException.
        if (transformations.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList is a fixed-size view backed by the passed array, not a copy.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public String getId() {
        if (this.id == null) {
            StringBuilder sb = new StringBuilder();
            for (Transformation transformation : this.transformations) {
                sb.append(transformation.getId());
            }
            this.id = sb.toString();
        }
        return this.id;
    }

    @Override
    public Resource transform(Resource resource, int width, int height) {
        Resource transformed = null;
        Resource current = resource;
        for (Transformation transformation : this.transformations) {
            transformed = transformation.transform(current, width, height);
            // release intermediate results that are neither the input nor the new output
            if (!(current == null || current.equals(resource) || current.equals(transformed))) {
                current.recycle();
            }
            current = transformed;
        }
        return transformed;
    }
}
