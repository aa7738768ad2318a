// Stand-in for Play services' internal feature constants (outside code that can't be had here).
package features;

import com.google.android.gms.common.Feature;

public final class ClientFeatures {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL = {TELEMETRY};

    private ClientFeatures() {
    }
}
