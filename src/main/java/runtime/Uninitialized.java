/*
 * VALUE is the only instance; the private constructor allows no other.
 */
package runtime;

/**
 * Marks a lazy value that has not been computed yet, so null stays a valid computed value.
 */
final class Uninitialized {
    static final Uninitialized VALUE = new Uninitialized();

    private Uninitialized() {
    }
}
