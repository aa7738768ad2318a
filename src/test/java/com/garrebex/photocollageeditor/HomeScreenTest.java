/*
 * Checks how the app starts: an editor opened on the fixture photo holds one bitmap and shows that
 * photo's centre in the middle of the frame. The home screen's pick button asks for any image, and
 * it starts nothing when the pick is cancelled or comes back without data.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.frameart.framoPip.view.PIPView;
import com.garrebex.photocollageeditor.startmodule.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void pickingAPhotoOpensTheEditorOnIt() throws Exception {
        LoveFrameActivity editor = EditorFixture.open(EditorFixture.photo());
        PIPView collage = editor.findViewById(R.id.templateView);
        // A single picked photo gives a bitmap list of exactly one.
        assertEquals(1, editor.bitmapList.size());
        Bitmap screen = EditorFixture.draw(collage);
        // the photo's centre, where its four quarters meet, lies in the middle of the frame
        int cx = screen.getWidth() / 2;
        int cy = screen.getHeight() / 2;
        // Ten pixels either side of the frame's centre land in opposite quarters of the photo.
        assertEquals(EditorFixture.TOP_LEFT, screen.getPixel(cx - 10, cy - 10));
        assertEquals(EditorFixture.BOTTOM_RIGHT, screen.getPixel(cx + 10, cy + 10));
    }

    @Test
    public void aCancelledPickOrOneWithoutAnImageOpensNothing() {
        // setup() takes the activity through create, start and resume, so its views accept clicks.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The picker is a GET_CONTENT request for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Empties the started-activity queue, so the null check below sees only what the two
        // results start.
        shadow.getNextStartedActivity();
        // First a cancelled result with no data, then an OK result whose intent carries no data.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // Null means neither result started another activity.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(!home.isFinishing());
    }
}
