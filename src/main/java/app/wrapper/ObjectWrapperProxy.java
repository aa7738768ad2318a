/*
 * Wraps an IBinder of another process and returns it unchanged from asBinder, so the binder can be
 * passed on as an ObjectWrapper.
 */
package app.wrapper;

import android.os.IBinder;

/**
 * Proxy for an ObjectWrapper living behind a binder of another process.
 */
public class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
