// Stand-in for Play services' ClientSettings (outside code that can't be had here); carries nothing here.
package clientcore;

public final class ClientConfig {
}
