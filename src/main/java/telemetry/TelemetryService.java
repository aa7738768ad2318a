package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import clientcore.ClientConfig;
import clientcore.TelemetryOptions;
import features.ClientFeatures;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

/**
 * Cliente enlazado al servicio IClientTelemetryService de Google Play services.
 */
public final class TelemetryService extends com.google.android.gms.common.internal.c_2 {

    /**
     * Kept for the lifetime of this client and turned into a Bundle with toBundle.
     */
    private final TelemetryOptions telemetryApi;

    public TelemetryService(Context context, Looper looper, ClientConfig clientSettings, TelemetryOptions telemetryApi, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.telemetryApi = telemetryApi;
    }

    @Override
    protected final Bundle A() {
        return telemetryApi.toBundle();
    }

    @Override
    protected final String E() {
        // This descriptor must match the string passed to queryLocalInterface, or a same-process
        // binder would not be found.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int h() {
        return 203400000;
    }

    @Override
    protected final IInterface s(IBinder iBinder) {
        // A null binder gives no interface.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local object. Otherwise the binder is wrapped
        // in a new TelemetryServiceProxy.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return (iInterface instanceof TelemetryServiceProxy)
                ? (TelemetryServiceProxy) iInterface
                : new TelemetryServiceProxy(iBinder);
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean I() {
        return true;
    }

    @Override
    public final Feature[] v() {
        return ClientFeatures.ALL;
    }
}
