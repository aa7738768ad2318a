// Stand-in for Play services' Api (outside code that can't be had here): names an API and the factory that builds its client.
package api;

import android.content.Context;
import android.os.Looper;

import clientcore.ClientConfig;
import remote.ConnectionFailureListener;
import remote.ConnectionListener;

public final class ServiceApi {
    final ClientFactory factory;

    /**
     * name and key are dropped here; Play services' Api keeps name for getName().
     */
    public ServiceApi(String name, ClientFactory factory, Key key) {
        this.factory = factory;
    }

    /** Identifies an API's client. */
    public static final class Key {
    }

    public abstract static class ClientFactory {
        public abstract ConnectedClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ConnectionListener connectionListener, ConnectionFailureListener failureListener);
    }

    /** A client that, once connect() succeeds, reports to its ConnectionListener. */
    public interface ConnectedClient {
        void connect();
    }
}
