package runtime;

import java.io.Serializable;

import functions.Producer;

final class SynchronizedLazy implements Lazy, Serializable {
    private Producer initializer;
    private final Object lock;
    /**
     * Volatile so the unlocked read in getValue sees a fully published value.
     */
    private volatile Object value;

    public SynchronizedLazy(Producer initializer, Object lock) {
        jvm.Checks.requireNonNullParam(initializer, "initializer");
        this.initializer = initializer;
        this.value = Uninitialized.VALUE;
        // A null lock means the instance's own monitor is used.
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazy(Producer initializer, Object lock, int mask, jvm.ConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return this.value != Uninitialized.VALUE;
    }

    @Override
    public Object getValue() {
        Object result;
        Object current = this.value;
        Uninitialized uninitialized = Uninitialized.VALUE;
        // Fast path: once initialized, no locking is needed.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            // Re-check under the lock, because another thread may have initialized it meanwhile.
            result = this.value;
            if (result == uninitialized) {
                Producer function = this.initializer;
                jvm.Checks.requireNonNull(function);
                // If produce throws, value stays uninitialized and a later call runs the
                // initializer again.
                result = function.produce();
                this.value = result;
                // Dropping the initializer lets what it captures be collected; it never runs
                // twice.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
