// Stand-in for Play services' GmsClient (outside code that can't be had here): binds to a Play services service and keeps its interface.
package clientcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import api.ServiceApi;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

public abstract class GmsClient implements ServiceApi.ConnectedClient {
    private final Context context;
    private final ConnectionListener connectionListener;
    private final ConnectionFailureListener failureListener;
    private volatile IInterface service;

    /**
     * looper, serviceId and clientConfig are ignored here.
     */
    protected GmsClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    /** Extra arguments for the service. */
    protected abstract Bundle getGetServiceRequestExtraArgs();

    /** The service interface descriptor. */
    protected abstract String getServiceDescriptor();

    /** Minimum Play services version. */
    public abstract int getMinApkVersion();

    /** Turns the bound binder into the service interface. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    /** The action of the service to bind. */
    protected abstract String getStartServiceAction();

    protected abstract boolean getUseDynamicLookup();

    public abstract Feature[] getApiFeatures();

    /**
     * Binds the Play services service for getStartServiceAction(). A refused bind or a null binder
     * is reported to the failure listener; otherwise the connection listener runs with getService()
     * set.
     */
    @Override
    public void connect() {
        // Unlike Play services' client, no version, feature or dynamic-lookup check runs before
        // binding, and the extra arguments are never sent.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                if (service == null) {
                    failureListener.onConnectionFailed(new IllegalStateException("No binder for " + getServiceDescriptor()));
                } else {
                    connectionListener.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // A disconnect only clears service, whereas Play services' client also reports the
                // suspension to its connection callbacks.
                service = null;
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed(new IllegalStateException("Cannot bind " + getStartServiceAction()));
        }
    }

    /** The connected service interface, or null while not connected. */
    public IInterface getService() {
        return service;
    }
}
