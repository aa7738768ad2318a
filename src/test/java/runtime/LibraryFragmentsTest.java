/*
 * Robolectric tests that fix the behaviour of several small runtime helpers: a lazy value whose
 * initializer can throw, a chain of image transformations, a helper that rethrows stored failures,
 * a binder stub's asInterface, a suppressed-exception helper and an ad options builder. Each test
 * builds its own inputs, and no test shares state with another. For the chain test, the step
 * factory and CountingResource at the bottom record what each step is given and how often each
 * resource is recycled.
 */
package runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdOptions;
import app.wrapper.ObjectWrapper;
import engine.Resource;
import load.MultiTransformation;
import load.Transformation;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    @Test
    public void lazyComputesOnceAndRetriesAfterThrowingInitializer() {
        // A one-element array lets the lambda count its calls. The first call throws, so a value
        // can only be cached from the second call onward.
        int[] calls = {0};
        Lazy lazy = LazyUtils.lazy(() -> {
            if (++calls[0] == 1) {
                throw new IllegalStateException("first");
            }
            return "v" + calls[0];
        });
        assertThrows(IllegalStateException.class, lazy::getValue);
        // The failed first call caches nothing, so this read runs the initializer again. The
        // repeated "v2" and a final count of 2 show that the second result is then kept.
        assertEquals("v2", lazy.getValue());
        assertEquals("v2", lazy.getValue());
        assertEquals(2, calls[0]);
    }

    @Test
    public void multiTransformationPassesResultsOnAndRecyclesIntermediatesOnly() {
        CountingResource input = new CountingResource();
        CountingResource middle = new CountingResource();
        CountingResource output = new CountingResource();
        List<Resource> seen = new ArrayList<>();
        // Trace: step 1 returns input unchanged, step 2 sees input and returns middle, step 3
        // returns middle unchanged, and step 4 sees middle and returns output. That is why seen is
        // input, input, middle, middle.
        MultiTransformation chain = new MultiTransformation(step(null, seen), step(middle, seen), step(null, seen), step(output, seen));

        assertSame(output, chain.transform(input, 10, 10));
        assertEquals(Arrays.asList(input, input, middle, middle), seen);
        // Only middle is recycled, and only once, because it was produced and then replaced inside
        // the chain. The caller's input and the final output stay live, and a step that hands its
        // input back unchanged causes no recycle.
        assertEquals(0, input.recycled);
        assertEquals(1, middle.recycled);
        assertEquals(0, output.recycled);
        // A chain with no steps is rejected when it is constructed.
        assertThrows(IllegalArgumentException.class, MultiTransformation::new);
    }

    @Test
    public void throwOnFailureRethrowsTheStoredExceptionOnly() {
        IOException error = new IOException("boom");
        Object failure = ResultUtils.failure(error);
        // A value that is not a failure, null included, passes quietly. A failure rethrows the
        // very exception it stored, even a checked one.
        ResultUtils.throwOnFailure("ok");
        ResultUtils.throwOnFailure(null);
        assertSame(error, assertThrows(IOException.class, () -> ResultUtils.throwOnFailure(failure)));
    }

    @Test
    public void asInterfaceKeepsLocalStubAndWrapsRemoteBinder() {
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {
        };
        // A local Stub comes back as is. A plain Binder gets a proxy that is not a Stub but still
        // returns that binder, and null gives null.
        assertSame(local, ObjectWrapper.Stub.asInterface(local));

        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertFalse(proxy instanceof ObjectWrapper.Stub);
        assertSame(remote, proxy.asBinder());
        assertNull(ObjectWrapper.Stub.asInterface(null));
    }

    @Test
    public void suppressedExceptionIsAddedButNeverToItself() {
        Exception cause = new Exception("cause");
        Exception extra = new Exception("extra");
        Exceptions.addSuppressed(cause, extra);
        // Throwable.addSuppressed would throw IllegalArgumentException for self-suppression; the
        // helper skips that case, so only extra is recorded.
        Exceptions.addSuppressed(cause, cause);
        assertArrayEquals(new Throwable[] {extra}, cause.getSuppressed());
    }

    @Test
    public void adOptionsKeepWhatTheBuilderHeldWhenBuilt() {
        AdOptions.Builder builder = new AdOptions.Builder().setAdChoicesPlacement(2).setReturnUrlsOnly(true);
        AdOptions built = builder.build();
        // Changing the builder after build must not alter built. A later build picks up the new
        // placement of 3.
        builder.setAdChoicesPlacement(3);

        assertEquals(2, built.getAdChoicesPlacement());
        assertTrue(built.isReturnUrlsOnly());
        // The image format was never set, so 1 is the default the builder supplies.
        assertEquals(1, built.getRequestedImageFormat());
        assertEquals(3, builder.build().getAdChoicesPlacement());
    }

    /** A step noting its input in seen and returning next, or its input when next is null. */
    private static Transformation step(Resource next, List<Resource> seen) {
        return new Transformation() {
            @Override
            public String getId() {
                return "step";
            }

            @Override
            public Resource transform(Resource resource, int width, int height) {
                seen.add(resource);
                return next == null ? resource : next;
            }
        };
    }

    /**
     * Counts recycle calls so the chain test can check which resources were released and how many
     * times.
     */
    private static final class CountingResource implements Resource {
        int recycled;

        @Override
        public void recycle() {
            recycled++;
        }
    }
}
