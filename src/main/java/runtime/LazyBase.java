package runtime;

/**
 * Base of LazyUtils; holds no members.
 */
public abstract class LazyBase {
}
