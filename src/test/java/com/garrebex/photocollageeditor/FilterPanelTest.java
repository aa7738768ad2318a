/*
 * Checks the editor's filter bar and the square-crop helper. The first test opens the filter
 * panel, reads each cell's preview bitmap by the filter's ordinal, taps filters and samples the
 * collage just up-left of its centre. It then closes the panel and checks that the previews were
 * released and the last filter stays in the frame. The second test calls
 * CollageSelector.cropToSquare directly on null, small and photo-sized inputs.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.filter.CollageSelector;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.module.resource.widget.WBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imagefilter.ImageFilters.FilterType;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {

    @Test
    public void theFilterBarPreviewsEachFilterAndAChoiceReplacesTheLastInTheFrame() throws Exception {
        // The colour the frame's top-left quarter shows before any filter is applied.
        int photo = EditorFixture.TOP_LEFT;
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        View filterItem = editor.findViewById(R.id.ly_filter);
        filterItem.performClick();
        EditorFixture.idle();
        WBHorizontalListView list = editor.findViewById(R.id.horizontalListView2);
        // One cell per FilterType in enum order, which lets preview(), background() and the taps
        // address a cell by its ordinal.
        assertEquals(FilterType.values().length, list.getChildCount());
        assertTrue(editor.findViewById(R.id.img_filter).isSelected());

        // each cell previews its own filter over the sample picture (red in its top-left quarter)
        int original = topLeftQuarter(preview(list, FilterType.ORIGINAL));
        int grey = topLeftQuarter(preview(list, FilterType.GREY));
        int inverted = topLeftQuarter(preview(list, FilterType.INVERT));
        // The original preview keeps red dominant, at more than twice the blue.
        assertTrue(Color.red(original) > 2 * Color.blue(original));
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Invert must flip each channel of the original preview, within 2.
        assertColour(Color.rgb(255 - Color.red(original), 255 - Color.green(original),
                255 - Color.blue(original)), inverted);
        // Kept so its recycling can be checked once the panel closes.
        Bitmap shownPreview = preview(list, FilterType.GREY);

        EditorFixture.tap(list, FilterType.GREY.ordinal());
        int pixel = topLeftOfCentre(collage);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        // Grey in the frame is the photo's channels weighted by 0.213, 0.715 and 0.072 (which sum
        // to 1) and then rounded; assertColour allows 2 either way.
        int luma = Math.round(0.213f * Color.red(photo) + 0.715f * Color.green(photo)
                + 0.072f * Color.blue(photo));
        assertColour(Color.rgb(luma, luma, luma), pixel);
        // the chosen cell is marked
        assertEquals(editor.getColor(R.color.icon_selected), background(list, FilterType.GREY));
        // The cell that was not chosen keeps a transparent background.
        assertEquals(Color.TRANSPARENT, background(list, FilterType.INVERT));

        // inverting starts from the photo again, not from its grey copy
        EditorFixture.tap(list, FilterType.INVERT.ordinal());
        // Expected from the untouched photo; inverting the grey copy would instead give 255 − luma
        // in every channel.
        int invertedPhoto = Color.rgb(255 - Color.red(photo), 255 - Color.green(photo),
                255 - Color.blue(photo));
        assertColour(invertedPhoto, topLeftOfCentre(collage));

        // Clicking the filter item again closes the panel: the list leaves the view tree and the
        // icon loses its selected state.
        filterItem.performClick();
        EditorFixture.idle();
        assertNull(editor.findViewById(R.id.horizontalListView2));
        assertFalse(editor.findViewById(R.id.img_filter).isSelected());
        assertTrue(shownPreview.isRecycled());
        // The filter last chosen stays in the frame after the panel is gone.
        assertColour(invertedPhoto, topLeftOfCentre(collage));
    }

    @Test
    public void cropToSquareKeepsSmallSourcesAndCropsTheCentreOfLargeOnes() throws Exception {
        Bitmap narrow = Bitmap.createBitmap(130, 500, Bitmap.Config.ARGB_8888);
        // A 130 × 500 source and a 40 × 30 one both come back as the very same object, not as a
        // copy.
        assertSame(narrow, CollageSelector.cropToSquare(narrow, 130));
        Bitmap small = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        assertSame(small, CollageSelector.cropToSquare(small, 130));
        // Null in, null out, with no exception.
        assertNull(CollageSelector.cropToSquare(null, 130));

        byte[] png = Files.readAllBytes(EditorFixture.photo().toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(png, 0, png.length);
        // A photo-sized source is cut to 130 × 130 and is not recycled by the crop.
        Bitmap square = CollageSelector.cropToSquare(photo, 130);
        assertEquals(130, square.getWidth());
        assertEquals(130, square.getHeight());
        assertFalse(photo.isRecycled());
        // the photo's quarters still meet at the square's centre
        assertEquals(EditorFixture.TOP_LEFT, square.getPixel(60, 60));
        // The square's centre is at 65, so 60 and 70 fall on either side of it.
        assertEquals(EditorFixture.BOTTOM_RIGHT, square.getPixel(70, 70));
    }

    private static Bitmap preview(WBHorizontalListView list, FilterType type) {
        // A cell's first child is the ImageView holding the preview; any drawable other than a
        // BitmapDrawable would fail the cast.
        ImageView image = (ImageView) ((ViewGroup) list.getChildAt(type.ordinal())).getChildAt(0);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static int background(WBHorizontalListView list, FilterType type) {
        // The cell's background must be a ColorDrawable for this cast; its colour marks the
        // selection.
        return ((ColorDrawable) list.getChildAt(type.ordinal()).getBackground()).getColor();
    }

    private static int topLeftQuarter(Bitmap bitmap) {
        // A quarter of the way in on both axes, inside the top-left quarter.
        return bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 4);
    }

    /** The frame's pixel just up-left of its centre, in the photo's top-left quarter. */
    private static int topLeftOfCentre(PIPView collage) {
        Bitmap screen = EditorFixture.draw(collage);
        // Redraws the collage on every call, so each read shows the latest filter.
        return screen.getPixel(screen.getWidth() / 2 - 10, screen.getHeight() / 2 - 10);
    }

    private static void assertColour(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each channel may be off by 2; alpha is not compared.
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= 2);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) <= 2);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }
}
