package app.wrapper;

import android.os.IBinder;

/**
 * Proxy for an ObjectWrapper living behind a binder of another process.
 */
public class d_2 implements ObjectWrapper {
    private final IBinder remote;

    public d_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
