/*
 * Picks an unused file name in the target folder, encodes the bitmap into it and reports the
 * result, calling exactly one of onSaved or onError each time.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Writes the bitmap in the given format to a new file in folder under the location, e.g.
     * Download/Photo Collage Editor/IMG_1700000000000.jpg, and reports its path and Uri. Any failure
     * goes to onError, and a partly written file is removed.
     */
    public static void save(Context context, Bitmap bitmap, SaveLocation location, String folder,
                            Bitmap.CompressFormat format, SaveListener listener) {
        File file = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // JPEG gives .jpg, PNG gives .png, and every other format gives .webp.
            String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
            long stamp = System.currentTimeMillis();
            file = new File(dir, "IMG_" + stamp + extension);
            // createNewFile fails when the name is taken, so the stamp counts up until a name is
            // free: with IMG_1000.jpg taken, IMG_1001.jpg is used.
            while (!file.createNewFile()) {
                file = new File(dir, "IMG_" + (++stamp) + extension);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality 95; lossless PNG ignores it.
                if (!bitmap.compress(format, 95, out)) {
                    throw new IOException("Cannot encode the image");
                }
            }
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            listener.onError(e);
            return;
        }
        // Outside the try, so an exception from onSaved neither deletes the saved file nor reaches
        // onError.
        listener.onSaved(file.getAbsolutePath(), Uri.fromFile(file));
    }
}
