package runtime;

import functions.Producer;

abstract class LazyFactory {
    public static Lazy create(Producer initializer) {
        jvm.Checks.requireNonNullParam(initializer, "initializer");
        // Mask bit 2 discards the lock argument, so the lazy locks on itself.
        return new SynchronizedLazy(initializer, null, 2, null);
    }

}
