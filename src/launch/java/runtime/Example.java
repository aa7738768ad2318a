/*
 * Exercises several helpers in one Robolectric test and prints what each call returned. For
 * telemetry the order matters: setupService creates the service, its binder is registered for the
 * start intent, and only then is the client built and used. After each send the main looper is
 * idled so the task's state is settled before it is printed. Sent and received records are
 * compared by their parcel bytes through marshall, not by equals.
 */
package runtime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdOptions;
import app.wrapper.ObjectWrapper;
import clientcore.TelemetryOptions;
import engine.Resource;
import host.ClientTelemetryService;
import load.MultiTransformation;
import load.Transformation;
import tasks.ResultTask;
import telemetry.TelemetryClient;

/**
 * Calls the library fragments as a caller would and prints what each call gave. Runs under
 * Robolectric, which also plays the host's part: it registers the stand-in telemetry service for
 * the telemetry start action.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Example.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // A one-element array lets the lambda count its runs, since a lambda can only capture
        // effectively final locals; the printed count shows how many of the three reads ran the
        // initializer.
        int[] computed = {0};
        // The pre-increment makes the first value "value #1".
        Lazy lazy = LazyUtils.lazy(() -> "value #" + ++computed[0]);
        System.out.println("lazy: read " + lazy.getValue() + ", " + lazy.getValue() + ", " + lazy.getValue()
                + "; initializer ran " + computed[0] + " time(s)");

        Object good = Result.wrap(42);
        Object failed = ResultUtils.failure(new IOException("disk full"));
        // If this threw, the test would fail, so reaching the try shows a success passes through.
        ResultUtils.throwOnFailure(good);
        try {
            // The catch prints only when this throws, and the identity check shows whether the
            // thrown object is the one exceptionOrNull returns.
            ResultUtils.throwOnFailure(failed);
        } catch (Throwable thrown) {
            System.out.println("result: good " + good + " isSuccess=" + Result.isSuccess(good) + "; failed " + failed
                    + " isFailure=" + Result.isFailure(failed) + ", throwOnFailure rethrew its own exception: "
                    + (thrown == Result.exceptionOrNull(failed)));
        }
        System.out.println("pair: " + new Pair("width", 4));

        Exception cause = new IllegalStateException("save failed");
        // The second call passes the exception itself; the printed array shows what the two calls
        // actually added.
        Exceptions.addSuppressed(cause, new IOException("close failed"));
        Exceptions.addSuppressed(cause, cause);
        System.out.println("suppressed: " + cause + " carries " + Arrays.toString(cause.getSuppressed()));

        Text input = new Text("collage");
        // With width 4, Crop turns "collage" into "coll" and Upper then gives "COLL"; both ignore
        // the height.
        MultiTransformation chain = new MultiTransformation(new Crop(), new Upper());
        Text output = (Text) chain.transform(input, 4, 4);
        // The recycled flags and the lines Text.recycle prints show which objects the chain
        // released.
        System.out.println("transformations " + chain.getId() + ": " + input + " -> " + output + "; input recycled: "
                + input.recycled + ", output recycled: " + output.recycled);

        // Requested image format and urls-only are not set, so they print whatever the builder
        // leaves.
        AdOptions options = new AdOptions.Builder().setAdChoicesPlacement(1).setMediaAspectRatio(2).setStartMuted(true).build();
        System.out.println("ad options: placement " + options.getAdChoicesPlacement() + ", aspect ratio "
                + options.getMediaAspectRatio() + ", image format " + options.getRequestedImageFormat() + ", start muted "
                + options.isStartMuted() + ", urls only " + options.isReturnUrlsOnly());

        Application app = RuntimeEnvironment.getApplication();
        ClientTelemetryService service = Robolectric.setupService(ClientTelemetryService.class);
        // Robolectric answers a bindService with this binder only for an intent matching this one,
        // so action and package both count.
        Intent start = new Intent(ClientTelemetryService.ACTION).setPackage("com.google.android.gms");
        // Must happen before the client is created so its binding finds the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName(app, ClientTelemetryService.class), service.onBind(start));
        TelemetryClient client = new TelemetryClient(app, new TelemetryOptions("example"));
        // The second record has a null invocation list, to check that such a record also arrives
        // intact.
        List<TelemetryData> sent = Arrays.asList(
                new TelemetryData(1, Collections.singletonList(new MethodInvocation(7, 0, 0, 100L, 180L, "editor", "save", 270))),
                new TelemetryData(2, null));
        for (TelemetryData data : sent) {
            ResultTask task = client.sendTelemetry(data);
            // Runs the main-thread work the send posted, so isComplete and getException reflect
            // its end state.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("telemetry: task complete " + task.isComplete() + ", failure " + task.getException());
        }
        List<TelemetryData> received = service.getReceived();
        for (int i = 0; i < sent.size(); i++) {
            System.out.println("telemetry: record " + (i + 1) + " received equal to the one sent: "
                    + (i < received.size() && Arrays.equals(marshall(sent.get(i)), marshall(received.get(i)))));
        }

        // An empty anonymous subclass is enough to give a local Stub binder.
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {
        };
        // A plain Binder is not a Stub; the printed class name shows what asInterface returns for
        // it.
        ObjectWrapper remote = ObjectWrapper.Stub.asInterface(new Binder());
        System.out.println("wrapper: local binder comes back as itself: " + (ObjectWrapper.Stub.asInterface(local) == local)
                + "; another binder comes back as " + remote.getClass().getName());
    }

    private static byte[] marshall(TelemetryData data) {
        // A fresh parcel per record keeps the byte arrays independent.
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The bytes are already taken, so the parcel can go back to the pool.
        parcel.recycle();
        return bytes;
    }

    /** A text resource that notes its release. */
    private static final class Text implements Resource {
        final String text;
        boolean recycled;

        Text(String text) {
            this.text = text;
        }

        @Override
        public void recycle() {
            // The flag lets run print whether input and output were released.
            recycled = true;
            System.out.println("transformations: recycled intermediate " + this);
        }

        @Override
        public String toString() {
            // The quotes make an empty or space-padded text visible in the printout.
            return '"' + text + '"';
        }
    }

    /** Keeps the first width characters. */
    private static final class Crop implements Transformation {
        @Override
        public String getId() {
            return "crop";
        }

        @Override
        public Resource transform(Resource resource, int width, int height) {
            // Only Text resources are accepted; any other Resource throws ClassCastException.
            String text = ((Text) resource).text;
            // Math.min keeps substring in range for short texts: "ab" with width 4 stays "ab".
            return new Text(text.substring(0, Math.min(width, text.length())));
        }
    }

    private static final class Upper implements Transformation {
        @Override
        public String getId() {
            return "+upper";
        }

        @Override
        public Resource transform(Resource resource, int width, int height) {
            // Upper-cases with the default locale and ignores both sizes.
            return new Text(((Text) resource).text.toUpperCase());
        }
    }
}
