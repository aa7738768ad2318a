/*
 * Exercises the editor's background panel: the main list's entries for colours, images, blur and
 * gradients, the colour sub-list, the blur slider and the panel's reopening after a result. Taps
 * go through EditorFixture.tap on list cells or through the window for gradient cells, then the
 * collage is redrawn and sampled pixels are compared with expected colours within 3 per channel.
 * Two tests call PIPView.setBackgroundSource and setBackgroundImageBitmap directly and compare the
 * screen drawing with a 640 pixel save from renderCollage.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bgsource.ImageBgItem;
import gradient.GradientBgView;
import resource.BackgroundItem.BackgroundType;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPanelTest {

    /** The disc colour of BAckgrounds/basic/basic_01.png. */
    private static final int DISC = Color.rgb(229, 215, 91);

    @Test
    public void eachKindOfEntryChangesWhatIsDrawnBehindTheFrame() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        View bgItem = editor.findViewById(R.id.ly_bg);
        bgItem.performClick();
        EditorFixture.idle();
        WBHorizontalListView main = editor.findViewById(R.id.horizontalListView1);
        // The main list shows 15 entries; positions used below: 0 blur, 1 gradient, 2 white, 3
        // black, 4 colour list, 5 image.
        assertEquals(15, main.getChildCount());
        assertTrue(((ViewGroup) bgItem).getChildAt(0).isSelected());

        EditorFixture.tap(main, 2);
        assertEquals(Color.WHITE, corner(collage));
        EditorFixture.tap(main, 3);
        assertEquals(Color.BLACK, corner(collage));
        EditorFixture.tap(main, 5);
        Bitmap screen = EditorFixture.draw(collage);
        // One twelfth of the way down at mid-width falls on the image's disc.
        assertColour(DISC, screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 12));

        EditorFixture.tap(main, 4);
        View colours = editor.findViewById(R.id.color_layout);
        WBHorizontalListView sub = editor.findViewById(R.id.horizontalListView2);
        assertEquals(View.VISIBLE, colours.getVisibility());
        // The colour list has 28 entries; tapping its position 2 gives the third frame colour, not
        // the main list's position 2 tool.
        assertEquals(28, sub.getChildCount());
        EditorFixture.tap(sub, 2);
        assertEquals(editor.getColor(R.color.frame_bgcolor3), corner(collage));
        editor.findViewById(R.id.ly_back).performClick();
        assertEquals(View.INVISIBLE, colours.getVisibility());
        assertEquals(View.VISIBLE, main.getVisibility());

        // blur: the photo itself, softened, fills the background
        EditorFixture.tap(main, 0);
        assertNotNull(slider(editor));
        screen = EditorFixture.draw(collage);
        assertColour(EditorFixture.TOP_LEFT, screen.getPixel(3, 3));
        // A mix at the top row's middle shows the blurred red and green halves running into each
        // other.
        assertTrue(isMix(screen.getPixel(screen.getWidth() / 2, 3)));

        // gradient: a cell previews its gradient, Done keeps it and closes the panel
        EditorFixture.tap(main, 1);
        ViewGroup gradients = (ViewGroup) find(editor.getWindow().getDecorView(), GradientBgView.class);
        assertNull(slider(editor));
        // Gradient cells sit one level down in the panel's first child, and are tapped through the
        // window so the touch reaches them as a finger's would.
        tapOnScreen(editor, ((ViewGroup) gradients.getChildAt(0)).getChildAt(0));
        screen = EditorFixture.draw(collage);
        assertColour(0xFFFF5F6D, screen.getPixel(3, 0));
        assertColour(0xFFFFC371, screen.getPixel(3, screen.getHeight() - 1));
        // The panel's second child acts as Done: the panel leaves the window and the gradient
        // stays drawn.
        gradients.getChildAt(1).performClick();
        assertNull(find(editor.getWindow().getDecorView(), GradientBgView.class));
        assertColour(0xFFFF5F6D, EditorFixture.draw(collage).getPixel(3, 0));

        bgItem.performClick();
        EditorFixture.idle();
        // Clicking the bottom bar item again closes the panel and clears the item's selected
        // state.
        assertNull(editor.findViewById(R.id.horizontalListView1));
        assertFalse(((ViewGroup) bgItem).getChildAt(0).isSelected());

        // a return with code 257 reopens the panel once the editor resumes
        shadowOf(editor).callOnActivityResult(1, 257, null);
        // The result alone does not reopen the panel; the pause and resume here run the resume
        // step the check depends on.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        EditorFixture.idle();
        assertNotNull(editor.findViewById(R.id.horizontalListView1));
    }

    @Test
    public void colourListPositionsPickColoursNotTheToolsAtTheSameMainListPositions() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        WBHorizontalListView main = openPanel(editor);
        EditorFixture.tap(main, 0);
        int blurred = corner(collage);

        // the colour entry only swaps the lists
        EditorFixture.tap(main, 4);
        // Unchanged corner colour shows the colour entry left the blur in place; only the lists
        // swapped.
        assertEquals(blurred, corner(collage));
        assertNotNull(slider(editor));

        WBHorizontalListView sub = editor.findViewById(R.id.horizontalListView2);
        EditorFixture.tap(sub, 0);
        assertEquals(editor.getColor(R.color.frame_bgcolor1), corner(collage));
        // Picking a colour removes the blur slider.
        assertNull(slider(editor));
        EditorFixture.tap(sub, 1);
        assertEquals(editor.getColor(R.color.frame_bgcolor2), corner(collage));
        assertNull(find(editor.getWindow().getDecorView(), GradientBgView.class));
    }

    @Test
    public void theBlurRadiusComesFromTheSliderOnReleaseAndIsKept() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        WBHorizontalListView main = openPanel(editor);
        EditorFixture.tap(main, 0);
        int opened = blurWidth(collage);
        assertTrue(opened > 4);

        // dragged to 0 the plain photo shows at once; other values wait for the release
        SeekBar slider = slider(editor);
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        assertEquals(0, slider.getProgress());
        assertTrue(blurWidth(collage) <= 2);
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        // Moving to the full width sets progress 100, but the drawing keeps the unblurred look
        // until the finger lifts.
        assertEquals(100, slider.getProgress());
        assertTrue(blurWidth(collage) <= 2);
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        int released = blurWidth(collage);
        // On release the radius comes from progress 100, so the blended band is more than twice as
        // wide as at opening.
        assertTrue(opened + " then " + released, released > 2 * opened);

        // reopening the slider starts from the released value
        EditorFixture.tap(main, 2);
        EditorFixture.tap(main, 0);
        assertEquals(100, slider(editor).getProgress());
        assertEquals(released, blurWidth(collage));
    }

    @Test
    public void aTiledImageRepeatsAtItsOwnSizeWhereAScaledOneIsStretchedOnce() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        // the 64 pixel tile has its disc in the middle and transparent corners
        collage.setBackgroundSource(1, image(editor, BackgroundType.TITLE));
        Bitmap screen = EditorFixture.draw(collage);
        Bitmap saved = save(collage);
        assertTrue(isDisc(screen.getPixel(32, 24)) && !isDisc(screen.getPixel(128, 24)));
        // In the 640 pixel save the tile still repeats every 64 pixels: discs at x 32 and 96 and a
        // gap at 64, rather than being scaled up with the output.
        assertTrue(isDisc(saved.getPixel(32, 32)) && isDisc(saved.getPixel(96, 32)));
        assertTrue(!isDisc(saved.getPixel(64, 32)) && !isDisc(saved.getPixel(320, 60)));

        collage.setBackgroundSource(1, image(editor, BackgroundType.SCALE));
        screen = EditorFixture.draw(collage);
        saved = save(collage);
        // Scaled, the disc moves to the middle of the screen drawing and of the save, and the tile
        // positions no longer show it.
        assertTrue(!isDisc(screen.getPixel(32, 24)) && isDisc(screen.getPixel(128, 24)));
        assertTrue(!isDisc(saved.getPixel(32, 32)) && !isDisc(saved.getPixel(96, 32)));
        assertTrue(isDisc(saved.getPixel(320, 60)));
    }

    @Test
    public void anImageBitmapSetOverTheBlurredPhotoDrawsAndSaves() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        EditorFixture.tap(openPanel(editor), 0);
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(DISC);
        collage.setBackgroundImageBitmap(image);
        // neither drawing nor saving reaches the blurred photo's recycled bitmap
        EditorFixture.draw(collage);
        // The save's corner is the solid image colour, so the new bitmap replaced the blurred
        // photo in the render too.
        assertColour(DISC, save(collage).getPixel(3, 3));
    }

    private static ImageBgItem image(LoveFrameActivity editor, BackgroundType type) {
        ImageBgItem item = new ImageBgItem();
        item.setContext(editor);
        item.setImageFileName("BAckgrounds/basic/basic_01.png");
        item.setBackgroundType(type);
        return item;
    }

    /** The collage as saved, 640 pixels wide. */
    private static Bitmap save(PIPView collage) {
        Bitmap[] saved = new Bitmap[1];
        // The callback stores the bitmap in an array slot; the read below relies on renderCollage
        // calling back before it returns, else the result is null.
        collage.renderCollage(640, bitmap -> saved[0] = bitmap);
        return saved[0];
    }

    private static boolean isDisc(int pixel) {
        // Alpha must be 255 so the tile's transparent corners never count as disc, whatever their
        // colour channels hold.
        return Color.alpha(pixel) == 255 && near(DISC, pixel);
    }

    /** How many pixels of the background's top row blend the photo's red and green halves. */
    private static int blurWidth(PIPView collage) {
        Bitmap screen = EditorFixture.draw(collage);
        int width = 0;
        for (int x = 0; x < screen.getWidth(); x++) {
            // Row 3 is in the background above the photo, where only blur mixes the two top
            // quarters.
            width += isMix(screen.getPixel(x, 3)) ? 1 : 0;
        }
        return width;
    }

    /** Taps the bottom bar's background item; gives the panel's main list. */
    private static WBHorizontalListView openPanel(LoveFrameActivity editor) {
        editor.findViewById(R.id.ly_bg).performClick();
        EditorFixture.idle();
        return editor.findViewById(R.id.horizontalListView1);
    }

    private static int corner(PIPView collage) {
        return EditorFixture.draw(collage).getPixel(3, 3);
    }

    private static SeekBar slider(LoveFrameActivity editor) {
        return (SeekBar) find(editor.findViewById(R.id.seekbarlayout), SeekBar.class);
    }

    /** The first view of the type in the tree under root, or null. */
    private static View find(View root, Class<?> type) {
        // Search is depth first and checks the root before its children, so the first match in
        // tree order wins.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Neither the red nor the green of the photo's top half, but some of both. */
    private static boolean isMix(int pixel) {
        // The red quarter (220, 40, 40) fails on green over 60 and the green quarter (40, 180, 60)
        // fails on red over 60 and green under 160, so only blends pass.
        return Color.red(pixel) > 60 && Color.green(pixel) > 60
                && Color.red(pixel) < 200 && Color.green(pixel) < 160;
    }

    /** A tap through the window at the centre of the view, as a finger gives it. */
    private static void tapOnScreen(LoveFrameActivity editor, View view) {
        int[] at = new int[2];
        // Window coordinates are used because the touch is sent to the decor view, which routes it
        // down to the cell.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = editor.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorFixture.idle();
    }

    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), near(expected, actual));
    }

    private static boolean near(int expected, int actual) {
        // Each channel may differ by up to 3, which absorbs rounding in blur and scaling; alpha is
        // ignored.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 3
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 3
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3;
    }
}
