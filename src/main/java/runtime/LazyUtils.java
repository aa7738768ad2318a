/*
 * Public entry point that forwards lazy(initializer) to LazyFactory.create.
 */
package runtime;

import kotlin.jvm.functions.Function0;

public abstract class LazyUtils extends LazyFactory {
    public static Lazy lazy(Function0 initializer) {
        return LazyFactory.create(initializer);
    }

}
