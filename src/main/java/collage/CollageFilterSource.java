/*
 * Builds a FilterInfo for every ImageFilters.FilterType once, in the constructor, and serves them
 * by index as an ItemProvider.
 */
package collage;

import android.content.Context;

import filter.FilterInfo;
import imagefilter.ImageFilters;
import provider.ItemProvider;
import resource.BackgroundSource;

/**
 * One FilterInfo per ImageFilters.FilterType, in declaration order. The name is the type's
 * constant (e.g. "SEPIA") and the label its capitalised form ("Sepia").
 */
public class CollageFilterSource implements ItemProvider {

    private final FilterInfo[] items;

    public CollageFilterSource(Context context) {
        ImageFilters.FilterType[] types = ImageFilters.FilterType.values();
        items = new FilterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = types[i].name();
            FilterInfo info = new FilterInfo(types[i]);
            info.setContext(context);
            info.setName(name);
            // Only the first character keeps its case; the rest is lowercased. Underscores in a
            // constant name are left as they are.
            info.setText(name.charAt(0) + name.substring(1).toLowerCase());
            items[i] = info;
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public BackgroundSource getItem(int index) {
        // An index outside 0 to getCount()-1 throws ArrayIndexOutOfBoundsException.
        return items[index];
    }
}
