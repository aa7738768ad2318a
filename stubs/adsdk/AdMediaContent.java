// Stand-in for the ads SDK's media content (outside code that can't be had here); the fragments only pass it around.
package adsdk;

public interface AdMediaContent {
}
