// Stand-in for the Kotlin runtime's default Random under an obfuscated name (outside code that can't be had here): a c_2 seeded by java.util.Random.
package f9;

public class b_2 extends c_2 {
}
