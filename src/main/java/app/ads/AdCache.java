/*
 * Shares one static WeakHashMap whose entries drop once their keys become unreachable.
 */
package app.ads;

import java.util.WeakHashMap;

public abstract class AdCache {

    public static final WeakHashMap cache = new WeakHashMap();

    /**
     * Constuctor por default.
     */
    public AdCache() {
        super();
    }
}
