// Stand-in for Play services' TelemetryLoggingClient interface (outside code that can't be had here).
package clientcore;

import com.google.android.gms.common.internal.TelemetryData;

import tasks.ResultTask;

public interface TelemetrySender {
    ResultTask sendTelemetry(TelemetryData data);
}
