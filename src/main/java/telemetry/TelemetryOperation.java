package telemetry;

import com.google.android.gms.common.internal.TelemetryData;

import remote.RemoteOperation;
import tasks.ResultSource;

/**
 * Operacion remota que envia un TelemetryData al servicio de telemetria.
 */
public final class TelemetryOperation implements RemoteOperation {

    private final TelemetryData telemetryData;

    public TelemetryOperation(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object service, Object taskSource) {
        // Either cast throws ClassCastException for an unexpected type.
        TelemetryService telemetryService = (TelemetryService) service;
        ResultSource source = (ResultSource) taskSource;

        // asegura que TelemetryClient este inicializado
        int i = TelemetryClient.apiVersion;

        TelemetryServiceProxy proxy = (TelemetryServiceProxy) telemetryService.getService();

        // If this throws, setResult is never reached and the task is not completed here.
        proxy.logTelemetry(telemetryData);

        // resultado, si desea averiguar si la operacion fue exitosa
        source.setResult(null);
    }
}
