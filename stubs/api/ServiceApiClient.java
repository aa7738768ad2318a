// Stand-in for Play services' GoogleApi (outside code that can't be had here): runs calls on a freshly connected client.
package api;

import android.content.Context;
import android.os.Looper;

import clientcore.ClientConfig;
import tasks.ResultSource;
import tasks.ResultTask;

public class ServiceApiClient {
    private final Context context;
    private final ServiceApi api;
    private final Object options;

    public ServiceApiClient(Context context, ServiceApi api, Object options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * Builds and connects a client, then runs call on it. The task fails with the connection
     * failure or with whatever the call throws.
     */
    protected ResultTask submit(TaskApiCall call) {
        ResultSource source = new ResultSource();
        ServiceApi.ConnectedClient[] client = new ServiceApi.ConnectedClient[1];
        // Each submit connects a client of its own and ignores settings, unlike GoogleApi, which
        // shares one managed connection per API.
        client[0] = api.factory.buildClient(context, Looper.getMainLooper(), new ClientConfig(), options, () -> {
            try {
                call.doExecute(client[0], source);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        }, source::setException);
        client[0].connect();
        return source.getTask();
    }

    public static final class Settings {
        public static final Settings DEFAULT = new Settings();

        private Settings() {
        }
    }
}
