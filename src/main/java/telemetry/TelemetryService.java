/*
 * Supplies GmsClient with the descriptor, start action, minimum APK version, features and request
 * extras needed to bind to Play services' IClientTelemetryService. The received binder becomes a
 * TelemetryServiceProxy, which is the type TelemetryOperation casts getService() to before calling
 * logTelemetry. The options given at construction are turned into the Bundle returned as request
 * extras.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import clientcore.ClientConfig;
import clientcore.GmsClient;
import clientcore.TelemetryOptions;
import features.ClientFeatures;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

/**
 * Cliente enlazado al servicio IClientTelemetryService de Google Play services.
 */
public final class TelemetryService extends GmsClient {

    private final TelemetryOptions options;

    public TelemetryService(Context context, Looper looper, ClientConfig clientSettings, TelemetryOptions options, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // Throws NullPointerException if this service was built with null options.
        return options.toBundle();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // If this process already answers the descriptor with a TelemetryServiceProxy, that object
        // is reused; otherwise the binder is wrapped in a new proxy.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return (iInterface instanceof TelemetryServiceProxy)
                ? iInterface
                : new TelemetryServiceProxy(iBinder);
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ClientFeatures.ALL;
    }
}
