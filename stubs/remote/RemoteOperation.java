// Stand-in for Play services' RemoteCall (outside code that can't be had here): work run on a connected client.
package remote;

public interface RemoteOperation {
    /** service is the connected client, taskSource the ResultSource to complete. */
    void accept(Object service, Object taskSource);
}
