// Stand-in for the ads SDK's video options (outside code that can't be had here); the fragments only pass it around.
package adsdk;

public final class AdVideoOptions {
}
