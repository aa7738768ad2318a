/*
 * Drives the editor's adjust sliders and frame menu under Robolectric and checks the collage's
 * size, rotation and pixels. Each test opens the editor through EditorFixture, reaches controls by
 * id or by label text, changes them, idles the main looper and redraws the collage into a bitmap.
 * The pixel helpers walk a row, a column or the diagonal until they meet an exact quarter colour
 * of the fixture photo, so the distances they return grow as insets, corners or rotation push the
 * photo. Menu choices go through choose, which requires each label to match exactly one view.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import gradient.GradientBgView;
import panel.AdjustView;
import panel.FrameView;

/**
 * The adjust panel's sliders and the frame menu, driven from the editor as the fixture opens it.
 * Sliders are moved with SeekBar.setProgress, which reports the change with fromUser false.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustPanelTest {

    @Test
    public void theAdjustSlidersReshapeTheCollage() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        editor.findViewById(R.id.ly_adjust).performClick();
        // Idling runs the work the click posted, so the adjust panel is in place before it is
        // read.
        EditorFixture.idle();
        ViewGroup panel = editor.findViewById(R.id.ly_sub_function);
        assertTrue(panel.getChildAt(0) instanceof AdjustView);
        // In layout order the four bars are inner width, outer width, corner radius and rotation,
        // as the steps below use them.
        SeekBar[] bars = sliders((AdjustView) panel.getChildAt(0));
        // the sliders start from the collage's widths (the template's outer width is 10) and the
        // rotation's centre
        assertEquals(0, bars[0].getProgress());
        assertEquals(10, bars[1].getProgress());
        assertEquals(15, bars[3].getProgress());

        Bitmap before = EditorFixture.draw(collage);
        move(bars[0], 20);
        Bitmap inner = EditorFixture.draw(collage);
        // More than 1000 changed pixels shows the inner width moved the pieces rather than
        // touching an edge line.
        assertTrue(differing(before, inner) > 1000);
        assertTrue(leftToPhoto(inner) > leftToPhoto(before));

        // the outer frame becomes the pieces' outer width, which insets them further
        move(bars[1], 150);
        assertEquals(150f, collage.getOuterWidth(), 0f);
        Bitmap outer = EditorFixture.draw(collage);
        // The margin of 2 keeps a one-pixel rounding shift from passing as a larger inset.
        assertTrue(leftToPhoto(outer) > leftToPhoto(inner) + 2);

        // rounded corners cut into the photo's corner, not its sides
        move(bars[2], 30);
        Bitmap rounded = EditorFixture.draw(collage);
        // The left distance is taken just above mid-height, far from any corner, so rounding must
        // leave it unchanged while the diagonal distance grows.
        assertEquals(leftToPhoto(outer), leftToPhoto(rounded));
        assertTrue(diagonalToPhoto(rounded) > diagonalToPhoto(outer) + 2);

        // 25 turns the photo 10 degrees clockwise: right of the centre its middle line dips
        int x = rounded.getWidth() / 2 + 50;
        move(bars[3], 25);
        int dip = downToPhotoBottom(EditorFixture.draw(collage), x) - downToPhotoBottom(rounded, x);
        assertTrue("dip " + dip, dip >= 6 && dip <= 11);

        // near the middle the slider snaps back to no rotation
        move(bars[3], 16);
        // Zero differing pixels means 16 gives exactly the unrotated drawing captured before the
        // turn.
        assertEquals(0, differing(rounded, EditorFixture.draw(collage)));
    }

    @Test
    public void eachFrameMenuItemDoesWhatTheEditorSays() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        ViewGroup sub = editor.findViewById(R.id.ly_sub_function);
        ViewGroup sliders = editor.findViewById(R.id.seekbarlayout);
        FrameView menu = joinedMenu(editor);

        // the background behind the frame turns white
        int top = collage.getWidth() / 2;
        // The pixel sampled is at mid-width, 20 rows down, in the background above the frame.
        assertNotEquals(Color.WHITE, EditorFixture.draw(collage).getPixel(top, 20));
        choose(menu, R.string.panel_frame_reset);
        assertEquals(Color.WHITE, EditorFixture.draw(collage).getPixel(top, 20));

        choose(menu, R.string.panel_frame_ratio);
        // The first ratio choice from the opened editor gives 221 wide by 295 high.
        assertEquals(295, collage.getHeight());
        assertEquals(221, collage.getWidth());

        // the blurred photo fills the background and its slider shows
        choose(menu, R.string.panel_frame_blur);
        assertEquals(EditorFixture.TOP_LEFT, EditorFixture.draw(collage).getPixel(2, 2));
        // The blur slider opens at 20.
        assertEquals(20, ((SeekBar) sliders.getChildAt(0)).getProgress());

        choose(menu, R.string.panel_frame_gradient);
        // The gradient panel is added as the last child of the sub-function area.
        assertTrue(sub.getChildAt(sub.getChildCount() - 1) instanceof GradientBgView);

        Bitmap plain = EditorFixture.draw(collage);
        choose(menu, R.string.panel_frame_shadow);
        // Shadow adds its slider beside the blur slider still shown, giving two; choosing shadow
        // again removes it and restores the plain drawing.
        assertEquals(2, sliders.getChildCount());
        assertTrue(differing(plain, EditorFixture.draw(collage)) > 500);
        choose(menu, R.string.panel_frame_shadow);
        assertEquals(1, sliders.getChildCount());
        assertEquals(0, differing(plain, EditorFixture.draw(collage)));

        choose(menu, R.string.back);
        // Back removes the menu from its parent, so indexOfChild reports -1.
        assertEquals(-1, sub.indexOfChild(menu));
    }

    @Test
    public void theRatioCyclesOneFourThirdsThreeQuartersAndBackToOne() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        FrameView menu = joinedMenu(editor);
        // 295 pixels of height fit under the frame on a 320 pixel wide screen
        int[][] sizes = {{221, 295}, {320, 240}, {295, 295}, {221, 295}};
        for (int[] size : sizes) {
            choose(menu, R.string.panel_frame_ratio);
            assertEquals(size[0], collage.getWidth());
            assertEquals(size[1], collage.getHeight());
        }
    }

    @Test
    public void rotationSnapsToNoneFromThirteenToSeventeen() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        editor.findViewById(R.id.ly_adjust).performClick();
        ViewGroup panel = editor.findViewById(R.id.ly_sub_function);
        SeekBar rotation = sliders((AdjustView) panel.getChildAt(0))[3];
        // Each pair is slider value then expected degrees, the value minus 15, except 13 to 17,
        // which all give 0; 12 gives -3 and 18 gives 3.
        int[][] cases = {{0, -15}, {12, -3}, {13, 0}, {17, 0}, {18, 3}, {30, 15}};
        for (int[] c : cases) {
            move(rotation, c[0]);
            assertEquals("slider " + c[0], c[1], collage.getRotationDegree());
        }
    }

    @Test
    public void shadowTogglesAndItsSliderShowsOnlyWhileItIsTheLatestChoice() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        ViewGroup sliders = editor.findViewById(R.id.seekbarlayout);
        FrameView menu = joinedMenu(editor);
        // Reset comes first so the shadow starts off and plain is a drawing without it.
        choose(menu, R.string.panel_frame_reset);
        Bitmap plain = EditorFixture.draw(collage);

        choose(menu, R.string.panel_frame_shadow);
        SeekBar shadow = (SeekBar) sliders.getChildAt(0);
        // The shadow slider runs from 0 to 25 and starts at 10.
        assertEquals(25, shadow.getMax());
        assertEquals(10, shadow.getProgress());
        Bitmap small = EditorFixture.draw(collage);
        move(shadow, 20);
        Bitmap large = EditorFixture.draw(collage);
        assertTrue(differing(small, large) > 500);

        // another choice takes the slider away but leaves the shadow on
        choose(menu, R.string.panel_frame_gradient);
        assertEquals(0, sliders.getChildCount());
        assertEquals(0, differing(large, EditorFixture.draw(collage)));

        // so the next shadow choice turns it off, without a slider
        choose(menu, R.string.panel_frame_shadow);
        assertEquals(0, sliders.getChildCount());
        assertEquals(0, differing(plain, EditorFixture.draw(collage)));

        // turned on again, the slider starts at the last value
        choose(menu, R.string.panel_frame_shadow);
        assertEquals(20, ((SeekBar) sliders.getChildAt(0)).getProgress());
        assertEquals(0, differing(large, EditorFixture.draw(collage)));

        // reset turns it off, so the next shadow choice turns it on
        choose(menu, R.string.panel_frame_reset);
        assertEquals(0, differing(plain, EditorFixture.draw(collage)));
        choose(menu, R.string.panel_frame_shadow);
        assertEquals(1, sliders.getChildCount());
        assertEquals(0, differing(large, EditorFixture.draw(collage)));
    }

    /** A frame menu joined to the editor as showFramePanel joins it. */
    private static FrameView joinedMenu(LoveFrameActivity editor) {
        // The editor is the click listener, so menu choices reach the editor's own handling as
        // they do in the app.
        FrameView menu = new FrameView(editor);
        menu.setOnCommonClickedListener(editor);
        ((ViewGroup) editor.findViewById(R.id.ly_sub_function)).addView(menu);
        // Idling runs posted work before the test starts choosing items.
        EditorFixture.idle();
        return menu;
    }

    private static void choose(FrameView menu, int label) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matching looks for the label inside the text regardless of case, so the count
        // of 1 fails if another item's text contains this label.
        menu.findViewsWithText(found, menu.getContext().getString(label), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        EditorFixture.idle();
    }

    private static SeekBar[] sliders(AdjustView panel) {
        // The array has exactly four slots; a fifth SeekBar throws on the store before the count
        // check runs.
        SeekBar[] bars = new SeekBar[4];
        int n = 0;
        for (int row = 0; row < panel.getChildCount(); row++) {
            // Each direct child of the panel is cast to ViewGroup, so a row that is not a group
            // throws ClassCastException; only SeekBars directly in a row are collected.
            ViewGroup group = (ViewGroup) panel.getChildAt(row);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof SeekBar) {
                    bars[n++] = (SeekBar) group.getChildAt(i);
                }
            }
        }
        assertEquals(4, n);
        return bars;
    }

    private static void move(SeekBar bar, int value) {
        bar.setProgress(value);
        EditorFixture.idle();
    }

    /** Steps along the row just above the middle to the photo's top left quarter. */
    private static int leftToPhoto(Bitmap bitmap) {
        int x = 0;
        // The row 10 pixels above the middle lies in the photo's top half; only an exact match
        // counts, so blended edge pixels are stepped past.
        while (bitmap.getPixel(x, bitmap.getHeight() / 2 - 10) != EditorFixture.TOP_LEFT) {
            x++;
        }
        return x;
    }

    /** Steps down column x to the photo's bottom right quarter. */
    private static int downToPhotoBottom(Bitmap bitmap, int x) {
        int y = 0;
        // The walk starts at the top row and stops at the first exact bottom-right colour in the
        // column.
        while (bitmap.getPixel(x, y) != EditorFixture.BOTTOM_RIGHT) {
            y++;
        }
        return y;
    }

    /** Steps from the top left corner along the diagonal to the photo. */
    private static int diagonalToPhoto(Bitmap bitmap) {
        int d = 0;
        // Stepping both coordinates together tracks the 45 degree line from the corner, the path
        // that rounded corners lengthen.
        while (bitmap.getPixel(d, d) != EditorFixture.TOP_LEFT) {
            d++;
        }
        return d;
    }

    /**
     * Counts exact pixel mismatches over a's size, so b must be at least as large as a.
     */
    private static int differing(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    n++;
                }
            }
        }
        return n;
    }
}
