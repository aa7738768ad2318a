/*
 * Launches the splash screen under Robolectric, moves the main looper's clock and checks when and
 * how often the home screen starts. It also reads log lines under the AppOpenAdManager tag to
 * follow the ad prefetched on the first start and shown on the next one.
 */
package com.garrebex.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrebex.photocollageeditor.startmodule.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static SplashActivity launch() {
        // The launcher action and category make the intent match a normal start from the home
        // screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.garrebex.photocollageeditor", SplashActivity.class.getName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        // setup takes the activity through create, start and resume, so the delayed start is
        // already scheduled when it returns.
        return controller.setup().get();
    }

    @Test
    public void theSplashOpensTheHomeScreenAfterSixSeconds() {
        SplashActivity splash = launch();
        // 5900 milliseconds is just short of six seconds, so nothing may have started yet; 200
        // more carries the clock past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashRecreatedWithinTheDelayOpensTheHomeScreenOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The recreate comes 3 seconds into the six second delay; idling 7 more lets any delay
        // left by the first instance run out as well.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Application-level started intents are read in order, so a second pending start shows up
        // as a non-null value here.
        assertNull(app.getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theFirstStartPrefetchesAnAdThatTheNextStartShowsBeforeTheHomeScreen() {
        SplashActivity first = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(first.isFinishing());
        // On the first start no ad is loaded yet, so the only log line is the not-ready message.
        assertEquals(Arrays.asList("The app open ad is not ready yet."), adLog());
        // Clearing the log keeps the second launch's messages apart from the first.
        ShadowLog.clear();
        SplashActivity second = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(Arrays.asList("Will show ad.", "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent."), adLog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
