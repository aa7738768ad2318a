// Stand-in for the Kotlin runtime's Random type under an obfuscated name (outside code that can't be had here): the random source that SuppressHelper.createStrategy returns.
package f9;

import java.util.Random;

public abstract class c_2 extends Random {
}
