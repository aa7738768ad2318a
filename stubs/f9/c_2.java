// Stand-in for a Kotlin runtime strategy type under an obfuscated name (outside code that can't be had here); the fragments only create it.
package f9;

public abstract class c_2 {
}
