// Stand-in for the ads SDK's video controller (outside code that can't be had here); the fragments only pass it around.
package adsdk;

public final class AdVideoController {
}
