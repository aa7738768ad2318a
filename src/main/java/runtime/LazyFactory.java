/*
 * Creates a Lazy backed by SynchronizedLazy; mask 2 makes that constructor drop the lock argument,
 * so the instance locks on itself.
 */
package runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

abstract class LazyFactory {
    public static Lazy create(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy(initializer, null, 2, null);
    }

}
