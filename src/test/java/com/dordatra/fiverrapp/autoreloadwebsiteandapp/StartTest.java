/*
 * Checks the app's launch under Robolectric. The main looper's clock is advanced by idling rather
 * than by real sleeps, so every time in these asserts is simulated. The splash screen must hand
 * over to MainActivity at exactly 3000 ms and not a millisecond earlier. It must also start
 * nothing once the user has backed out of it.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: the launcher's Splash_Activity spins the logo for 3 s, then opens MainActivity. This
 * is also the app's start in its host here, Robolectric (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainActivityAfterThreeSeconds() {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).create();
        // Read after create() but before start(), so the window measured below counts from this
        // moment, not from when the lifecycle calls return.
        long start = SystemClock.uptimeMillis();
        splash.start().resume().visible();
        // Idles to exactly start + 2999 whatever time the lifecycle calls used: if they advanced
        // the clock by 5 ms, this idles 2994 ms, leaving the splash 1 ms short of its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertFalse(splash.get().isFinishing());

        // The extra millisecond reaches 3000 ms, the point where the launch and the splash's own
        // finish must both have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the captured intent, so MainActivity's setup sees exactly what the splash
        // passed to it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Started " + main.getLocalClassName() + " after Splash_Activity");
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 3000 ms covers the whole splash delay after the back press and teardown, so a launch
        // still queued would have been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
