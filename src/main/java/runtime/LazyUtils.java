package runtime;

import functions.Producer;

public abstract class LazyUtils extends LazyFactory {
    /**
     * Returns a lazy that synchronizes on itself; see LazyFactory.create.
     */
    public static Lazy lazy(Producer initializer) {
        return LazyFactory.create(initializer);
    }

}
