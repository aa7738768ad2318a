// Stand-in for Play services' ConnectionCallbacks (outside code that can't be had here).
package remote;

public interface ConnectionListener {
    void onConnected();
}
