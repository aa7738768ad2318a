// Stand-in for Play services' BaseGmsClient under an obfuscated name (outside code that can't be had here): binds to a Play services service and keeps its interface.
package com.google.android.gms.common.internal;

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
import clientcore.ClientConfig;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

public abstract class c_2 implements ServiceApi.ConnectedClient {
    private final Context context;
    private final ConnectionListener connectionListener;
    private final ConnectionFailureListener failureListener;
    private volatile IInterface service;

    protected c_2(Context context, Looper looper, int serviceId, ClientConfig clientConfig, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    /** Extra arguments for the service. */
    protected abstract Bundle A();

    /** The service interface descriptor. */
    protected abstract String E();

    /** Minimum Play services version. */
    public abstract int h();

    /** Turns the bound binder into the service interface. */
    protected abstract IInterface s(IBinder binder);

    /** The action of the service to bind. */
    protected abstract String F();

    protected abstract boolean I();

    public abstract Feature[] v();

    /**
     * Binds the Play services service for action F(). A refused bind or a null binder is reported
     * to the failure listener; otherwise the connection listener runs with D() set.
     */
    @Override
    public void connect() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = s(binder);
                if (service == null) {
                    failureListener.onConnectionFailed(new IllegalStateException("No binder for " + E()));
                } else {
                    connectionListener.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(F()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed(new IllegalStateException("Cannot bind " + F()));
        }
    }

    /** The connected service interface, or null while not connected. */
    public IInterface D() {
        return service;
    }
}
