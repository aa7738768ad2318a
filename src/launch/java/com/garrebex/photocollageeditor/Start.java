/*
 * Walks the app's screens in order under Robolectric and writes one image per screen. start
 * creates the start-up provider, shows the launcher activity, then loops. Each pass idles the main
 * looper, may answer the pick request with the start.photo file, takes the next started intent
 * that names a component and passes it to show. show builds and lays out the activity, prints its
 * simple name and draws its decor view into target/screens/N-Name.png. The loop ends when a screen
 * has started no activity that names a component.
 */
package com.garrebex.photocollageeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric: launches the launcher screen, lets the splash time pass,
 * follows each screen it opens, prints each screen's activity name and saves a PNG of it under
 * target/screens/. With -Dstart.photo=FILE (mvn ... -Dstart.photo=FILE), the home screen's pick
 * answers with that image file, so the editor opens on it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Runs the test class without a test tool, printing every failure's trace to stderr; the exit
     * code is 0 only when all tests passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // As Android does on a device, create the start-up provider that the manifest declares.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrebex.photocollageeditor.androidx-startup");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.garrebex.photocollageeditor", SplashActivity.class.getName());
        // The launcher is screen 1 and the loop counts on from 2, so the image files sort in the
        // order the screens opened.
        Activity activity = show(launcher, 1);
        // The empty default means no pick is ever answered.
        String photo = System.getProperty("start.photo", "");
        for (int screen = 2; activity != null; screen++) {
            // Seven simulated seconds let delayed work posted to the main looper, such as a splash
            // timer, run before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            ShadowActivity shadow = shadowOf(activity);
            View pickButton = activity.findViewById(R.id.btn_pick);
            // The click comes first so the pick request is recorded; clearing photo below keeps
            // later screens with a btn_pick from answering again.
            if (pickButton != null && !photo.isEmpty()) {
                pickButton.performClick();
                shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(photo))));
                photo = "";
            }
            Intent next = shadow.getNextStartedActivity();
            // Intents without a component, such as implicit actions, cannot be turned into a
            // class, so they are skipped.
            while (next != null && next.getComponent() == null) {
                next = shadow.getNextStartedActivity();
            }
            activity = next == null ? null : show(next, screen);
        }
    }

    private static Activity show(Intent intent, int screen) throws Exception {
        // Throws when the named class is missing or is not an Activity, which fails the test.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Math.max with 1 is needed because a view that has not been laid out has width or height
        // 0, and createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is not checked; an existing directory is fine.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, screen + "-" + type.getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
