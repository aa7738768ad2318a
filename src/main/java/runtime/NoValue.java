/*
 * Singleton value; the private constructor keeps INSTANCE the only instance.
 */
package runtime;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

    private NoValue() {
    }
}
