/*
 * Drives the collage editor under Robolectric. Each test opens the editor on the fixture photo,
 * finds the collage view and the photo's slot, then acts through clicks, touches, key events or
 * direct calls. It checks the result by drawing the collage into a bitmap and reading pixels. The
 * photo has four coloured quarters, so the point where they meet shows where its centre landed,
 * and the helpers at the end turn slot bounds into that centre and compare colours channel by
 * channel. Two tests check BezierShape geometry directly, without the screen.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.curve.BezierShape;
import app.curve.ControlPoint;
import app.pip.PipAdapter;
import app.pip.PipItem;
import panel.TemplateView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Set again before every test by open(), so no editor state carries from one test to the next.
     */
    private LoveFrameActivity editor;
    private PIPView collage;
    /** The photo's slot (index 1 of the collage's piece layer). */
    private View piece;

    @Before
    public void open() throws Exception {
        editor = EditorFixture.open(EditorFixture.photo());
        collage = editor.findViewById(R.id.templateView);
        // Index 1 of the layer is the photo's slot; its bounds feed centreX, centreY and every
        // pixel check that depends on the photo's position.
        piece = ((ViewGroup) collage.findViewById(R.id.imgvwlayout)).getChildAt(1);
    }

    @Test
    public void opensOnThePhotoInTheG3_19FrameOverBasic01WithTheTemplatePanel() throws Exception {
        // The sub-function area holds whichever panel is open; a TemplateView as its first child
        // means the template panel opened without any click.
        ViewGroup panels = editor.findViewById(R.id.ly_sub_function);
        assertTrue(panels.getChildAt(0) instanceof TemplateView);
        // Eleven templates; eachTemplateReLaysThePhoto walks every one of them by position.
        assertEquals(11, templateList().getAdapter().getCount());
        Bitmap screen = EditorFixture.draw(collage);
        assertPhotoCentredOnPiece(screen);
        // g3_19's border colour to the left of the photo, basic_01 (a disc on clear) over white
        assertEquals(Color.rgb(0xd8, 0x41, 0x41), screen.getPixel(piece.getLeft() - 10, centreY()));
        assertEquals(Color.WHITE, screen.getPixel(2, 2));
        Bitmap basic01;
        try (InputStream in = editor.getAssets().open("BAckgrounds/basic/basic_01.png")) {
            basic01 = BitmapFactory.decodeStream(in);
        }
        // Compares pixel (32, 32) of the background asset with the screen 20 pixels in from the
        // left edge at half height, allowing up to 12 in any channel.
        assertClose(basic01.getPixel(32, 32), screen.getPixel(20, screen.getHeight() / 2), 12);
    }

    @Test
    public void aBigPhotoIsDecodedToTheTemplateWidthAndAnUnreadableOneOpensNoTemplate() throws Exception {
        // 2000 wide: sampled down by 2 to 1000, then scaled to the 700 pixels of a phone
        LoveFrameActivity big = EditorFixture.open(image(2000, 1500));
        // Width 700 gives height 1500 × 700 / 2000 = 525, so the 4:3 shape is kept.
        assertEquals(700, big.bitmapList.get(0).getWidth());
        assertEquals(525, big.bitmapList.get(0).getHeight());
        // The name ends in .png but the content is text, so only the decoder can reject it.
        File text = File.createTempFile("notes", ".png");
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        LoveFrameActivity none = EditorFixture.open(text);
        // An undecodable file leaves bitmapList null and the panel area empty instead of opening a
        // template.
        assertNull(none.bitmapList);
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.ly_sub_function)).getChildCount());
    }

    @Test
    public void eachTemplateReLaysThePhotoAndG3_29PutsTheBlurredPhotoBehind() {
        AdapterView<?> list = templateList();
        Rect last = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            // Lets posted layout work finish before the slot's bounds are read.
            EditorFixture.idle();
            Rect laid = new Rect(piece.getLeft(), piece.getTop(), piece.getRight(), piece.getBottom());
            // Each template must move or resize the slot compared with the one before; on position
            // 0 last is null, so that check always passes.
            assertNotEquals("template " + i, last, laid);
            last = laid;
            Bitmap screen = EditorFixture.draw(collage);
            assertPhotoCentredOnPiece(screen);
            // Position 1 is g3_29, the template that puts a blurred copy of the photo behind its
            // frame.
            if (i == 1) {
                // above g3_29's frame: the photo's top half, blurred from red into green
                assertClose(EditorFixture.TOP_LEFT, screen.getPixel(2, 10), 8);
                assertClose(EditorFixture.TOP_RIGHT, screen.getPixel(screen.getWidth() - 3, 10), 8);
                // Neighbouring pixels along row 10 may differ by at most 20 per channel, so the
                // run from one corner colour to the other is a smooth blend with no hard edge.
                for (int x = 1; x < screen.getWidth(); x++) {
                    assertClose(screen.getPixel(x - 1, 10), screen.getPixel(x, 10), 20);
                }
                // the blur slider it used is gone
                assertEquals(0, ((ViewGroup) editor.findViewById(R.id.seekbarlayout)).getChildCount());
            }
        }
    }

    @Test
    public void touchingThePhotoSelectsItDraggingPansItAndALongPressStartsTheExchange() {
        // centreX and centreY halve with integer division, so an odd slot size rounds down.
        int x = centreX();
        int y = centreY();
        // Before any touch, 2 pixels inside the slot's left edge shows the photo itself, with no
        // outline.
        assertEquals(EditorFixture.TOP_LEFT, EditorFixture.draw(collage).getPixel(piece.getLeft() + 2, y - 20));
        long down = SystemClock.uptimeMillis();
        // Every event of this gesture shares this down time, while touch() stamps each one with
        // the current time.
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of 5 pixels each put the finger 20 pixels right of and below the down point.
        for (int step = 1; step <= 4; step++) {
            touch(down, MotionEvent.ACTION_MOVE, x + 5 * step, y + 5 * step);
        }
        // held after the drag: no long press
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(down, MotionEvent.ACTION_UP, x + 20, y + 20);
        // A drag followed by a wait does not enter exchange mode, so editing stays false.
        assertFalse(collage.editing);
        // After the 20-pixel shift the centre is at (x + 20, y + 20), so (x + 10, y + 10) lies 10
        // up-left of it and (x + 30, y + 30) lies 10 down-right of it.
        Bitmap screen = EditorFixture.draw(collage);
        // the selection outline along the photo's edge
        assertEquals(editor.getColor(R.color.icon_selected), screen.getPixel(piece.getLeft() + 2, y - 20));
        // the photo's centre followed the finger 20 pixels right and down
        assertEquals(EditorFixture.TOP_LEFT, screen.getPixel(x + 10, y + 10));
        assertEquals(EditorFixture.BOTTOM_RIGHT, screen.getPixel(x + 30, y + 30));

        down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        // Holds the finger still for exactly the platform long-press timeout, which is what enters
        // exchange mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        touch(down, MotionEvent.ACTION_UP, x, y);
        assertTrue(collage.editing);
        // the next touch ends the exchange mode
        touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y);
        assertFalse(collage.editing);
    }

    @Test
    public void aClickOnThePhotoSetsTheOuterWidthToItsSlot() {
        // performClick returns true only when a click listener ran, so this also proves the slot
        // has one.
        assertTrue(piece.performClick());
        assertEquals(1f, collage.getOuterWidth(), 0f);
    }

    @Test
    public void backClosesTheOpenPanelThenAsksAndOnlyTheConfirmLabelLeaves() {
        ViewGroup panels = editor.findViewById(R.id.ly_sub_function);
        // The first Back only closes the template panel the editor opened with, and no dialog
        // appears.
        back();
        assertEquals(0, panels.getChildCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        back();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The labels sit against the button roles: the negative button carries com_back_yes and
        // the positive one carries com_back_canel.
        assertEquals(editor.getString(R.string.com_back_yes), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(editor.getString(R.string.com_back_canel), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The positive button, labelled com_back_canel, dismisses the dialog and keeps the editor
        // running.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorFixture.idle();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());

        back();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button, labelled com_back_yes, finishes the editor.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorFixture.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void g3_19sInnerAreaMapsToItsPixelRectangles() {
        // Item 0 of an adapter built with 3 is g3_19; child 1 of that item is the inner shape the
        // photo fills.
        PipItem g3_19 = new PipAdapter(editor, 3).getItem(0);
        BezierShape inner = (BezierShape) g3_19.getChildren().get(1);
        // (545, 464)-(2544, 2457) moved in by thickness 10 (10 dp at density 1), shrunk by priority
        // 10 on each side and offset by it; a collage 4/3 as high as wide stretches y
        assertEquals(new Rect(560, 480, 2529, 2442), inner.getBounds(1f));
        // With ratio 4/3 only the y values change; x still runs from 560 to 2529.
        assertEquals(new Rect(560, 637, 2529, 3259), inner.getBounds(4 / 3f));
        RectF path = new RectF();
        // Built at scale 0.5 from the 4/3 bounds' top-left corner, the path starts at the origin:
        // (2529 − 560) × 0.5 = 984.5 rounds up to 985, and (3259 − 637) × 0.5 = 1311.
        inner.buildPath(0.5f, 0.5f, 560, 637, 4 / 3f).computeBounds(path, true);
        assertEquals(new RectF(0, 0, 985, 1311), path);

        // rendered at 1530 wide the piece fills (280, 240)-(1265, 1221): halves round up
        Bitmap[] out = new Bitmap[1];
        // The bitmap comes back through a callback, so a one-slot array carries it out of the
        // lambda, which can only capture effectively final locals.
        collage.renderCollage(1530, bitmap -> out[0] = bitmap);
        assertEquals(1530, out[0].getHeight());
        // The right edge, 2529 × 0.5 = 1264.5, ends at 1265, so column 1264 is still photo and
        // 1266 is not; the bottom edge, 2442 × 0.5 = 1221, splits rows 1220 and 1222 the same way.
        assertClose(EditorFixture.TOP_RIGHT, out[0].getPixel(1264, 500), 2);
        assertFar(EditorFixture.TOP_RIGHT, out[0].getPixel(1266, 500));
        assertClose(EditorFixture.BOTTOM_LEFT, out[0].getPixel(700, 1220), 2);
        assertFar(EditorFixture.BOTTOM_LEFT, out[0].getPixel(700, 1222));

        // laid out in a 1530 x 2040 collage: both axes scale by 0.5, halves round up
        collage.setCollageSize(g3_19, 2040, 1530);
        FrameLayout.LayoutParams laid = (FrameLayout.LayoutParams) piece.getLayoutParams();
        // Margins hold the slot's top-left corner and the layout size holds its extent; 637 × 0.5
        // = 318.5 rounds up to 319, which matches the 4/3 bounds above.
        assertEquals(new Rect(280, 319, 985, 1311), new Rect(laid.leftMargin, laid.topMargin, laid.width, laid.height));
    }

    @Test
    public void aSlantedEdgeMovesInByTheThicknessWhereverTheCentresFootFallsOnIt() {
        // the centre's foot falls about 0.03 (first shape) and 1.3 (second) pixels right of it
        int[] rises = {1, 40};
        for (int rise : rises) {
            List<ControlPoint> points = new ArrayList<>();
            // A 200-high quadrilateral whose top edge slopes down by rise pixels over its
            // 3000-pixel length, listed clockwise on screen from the top-left corner.
            int[][] corners = {{0, 0}, {3000, rise}, {3000, 200 + rise}, {0, 200 + rise}};
            for (int[] corner : corners) {
                ControlPoint point = new ControlPoint();
                point.setPoint(new Point(corner[0], corner[1]));
                points.add(point);
            }
            List<?> outline = new BezierShape(points, 10, 0, 20).getPoints(1f);
            // corner 3 meets the left edge: 20 in from it and 20 below the slanted top edge
            PointF topLeft = (PointF) outline.get(3);
            assertEquals("rise " + rise, 20f, topLeft.x, 0.01f);
            // At x = 20 the top edge lies at 20 × rise / 3000, which is 0.0067 for rise 1 and
            // 0.267 for rise 40, so the expected y values are 20.0067 and 20.267.
            assertEquals("rise " + rise, 20 + 20f * rise / 3000, topLeft.y, 0.05f);
        }
    }

    private AdapterView<?> templateList() {
        // The template list is the first child of the open panel's first child; any other panel
        // layout breaks these casts.
        return (AdapterView<?>) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.ly_sub_function)).getChildAt(0)).getChildAt(0);
    }

    private int centreX() {
        return (piece.getLeft() + piece.getRight()) / 2;
    }

    private int centreY() {
        return (piece.getTop() + piece.getBottom()) / 2;
    }

    /** The photo's four quarters meet at the middle of its slot. */
    private void assertPhotoCentredOnPiece(Bitmap screen) {
        int x = centreX();
        int y = centreY();
        // Each sample is 10 pixels diagonally from the slot's centre, one in each quarter of the
        // photo.
        assertEquals(EditorFixture.TOP_LEFT, screen.getPixel(x - 10, y - 10));
        assertEquals(EditorFixture.TOP_RIGHT, screen.getPixel(x + 10, y - 10));
        assertEquals(EditorFixture.BOTTOM_LEFT, screen.getPixel(x - 10, y + 10));
        assertEquals(EditorFixture.BOTTOM_RIGHT, screen.getPixel(x + 10, y + 10));
    }

    private void touch(long downTime, int action, float x, float y) {
        // Keeps the gesture's down time but uses the current event time, with metaState 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        collage.dispatchTouchEvent(event);
        // obtain() takes the event from a shared pool, so it is returned once dispatch is done.
        event.recycle();
    }

    private void back() {
        // Sends both halves of the key press, then idles so that whatever the press posted has run
        // before the caller checks.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        EditorFixture.idle();
    }

    private static void assertClose(int expected, int actual, int tolerance) {
        // The message prints both colours as 8-digit hex, alpha included, although only the RGB
        // channels are compared.
        assertTrue(String.format("%08x vs %08x", expected, actual), difference(expected, actual) <= tolerance);
    }

    private static void assertFar(int unexpected, int actual) {
        // A gap of more than 40 in any one channel counts as a different colour.
        assertTrue(String.format("%08x", actual), difference(unexpected, actual) > 40);
    }

    /** The largest difference of the colour channels. */
    private static int difference(int a, int b) {
        // Alpha is left out, so a colour only partly covered by transparency still compares on RGB
        // alone.
        return Math.max(Math.abs(Color.red(a) - Color.red(b)),
                Math.max(Math.abs(Color.green(a) - Color.green(b)), Math.abs(Color.blue(a) - Color.blue(b))));
    }

    private static File image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One solid colour is enough, because the caller only checks the decoded size.
        new Canvas(bitmap).drawColor(EditorFixture.TOP_LEFT);
        File file = File.createTempFile("big", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
