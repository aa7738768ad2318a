package foreground;

import androidx.lifecycle.LifecycleObserver;

/**
 * The app's observer of the process lifecycle.
 */
public interface ForegroundObserver extends LifecycleObserver {
}
