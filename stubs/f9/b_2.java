// Stand-in for the default implementation of the Kotlin runtime strategy c_2 under an obfuscated name (outside code that can't be had here).
package f9;

public class b_2 extends c_2 {
}
