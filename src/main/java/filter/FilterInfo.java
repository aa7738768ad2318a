/*
 * Pairs a fixed filter type with a settable source bitmap that this entry's preview is drawn from.
 */
package filter;

import android.graphics.Bitmap;

import imagefilter.ImageFilters;
import resource.BackgroundSource;

/**
 * A filter list entry: the filter it names and the source bitmap its preview is drawn from. The
 * source is not owned here and never recycled by it.
 */
public class FilterInfo extends BackgroundSource {

    private final ImageFilters.FilterType filterType;
    /**
     * Shared with the caller and null until setSrcBitmap is called; replacing it only drops the
     * reference.
     */
    private Bitmap srcBitmap;

    public FilterInfo(ImageFilters.FilterType filterType) {
        this.filterType = filterType;
    }

    public ImageFilters.FilterType getFilterType() {
        return filterType;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }
}
