/*
 * Drives BackgroundService_App end to end in Robolectric. setUp installs a fake package with a
 * launcher activity and stores it under APP_PKG; startService taps the app button with the overlay
 * permission granted and builds the service from the intent MainActivity started. Time moves only
 * when the main looper is idled, so every relaunch counted is work posted to that looper. launches
 * drains the started-activity queue, so each call counts only the launches since the previous call
 * and checks that each one targets the launcher activity.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The app relaunch service, started as MainActivity starts it, relaunching an app that has a
 * launcher activity in Robolectric's package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRelaunchTest {
    private static final String TARGET = "com.example.target";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PackageInfo info = new PackageInfo();
        info.packageName = TARGET;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = TARGET;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(TARGET, TARGET + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        // The activity needs a MAIN filter with the LAUNCHER category to count as the package's
        // launcher. A package without one gets its store page instead, as the last test shows.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        MySharePrefs.init(app);
        MySharePrefs.write(Constant_Var.APP_PKG, TARGET);
    }

    private ServiceController<BackgroundService_App> startService() {
        // Granted before MainActivity is built, so start_service starts the service instead of
        // opening the permission page.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_app).performClick();
        // create runs only onCreate, yet the tests find the first launch already queued
        // afterwards, so the service launches from onCreate.
        return Robolectric.buildService(BackgroundService_App.class, shadowOf(main).getNextStartedService()).create();
    }

    private void everyTwentySeconds() {
        MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME, "20");
        MySharePrefs.write(Constant_Var.APP_CUSTOM_TIME_FORMAT, "Seconds");
    }

    private int launches() {
        int launches = 0;
        // Loops until getNextStartedActivity returns null, which leaves the queue empty for the
        // next call.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(TARGET + ".Main", intent.getComponent().getClassName());
            launches++;
        }
        return launches;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchesTheAppAndRelaunchesAfterTheCustomTime() {
        // With a 20-second custom time, the relaunch lands exactly at 22,000 ms: 21,999 ms gives
        // none, one more millisecond gives one, so it comes two seconds plus the interval after
        // the launch.
        everyTwentySeconds();
        startService();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(TARGET, TARGET + ".Main"), launch.getComponent());
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; the mask tests that
        // one bit, since other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        idle(21_999);
        assertEquals(0, launches());
        idle(1);
        assertEquals(1, launches());
    }

    @Test
    public void withNothingSavedItWaitsTheDefaultFiveMinutes() {
        // With nothing saved, the wait is five minutes plus the same two seconds: 2,000 + 300,000
        // = 302,000 ms before the first relaunch.
        startService();
        assertEquals(1, launches());
        idle(2_000 + 299_999);
        assertEquals(0, launches());
        idle(1);
        assertEquals(1, launches());
    }

    @Test
    public void closeReloadEndsTheAppsBackgroundProcessesAfterTwoSeconds() {
        MySharePrefs.write(Constant_Var.APP_CLOSE_RELOAD, "1");
        everyTwentySeconds();
        startService();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The background processes are ended at exactly 2,000 ms: nothing at 1,999, the target
        // package one millisecond later.
        idle(1_999);
        assertNull(shadowOf(manager).getBackgroundPackage());
        idle(1);
        assertEquals(TARGET, shadowOf(manager).getBackgroundPackage());
    }

    @Test
    public void aLimitOfNGivesExactlyNRelaunches() {
        everyTwentySeconds();
        MySharePrefs.write(Constant_Var.APP_RELOAD_LIMIT_ENABLE, "1");
        MySharePrefs.write(Constant_Var.APP_RELOAD_LIMIT, "3");
        // The website 1 limit is set to 10 to show that the app service reads only
        // APP_RELOAD_LIMIT.
        MySharePrefs.write(Constant_Var.RELOAD_LIMIT1, "10");
        startService();
        // Twelve 22-second cycles leave room for twelve relaunches, yet only the first launch plus
        // 3 arrive. The limit therefore counts relaunches, not the first launch.
        for (int cycle = 0; cycle < 12; cycle++) {
            idle(22_000);
        }
        assertEquals(1 + 3, launches());
    }

    @Test
    public void withTheLimitOffItGoesOnRelaunching() {
        everyTwentySeconds();
        startService();
        // With APP_RELOAD_LIMIT_ENABLE unset, eight cycles give eight relaunches after the first
        // launch.
        for (int cycle = 0; cycle < 8; cycle++) {
            idle(22_000);
        }
        assertEquals(1 + 8, launches());
    }

    @Test
    public void stoppingTheServiceEndsTheRelaunches() {
        everyTwentySeconds();
        ServiceController<BackgroundService_App> service = startService();
        // Drains the first launch so the final count covers only what happens after destroy.
        assertEquals(1, launches());
        idle(10_000);
        // Destroyed 10 s in, before the first relaunch at 22 s. The 600 s of idling afterwards
        // brings none, so destroy stops the relaunches already scheduled.
        service.destroy();
        idle(600_000);
        assertEquals(0, launches());
    }

    @Test
    public void aPackageWithNoLauncherOpensItsStorePage() {
        // This package was never installed, so it has no launcher. The service then opens a market
        // details URI for its id.
        MySharePrefs.write(Constant_Var.APP_PKG, "com.example.nolauncher");
        startService();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.nolauncher", intent.getDataString());
    }
}
