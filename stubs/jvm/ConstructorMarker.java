// Stand-in for the Kotlin runtime's DefaultConstructorMarker under a renamed package (outside code that can't be had here): only gives synthetic constructors a distinct signature; never instantiated.
package jvm;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
