// Stand-in for Play services' OnConnectionFailedListener (outside code that can't be had here).
package remote;

public interface ConnectionFailureListener {
    void onConnectionFailed(Exception reason);
}
