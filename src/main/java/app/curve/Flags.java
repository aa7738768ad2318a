/*
 * Holds a private counter and a package-visible ready flag, starting at 0 and false.
 */
package app.curve;

public class Flags {
    private int counter = 0;
    boolean ready = false;
}
