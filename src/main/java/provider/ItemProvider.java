/*
 * A counted, indexed list of entries that selector views read from.
 */
package provider;

import resource.BackgroundSource;

public interface ItemProvider {
    int getCount();

    BackgroundSource getItem(int index);
}
