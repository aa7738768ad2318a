/*
 * getValue returns Object, so callers cast it to the type they expect.
 */
package runtime;

/**
 * A value computed on first access and kept afterwards.
 */
public interface Lazy {
    Object getValue();
}
