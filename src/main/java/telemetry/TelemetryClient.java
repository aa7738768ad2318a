/*
 * Sends TelemetryData to the ClientTelemetry.API service. The static block builds that ServiceApi
 * once from a new key and TelemetryClientBuilder, and every constructor binds to it. sendTelemetry
 * wraps the data in a TelemetryOperation inside a TaskApiCall that requires the TELEMETRY feature,
 * submits it and returns the task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import api.ServiceApi;
import api.ServiceApiClient;
import api.TaskApiCall;
import clientcore.TelemetryOptions;
import clientcore.TelemetrySender;
import features.ClientFeatures;
import tasks.ResultTask;

public final class TelemetryClient extends ServiceApiClient implements TelemetrySender {

    /**
     * Constructs a client bound to the "ClientTelemetry.API" API.
     *
     * @param context The context.
     */
    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, TelemetryClient.telemetryApi, options, ServiceApiClient.Settings.DEFAULT);
    }

    /**
     * Send the specified {@link com.google.android.gms.common.internal.TelemetryData} to the telemetry service.
     */
    @Override
    public final ResultTask sendTelemetry(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(ClientFeatures.TELEMETRY);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryOperation(data));
        return submit(builder.build());
    }

    /**
     * Assigned in the static block rather than being a compile-time constant, so when
     * TelemetryOperation reads it, that block is forced to run.
     */
    public static final int apiVersion;
    private static final ServiceApi.Key clientKey;
    private static final ServiceApi.ClientFactory clientBuilder;
    private static final ServiceApi telemetryApi;

    static {
        apiVersion = 0;
        clientKey = new ServiceApi.Key();
        clientBuilder = new TelemetryClientBuilder();
        telemetryApi = new ServiceApi("ClientTelemetry.API", clientBuilder, clientKey);
    }
}
