/*
 * Computes a value at most once per successful run with double-checked locking. value holds the
 * Uninitialized.VALUE sentinel until the initializer succeeds; reads after that need no lock
 * because the field is volatile.
 */
package runtime;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SynchronizedLazy implements Lazy, Serializable {
    private Function0 initializer;
    private final Object lock;
    private volatile Object value;

    public SynchronizedLazy(Function0 initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = Uninitialized.VALUE;
        // With no lock given, the instance locks on itself.
        this.lock = lock == null ? this : lock;
    }

    /**
     * Bit 2 of mask set means the lock argument is ignored and treated as null.
     */
    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return this.value != Uninitialized.VALUE;
    }

    @Override
    public Object getValue() {
        Object result;
        Object current = this.value;
        // Fast path: an already computed value is returned without taking the lock.
        if (current != Uninitialized.VALUE) {
            return current;
        }
        synchronized (this.lock) {
            // Read again under the lock, since another thread may have finished the initializer
            // after the first check.
            result = this.value;
            if (result == Uninitialized.VALUE) {
                Function0 function = this.initializer;
                Intrinsics.checkNotNull(function);
                // If invoke throws, value stays uninitialized and a later call runs the
                // initializer again.
                result = function.invoke();
                this.value = result;
                // Releasing the initializer lets anything it captured be garbage collected.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Does not trigger the initializer; an uninitialized instance prints a fixed message.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
