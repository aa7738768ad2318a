// Stand-in for Play services' TelemetryLoggingOptions (outside code that can't be had here).
package clientcore;

import android.os.Bundle;

public final class TelemetryOptions {
    private final String api;

    /** api names the calling API; may be null. */
    public TelemetryOptions(String api) {
        this.api = api;
    }

    /** The options as service extra arguments: "api" when set. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
