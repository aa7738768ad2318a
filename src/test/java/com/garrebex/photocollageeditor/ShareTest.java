/*
 * Covers sharing a collage. The share tap in the editor saves a JPEG into an app-named folder
 * under public Downloads and starts ImageSharingActivity with that file's path. The first test
 * compares the saved file with the on-screen drawing on a grid of points away from colour edges,
 * then opens the sharing screen and checks the send intent it fires. The others check that a save
 * blocked by a plain file opens nothing and later recovers, and that a missing, absent or
 * unreadable image shows and shares nothing.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.startmodule.ImageSharingActivity;

import helper.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The test sticker's solid colour, which must turn up among the colours the grid compares.
     */
    private static final int STICKER = Color.rgb(200, 0, 200);

    @Test
    public void shareSavesTheCollageAsOnScreenAndTheSharingScreenSendsIt() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        Bitmap sticker = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(STICKER);
        // Added straight onto the collage, so the saved image has to include the sticker layer.
        collage.addSticker(sticker);
        EditorFixture.idle();
        Bitmap screen = EditorFixture.draw(collage);

        Intent open = share(editor);
        assertNotNull("no sharing screen opened", open);
        assertEquals(ImageSharingActivity.class.getName(), open.getComponent().getClassName());
        File saved = new File(open.getStringExtra(Constants.IMAGE_PATH));
        // The file must land directly in appFolder.
        assertEquals(appFolder(editor), saved.getParentFile());
        byte[] head = new byte[3];
        try (InputStream in = new FileInputStream(saved)) {
            // A file shorter than three bytes would fail here.
            assertEquals(3, in.read(head));
        }
        // Every JPEG starts with the bytes FF D8 FF, so these three bytes prove the format
        // regardless of the file name.
        assertArrayEquals("not a JPEG", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // Width is always 960 and height keeps the screen's aspect; for example, a 720 × 960
        // screen gives round(960 × 960 / 720) = 1280.
        assertEquals(960, jpeg.getWidth());
        assertEquals(Math.round(960f * screen.getHeight() / screen.getWidth()), jpeg.getHeight());

        // Every point of a 4-pixel grid that is not next to a colour edge matches the screen
        // within the JPEG's loss. The points cover the photo quarters, the sticker, the white
        // background colour and at least two more colours: the template's frame and the
        // background image.
        Bitmap scaled = Bitmap.createScaledBitmap(jpeg, screen.getWidth(), screen.getHeight(), true);
        Set<Integer> compared = new HashSet<>();
        // Starting at 3 and stopping before size − 3 keeps uniform()'s 7 × 7 window inside the
        // bitmap.
        for (int y = 3; y < screen.getHeight() - 3; y += 4) {
            for (int x = 3; x < screen.getWidth() - 3; x += 4) {
                int want = screen.getPixel(x, y);
                if (uniform(screen, x, y)) {
                    int got = scaled.getPixel(x, y);
                    assertTrue(String.format("at %d,%d screen %08x saved %08x", x, y, want, got), close(want, got));
                    // Records each colour that was actually checked, to prove the grid reached
                    // every region.
                    compared.add(want);
                }
            }
        }
        List<Integer> named = Arrays.asList(EditorFixture.TOP_LEFT, EditorFixture.TOP_RIGHT,
                EditorFixture.BOTTOM_LEFT, EditorFixture.BOTTOM_RIGHT, STICKER, Color.WHITE);
        assertTrue(compared.containsAll(named));
        // At least two colours beyond the six named ones.
        assertTrue(compared.size() >= named.size() + 2);

        ImageSharingActivity sharing = Robolectric.buildActivity(ImageSharingActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) sharing.findViewById(R.id.img_shared)).getDrawable()).getBitmap();
        // The sharing screen shows the saved image at its saved width.
        assertEquals(jpeg.getWidth(), shown.getWidth());
        Button button = sharing.findViewById(R.id.btn_share);
        assertEquals(sharing.getString(R.string.share), button.getText().toString());
        button.performClick();
        // Share starts a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is a file Uri pointing at the path that was saved.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void aSaveThatFailsOpensNoSharingScreenAndTheNextShareWorks() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        File folder = appFolder(editor);
        // a plain file where the app's folder should be
        new FileOutputStream(folder).close();
        // Null means the failed save opened no sharing screen, and the blocking file is still
        // there.
        assertNull(share(editor));
        assertTrue(folder.isFile());

        // The delete must succeed; the next share then has to create the folder and save.
        assertTrue(folder.delete());
        Intent open = share(editor);
        assertNotNull(open);
        assertTrue(new File(open.getStringExtra(Constants.IMAGE_PATH)).isFile());
    }

    @Test
    public void aMissingOrUnreadableImageShowsAndSharesNothing() throws Exception {
        File text = File.createTempFile("notes", ".jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        Intent noPath = new Intent();
        // A path in the temp folder that was never written.
        Intent noFile = new Intent().putExtra(Constants.IMAGE_PATH, new File(text.getParent(), "gone.jpg").getPath());
        Intent notImage = new Intent().putExtra(Constants.IMAGE_PATH, text.getPath());
        // Each case must leave the image view empty and make the share button start nothing.
        for (Intent intent : new Intent[]{noPath, noFile, notImage}) {
            ImageSharingActivity sharing = Robolectric.buildActivity(ImageSharingActivity.class, intent).setup().get();
            assertNull(((ImageView) sharing.findViewById(R.id.img_shared)).getDrawable());
            sharing.findViewById(R.id.btn_share).performClick();
            assertNull(shadowOf(sharing).getNextStartedActivity());
        }
    }

    /**
     * Taps share in the top bar, lets the 100 ms pass and returns the screen the editor opened,
     * if any.
     */
    private static Intent share(LoveFrameActivity editor) {
        // Drains everything the editor started earlier, so the return value is only what this tap
        // starts.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // drop what the editor started before
        }
        editor.findViewById(R.id.ly_share_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(editor).getNextStartedActivity();
    }

    private static File appFolder(LoveFrameActivity editor) {
        // The editor's save folder: public Downloads plus the app_name string.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                editor.getString(R.string.app_name));
    }

    /**
     * True when the 7 by 7 square around x, y is one colour, so scaling and JPEG blocks leave
     * the point alone.
     */
    private static boolean uniform(Bitmap bitmap, int x, int y) {
        // Any of the 49 pixels that differs from the centre pixel rejects the point.
        for (int dy = -3; dy <= 3; dy++) {
            for (int dx = -3; dx <= 3; dx++) {
                if (bitmap.getPixel(x + dx, y + dy) != bitmap.getPixel(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean close(int a, int b) {
        // A tolerance of 12 per channel covers JPEG loss; alpha is ignored.
        return Math.abs(Color.red(a) - Color.red(b)) <= 12 && Math.abs(Color.green(a) - Color.green(b)) <= 12
                && Math.abs(Color.blue(a) - Color.blue(b)) <= 12;
    }
}
