/*
 * Attaches one throwable to another as suppressed through SuppressionStrategy after checking both
 * for null.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;
import platform.SuppressionStrategy;

abstract class Exceptions {
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        Intrinsics.checkNotNullParameter(exception, "<this>");
        Intrinsics.checkNotNullParameter(suppressed, "exception");
        // When both arguments are the same object the call is skipped, so an exception is never
        // suppressed into itself.
        if (exception != suppressed) {
            SuppressionStrategy.INSTANCE.addSuppressed(exception, suppressed);
        }
    }

}
