/*
 * Test helpers that build a four-colour photo, open the editor through the home screen's pick
 * flow, and then tap, idle and redraw views. open chains Robolectric activity controllers: the
 * home screen starts a pick for a result, the photo's file Uri is fed back to it, and the explicit
 * intent it then starts is used to build the editor. Tests find where the photo lands by looking
 * for the four public quarter colours in redrawn pixels.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garrebex.photocollageeditor.frameart.MyPhotoPackage.LoveFrameActivity;
import com.garrebex.photocollageeditor.startmodule.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Opens the editor as a user does: the home screen's pick answers with a photo file, and the
 * editor it starts is launched with that intent.
 */
public final class EditorFixture {

    /**
     * The quarter colours of photo(); tests that look for the photo compare pixels with these
     * values.
     */
    public static final int TOP_LEFT = Color.rgb(220, 40, 40);
    public static final int TOP_RIGHT = Color.rgb(40, 180, 60);
    public static final int BOTTOM_LEFT = Color.rgb(40, 80, 220);
    public static final int BOTTOM_RIGHT = Color.rgb(240, 220, 40);

    private EditorFixture() {
    }

    /**
     * A 600 by 450 PNG photo in four coloured quarters.
     */
    public static File photo() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 450, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each quarter is 300 by 225, half of each side of the 600 by 450 bitmap.
        canvas.clipRect(0, 0, 300, 225);
        canvas.drawColor(TOP_LEFT);
        // clipRect only narrows the clip, so each quarter needs a fresh canvas; reusing one would
        // leave an empty clip after the first quarter.
        canvas = new Canvas(bitmap);
        canvas.clipRect(300, 0, 600, 225);
        canvas.drawColor(TOP_RIGHT);
        canvas = new Canvas(bitmap);
        canvas.clipRect(0, 225, 300, 450);
        canvas.drawColor(BOTTOM_LEFT);
        canvas = new Canvas(bitmap);
        canvas.clipRect(300, 225, 600, 450);
        canvas.drawColor(BOTTOM_RIGHT);
        // The temporary file's path becomes the file Uri returned to the home screen's pick.
        File file = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Picks the photo on the home screen and launches the editor the home screen starts.
     */
    public static LoveFrameActivity open(File photo) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_pick).performClick();
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull(pick);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = shadow.getNextStartedActivity();
        // Started intents with no component are skipped, so the first explicit one is taken as the
        // editor's.
        while (edit != null && edit.getComponent() == null) {
            edit = shadow.getNextStartedActivity();
        }
        assertNotNull(edit);
        assertEquals(LoveFrameActivity.class.getName(), edit.getComponent().getClassName());
        LoveFrameActivity editor = Robolectric.buildActivity(LoveFrameActivity.class, edit).setup().get();
        // Idling lets the work the editor posts while loading the photo finish before tests look
        // at it.
        idle();
        return editor;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap at the centre of the list's child at index.
     */
    public static void tap(ViewGroup list, int index) {
        View cell = list.getChildAt(index);
        // A cell's edges are relative to the list, so the centre is already in the coordinates the
        // list's dispatch expects.
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // The up comes 50 milliseconds after the down, a short press the list reads as a tap; idle
        // then runs what the tap posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The view as drawn on screen.
     */
    public static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size, so a view not yet laid out has zero size and
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
