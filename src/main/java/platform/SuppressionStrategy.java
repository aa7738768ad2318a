/*
 * Only INSTANCE exists, since the private constructor blocks any other; all behaviour comes from
 * SuppressHelper.
 */
package platform;

import app.exceptions.SuppressHelper;

/**
 * The suppression strategy that runtime.Exceptions uses: SuppressHelper's addSuppressed.
 */
public final class SuppressionStrategy extends SuppressHelper {
    public static final SuppressionStrategy INSTANCE = new SuppressionStrategy();

    private SuppressionStrategy() {
    }
}
