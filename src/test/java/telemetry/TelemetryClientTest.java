/*
 * Robolectric tests of TelemetryClient's send path. The shadow application hands out
 * ClientTelemetryService's binder when bindService is called, and the task completes only after
 * the main looper runs the bind callbacks. One test checks that a record arrives intact in the
 * service; the other checks that a null binder fails the task.
 */
package telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clientcore.TelemetryOptions;
import host.ClientTelemetryService;
import tasks.ResultTask;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendTelemetryTransactsDataToBoundServiceAndCompletesTask() {
        TelemetryData data = new TelemetryData(3, Collections.singletonList(new MethodInvocation(1, 2, 3, 4L, 5L, "m", "n", 6)));
        ClientTelemetryService service = Robolectric.setupService(ClientTelemetryService.class);
        // bindService for this component now returns the service's own binder, so the send
        // transaction lands in its onTransact.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClientTelemetryService.class), service.onBind(null));

        ResultTask task = new TelemetryClient(app, new TelemetryOptions("test")).sendTelemetry(data);
        // The connection callbacks are posted to the main looper; idling it runs the bind and the
        // send before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertNull(task.getException());
        List<TelemetryData> received = service.getReceived();
        assertEquals(1, received.size());
        // Sent and received records are compared by their parcel bytes, which match only when
        // every written field came through.
        assertArrayEquals(marshall(data), marshall(received.get(0)));
    }

    @Test
    public void nullBinderFromServiceFailsTask() {
        // With a null binder, the client gets no service to talk to, so the task must complete
        // with an exception rather than a result.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClientTelemetryService.class), null);

        // A null api means the options carry no "api" extra.
        ResultTask task = new TelemetryClient(app, new TelemetryOptions(null)).sendTelemetry(new TelemetryData(1, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertNotNull(task.getException());
    }

    /**
     * Serializes a Parcelable to bytes, recycling the parcel once the bytes are copied out.
     */
    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
