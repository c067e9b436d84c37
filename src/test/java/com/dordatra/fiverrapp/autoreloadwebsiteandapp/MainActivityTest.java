/*
 * Builds MainActivity in Robolectric, taps its views and reads the resulting intents from the
 * shadow's started-service and started-activity queues. The overlay permission is set through
 * ShadowSettings before the activity is built, and it decides which branch start_service takes.
 * With the permission each button starts its own service; without it the permission page opens
 * instead.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The main screen: each button starts its service or opens the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonsStartTheServicesAndOpenSettings() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btn_web).performClick();
        // getNextStartedService removes the intent it returns, so each assertion sees only the
        // service from the click just before it.
        assertEquals(BackgroundService1.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.btn_web2).performClick();
        assertEquals(BackgroundService2.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.btn_app).performClick();
        assertEquals(BackgroundService_App.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.img_settings).performClick();
        assertEquals(Settings_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheOverlayPermissionItIsAskedFor() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btn_web).performClick();
        // Without the permission no service is started at all, and the intent opens the permission
        // page for this package.
        assertNull(shadowOf(main).getNextStartedService());
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + main.getPackageName(), asked.getDataString());
    }
}
