// Stand-in for the Kotlin runtime's Function0 under a renamed package (outside code that can't be had here): a no-argument function.
package functions;

public interface Producer {
    Object produce();
}
