package runtime;

import platform.SuppressionStrategy;

abstract class Exceptions {
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        jvm.Checks.requireNonNullParam(exception, "<this>");
        jvm.Checks.requireNonNullParam(suppressed, "exception");
        // A throwable is never added as suppressed to itself; that call is skipped.
        if (exception != suppressed) {
            SuppressionStrategy.INSTANCE.addSuppressed(exception, suppressed);
        }
    }

}
