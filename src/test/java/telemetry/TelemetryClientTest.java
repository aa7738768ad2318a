package telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clientcore.TelemetryOptions;
import tasks.ResultTask;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendTelemetryTransactsDataToBoundServiceAndCompletesTask() {
        TelemetryData data = new TelemetryData(3, Collections.singletonList(new MethodInvocation(1, 2, 3, 4L, 5L, "m", "n", 6)));
        List<TelemetryData> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                received.add(in.readTypedObject(TelemetryData.CREATOR));
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);

        ResultTask task = new TelemetryClient(app, new TelemetryOptions("test")).sendTelemetry(data);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertNull(task.getException());
        assertEquals(1, received.size());
        assertArrayEquals(marshall(data), marshall(received.get(0)));
    }

    @Test
    public void refusedBindFailsTask() {
        shadowOf(app).declareActionUnbindable("com.google.android.gms.common.telemetry.service.START");

        ResultTask task = new TelemetryClient(app, new TelemetryOptions(null)).sendTelemetry(new TelemetryData(1, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertNotNull(task.getException());
    }

    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
