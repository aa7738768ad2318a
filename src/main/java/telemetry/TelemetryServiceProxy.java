/*
 * Sends TelemetryData over a remote binder to the client telemetry service. Callers wrap a binder
 * in this proxy and call logTelemetry, which fills one fresh parcel per call and hands it to the
 * binder.
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Proxy for the IClientTelemetryService binder of Google Play services.
 */
public class TelemetryServiceProxy implements IInterface {
    /**
     * The descriptor goes first as the interface token so the receiving side can check which
     * interface the parcel is for; code 1 picks the logging transaction.
     */
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    static final int TRANSACTION_LOG_TELEMETRY = 1;

    private final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Sends data one-way: the interface token, then the TelemetryData as a typed object. A failed
     * transaction is rethrown as IllegalStateException.
     */
    public void logTelemetry(TelemetryData data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeTypedObject(data, 0);
            // With FLAG_ONEWAY and a null reply parcel, transact returns without waiting for the
            // service to handle the data.
            remote.transact(TRANSACTION_LOG_TELEMETRY, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle();
        }
    }
}
