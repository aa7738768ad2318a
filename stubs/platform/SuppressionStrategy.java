// Stand-in for the Kotlin runtime's platform implementations under a renamed package (outside code that can't be had here): attaches suppressed throwables.
package platform;

public final class SuppressionStrategy {
    public static final SuppressionStrategy INSTANCE = new SuppressionStrategy();

    private SuppressionStrategy() {
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
