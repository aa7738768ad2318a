package telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import api.ServiceApi;
import api.ServiceApiClient;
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
    public TelemetryClient(Context context, TelemetryOptions clientSettings) {
        // Relies on telemetryApi from the static block, which always runs before any instance
        // exists.
        super(context, TelemetryClient.telemetryApi, clientSettings, ServiceApiClient.Settings.DEFAULT);
    }

    /**
     * Send the specified {@link com.google.android.gms.common.internal.TelemetryData} to the telemetry service.
     */
    @Override
    public final ResultTask sendTelemetry(TelemetryData data) {
        com.google.android.gms.common.api.internal.c_2.a_2 builder = com.google.android.gms.common.api.internal.c_2.a();
        builder.d(ClientFeatures.TELEMETRY);
        builder.c(false);
        builder.b(new TelemetryOperation(data));
        // Each call submits a new TelemetryOperation for this data. That operation completes the
        // task with null.
        return submit(builder.a());
    }

    /**
     * This is not a compile-time constant because it is assigned in the static block. Reading it
     * therefore runs this class's static initializer.
     */
    public static final int apiVersion;
    private static final ServiceApi.Key clientSettings;
    private static final ServiceApi.ClientFactory clientBuilder;
    private static final ServiceApi telemetryApi;

    static {
        apiVersion = 0;
        clientSettings = new ServiceApi.Key();
        clientBuilder = new TelemetryClientBuilder();
        // Must come after the factory and key: static fields initialize in textual order, and
        // either would still be null here.
        telemetryApi = new ServiceApi("ClientTelemetry.API", clientBuilder, clientSettings);
    }
}
