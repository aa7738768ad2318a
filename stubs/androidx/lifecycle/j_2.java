// Stand-in for the lifecycle library's process lifecycle owner (outside code, here under its
// short name): the process counts as started while any activity is started; its observers get
// ON_START when the first activity starts and ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class j_2 implements LifecycleOwner {

    private static final j_2 OWNER = new j_2();
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int started;
    private boolean installed;

    private j_2() {
    }

    public static j_2 n() {
        return OWNER;
    }

    public ProcessLifecycle x() {
        return lifecycle;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public static void install(Context context) {
        if (OWNER.installed) {
            return;
        }
        OWNER.installed = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (OWNER.started++ == 0) {
                    OWNER.lifecycle.move(Lifecycle.Event.ON_START, Lifecycle.State.STARTED);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--OWNER.started == 0) {
                    OWNER.lifecycle.move(Lifecycle.Event.ON_STOP, Lifecycle.State.CREATED);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public final class ProcessLifecycle extends Lifecycle {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private final List<LifecycleEventObserver> dispatchers = new ArrayList<>();
        private State state = State.CREATED;

        /**
         * Registers the observer; its @OnLifecycleEvent methods are called from then on.
         */
        public void a(LifecycleObserver observer) {
            addObserver(observer);
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            dispatchers.add(Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            int index = observers.indexOf(observer);
            if (index >= 0) {
                observers.remove(index);
                dispatchers.remove(index);
            }
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void move(Event event, State next) {
            state = next;
            for (LifecycleEventObserver dispatcher : new ArrayList<>(dispatchers)) {
                dispatcher.onStateChanged(j_2.this, event);
            }
        }
    }
}
