// Stand-in for Play services' telemetry service (a device service these machines lack): a bound service that reads each TelemetryData sent to it under IClientTelemetryService and keeps it.
package host;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

public class ClientTelemetryService extends Service {
    /** The action that Play services' clients bind this service by. */
    public static final String ACTION = "com.google.android.gms.common.telemetry.service.START";
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private static final int TRANSACTION_LOG_TELEMETRY = 1;

    private final List<TelemetryData> received = new ArrayList<>();
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_LOG_TELEMETRY) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            synchronized (received) {
                received.add(data.readTypedObject(TelemetryData.CREATOR));
            }
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The records received so far, in the order they came. */
    public List<TelemetryData> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
