// Stand-in for the Kotlin runtime's array helpers under an obfuscated name (outside code that can't be had here).
package u8;

public final class e_2 {
    private e_2() {
    }

    /** Returns the only element, or null when the array is empty or has several. */
    public static Object j(Object[] array) {
        return array.length == 1 ? array[0] : null;
    }
}
