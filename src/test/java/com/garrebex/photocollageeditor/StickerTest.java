package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.module.sticker.drawonview.StickerCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.item.CanvasItem;
import app.touch.TouchCanvas;

/**
 * Stickers picked for the editor: the pick's result, the sticker layer's touches and the saved
 * image. The colours are the centres of the assets sticker/emoji, heart and cute 1.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * The type 1, 2 and 3 stickers, in that order, as eachTypeLoadsItsOwnKind pairs them.
     */
    private static final int EMOJI = Color.rgb(255, 215, 0);
    private static final int HEART = Color.rgb(220, 20, 60);
    private static final int CUTE = Color.rgb(255, 105, 180);

    private LoveFrameActivity editor;
    private PIPView collage;

    private void open() throws Exception {
        editor = EditorFixture.open(EditorFixture.photo());
        collage = editor.findViewById(R.id.templateView);
    }

    private void pick(int resultCode, String name, String type) {
        // Feeds the editor a sticker result directly, with request code 0x123; the name and type
        // extras choose the asset.
        shadowOf(editor).callOnActivityResult(0x123, resultCode,
                new Intent().putExtra("stickerResName", name).putExtra("stickerType", type));
        EditorFixture.idle();
    }

    private void touch(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Unlike EditorTest's touch, each event gets its own down time, equal to its event time.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        collage.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // One move halfway, then one to the end point, before lifting.
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private int pixel(float x, float y) {
        // Redraws the whole collage for every sample, so each read shows the latest touches.
        return EditorFixture.draw(collage).getPixel((int) x, (int) y);
    }

    /** The stickers of the layer, oldest first. */
    @SuppressWarnings("unchecked")
    private List<CanvasItem> stickers() throws Exception {
        // Reaches the private touchCanvas field through reflection, so renaming that field breaks
        // this helper.
        Field field = StickerCanvasView.class.getDeclaredField("touchCanvas");
        field.setAccessible(true);
        return ((TouchCanvas) field.get(editor.findViewById(R.id.img_facial))).getItems();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Unlike EditorTest's back(), this does not idle the looper afterwards.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aPickedStickerIsPlacedSelectedMovedSavedAndDeleted() throws Exception {
        open();
        float w = collage.getWidth();
        float h = collage.getHeight();
        pick(Activity.RESULT_OK, "1", "3");
        assertEquals(1, collage.getStickerCount());
        // a third of the view wide, its corner a third across and down
        assertEquals(new RectF(w / 3, h / 3, 2 * w / 3, h / 3 + w / 3), stickers().get(0).getBounds());
        float cx = w / 2;
        // Centre of that square: x = w/3 + w/6 = w/2 and y = h/3 + w/6.
        float cy = h / 3 + w / 6;
        assertEquals(CUTE, pixel(cx, cy));

        // touching it shows its delete button (red) at its top-left corner
        assertNotEquals(Color.RED, pixel(w / 3 - 8, h / 3));
        tap(cx, cy);
        assertEquals(Color.RED, pixel(w / 3 - 8, h / 3));

        drag(cx, cy, 40, 30);
        // The 40 × 30 drag moves the centre to (cx + 40, cy + 30); (cx + 60, cy + 50) stays inside
        // the sticker, and cx − 30 is asserted to have left it.
        assertNotEquals(CUTE, pixel(cx - 30, cy));
        assertEquals(CUTE, pixel(cx + 60, cy + 50));

        Bitmap[] saved = new Bitmap[1];
        // Rendered at twice the view width, so every screen coordinate doubles in the output.
        collage.renderCollage((int) (2 * w), bitmap -> saved[0] = bitmap);
        assertEquals(CUTE, saved[0].getPixel((int) (2 * (cx + 40)), (int) (2 * (cy + 30))));

        // the save hid the selection: touch it again, then its delete button
        Bitmap bitmap = stickers().get(0).getState().getBitmap();
        tap(cx + 40, cy + 30);
        // The delete button sits at the moved top-left corner, (w/3 + 40, h/3 + 30).
        tap(w / 3 + 40, h / 3 + 30);
        assertEquals(0, collage.getStickerCount());
        assertTrue(bitmap.isRecycled());
        assertNotEquals(CUTE, pixel(cx + 40, cy + 30));
    }

    @Test
    public void eachTypeLoadsItsOwnKindAndOtherResultsAddNone() throws Exception {
        open();
        float cx = collage.getWidth() / 2f;
        float cy = collage.getHeight() / 3f + collage.getWidth() / 6f;
        String[] types = {"1", "2", "3"};
        int[] colours = {EMOJI, HEART, CUTE};
        for (int i = 0; i < types.length; i++) {
            // Each new sticker lands on the same spot and is drawn over the earlier ones, so the
            // centre shows the newest.
            pick(Activity.RESULT_OK, "1", types[i]);
            assertEquals(colours[i], pixel(cx, cy));
        }
        assertEquals(3, collage.getStickerCount());

        pick(Activity.RESULT_CANCELED, "1", "1");
        // A cancelled result and type 0 both add nothing and raise no toast.
        pick(Activity.RESULT_OK, "1", "0");
        assertNull(ShadowToast.getTextOfLatestToast());
        pick(Activity.RESULT_OK, "1", "4");
        assertEquals("Sticker Add faile !", ShadowToast.getTextOfLatestToast());
        // Cleared so that the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        pick(Activity.RESULT_OK, "1", "heart");
        assertEquals("Sticker Add faile !", ShadowToast.getTextOfLatestToast());
        // A valid type with an unknown name fails while loading the asset.
        pick(Activity.RESULT_OK, "missing", "2");
        assertEquals("Resource Load faile !", ShadowToast.getTextOfLatestToast());
        // None of the failed picks changed the count.
        assertEquals(3, collage.getStickerCount());
    }

    @Test
    public void aPressTakesTheNewestStickerAndATapBringsOneToTheFront() throws Exception {
        open();
        float cx = collage.getWidth() / 2f;
        float cy = collage.getHeight() / 3f + collage.getWidth() / 6f;
        pick(Activity.RESULT_OK, "1", "1");
        pick(Activity.RESULT_OK, "1", "3");

        // both lie here: the newer (cute) moves, the emoji stays
        drag(cx, cy, 40, 40);
        // The emoji's centre has not moved, while the cute sticker has moved 40 on both axes.
        assertEquals(EMOJI, pixel(cx, cy));
        assertEquals(CUTE, pixel(cx + 40, cy + 40));

        // where they overlap the newer is drawn; a tap on the older's free part raises it
        assertEquals(CUTE, pixel(cx + 18, cy + 18));
        // This point is on the emoji but outside the moved cute sticker, so the tap can only reach
        // the emoji.
        tap(cx - 27, cy - 27);
        // After the raise, the overlap point shows the emoji.
        assertEquals(EMOJI, pixel(cx + 18, cy + 18));
    }

    @Test
    public void aPressOnTheResizeHandleOrDeleteButtonTapsNoStickerUnderIt() throws Exception {
        open();
        // s is the sticker's side and also its unmoved top-left corner; c is its centre.
        float s = collage.getWidth() / 3f;
        float c = s + s / 2;
        pick(Activity.RESULT_OK, "1", "1");
        drag(c, c, -60, -60);
        pick(Activity.RESULT_OK, "1", "2");
        drag(c, c, -60, -10);
        pick(Activity.RESULT_OK, "1", "3");
        // emoji at (s - 60, s - 60), heart at (s - 60, s - 10), cute at (s, s), all s wide
        tap(60, s - 10 + s - 15);
        // the heart's resize handle, over the cute sticker, then its delete button, over the emoji
        tap(2 * s - 60 + 4, 2 * s - 10 + 4);
        // The heart's top-left corner plus 2, which also lies over the emoji; only the heart may
        // react.
        tap(s - 60 + 2, s - 10 + 2);

        // only the heart is gone; the others keep their bitmaps and their order
        List<CanvasItem> left = stickers();
        // Only the heart was removed.
        assertEquals(2, left.size());
        for (CanvasItem item : left) {
            // The remaining stickers keep their bitmaps.
            assertFalse(item.getState().getBitmap().isRecycled());
        }
        // The cute sticker is still drawn on top, so the stacking order survived.
        assertEquals(CUTE, pixel(s + 17, s + 17));
    }

    @Test
    public void aResultWithCode256ReopensTheStickerPanelOnResume() throws Exception {
        open();
        // the editor opens with its frame panel, which Back closes
        back(editor);
        // No dialog yet, because the first Back only closed the frame panel.
        assertNull(ShadowDialog.getLatestDialog());

        // Result code 256 with no data; the panel reopens in the pause and resume that follow.
        shadowOf(editor).callOnActivityResult(0x123, 256, null);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(editor);
        instrumentation.callActivityOnResume(editor);
        EditorFixture.idle();

        // Back closes the reopened panel; only the next Back asks to leave
        back(editor);
        assertNull(ShadowDialog.getLatestDialog());
        back(editor);
        // With the reopened panel closed, this Back shows the leave dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
