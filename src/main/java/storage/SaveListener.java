/*
 * Callback pair for a save: success gives the path and Uri, failure the exception.
 */
package storage;

import android.net.Uri;

public interface SaveListener {
    void onSaved(String path, Uri uri);

    void onError(Exception e);
}
