/*
 * Factory held by TelemetryClient's ServiceApi that builds the TelemetryService used to reach the
 * telemetry service.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;
import clientcore.ClientConfig;
import clientcore.TelemetryOptions;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

final class TelemetryClientBuilder extends ServiceApi.ClientFactory {

    @Override
    public final ServiceApi.ConnectedClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object apiOptions, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        // apiOptions must be a TelemetryOptions; any other type throws ClassCastException here,
        // while null passes through to TelemetryService.
        TelemetryOptions options = (TelemetryOptions) apiOptions;
        return new TelemetryService(context, looper, clientConfig, options, connectionCallbacks, connectionFailedListener);
    }
}
