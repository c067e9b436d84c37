/*
 * Starts BackgroundService1 or BackgroundService2 the way MainActivity does: a button click, then
 * Robolectric runs the started-service intent. It then finds the overlay view that the service
 * added to the window manager. Each test writes its MySharePrefs keys before start(), taps overlay
 * controls and idles the main looper to check reload timing, limits, random waits, keyboard focus
 * flags, URL saving, collapsing and tap-versus-drag. Keys must be written before start(), because
 * the service reads them when it starts.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The website overlays, started as MainActivity starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteOverlayTest {
    /**
     * Loaded by the WebView on each timed reload; the initial load uses the website URL itself, so
     * lastUrl() switching to this string marks the first reload.
     */
    private static final String RELOAD = "javascript:window.location.reload( true )";
    /**
     * Set by start() to the added view whose id is collapse_view; if several match, the last one
     * wins.
     */
    private View overlay;

    @Before
    public void setUp() {
        // Makes Settings.canDrawOverlays report the permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        // Needed before any test writes keys, which happens before start() builds MainActivity.
        MySharePrefs.init(RuntimeEnvironment.getApplication());
    }

    private void start(int button, Class<? extends Service> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedService();
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, as for a first
        // start.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Service.WINDOW_SERVICE));
        for (View view : windowManager.getViews()) {
            if (view.getId() == R.id.collapse_view) {
                overlay = view;
            }
        }
    }

    private String text(int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    private String lastUrl() {
        return shadowOf((WebView) overlay.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Advances the simulated clock and runs every main-looper task that falls due within the span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void website1(String time, String format) {
        MySharePrefs.write(Constant_Var.WEBSITE1, "https://example.com/one");
        MySharePrefs.write(Constant_Var.CUSTOM_TIME1, time);
        MySharePrefs.write(Constant_Var.CUSTOM_TIME_FORMAT1, format);
        start(R.id.btn_web, BackgroundService1.class);
    }

    @Test
    public void website1LoadsAndReloadsAfterTheCustomTime() {
        // A 30 s period: the page keeps its URL at 29 s, reloads at 30 s and shows count 2, then
        // shows 3 after another 30 s.
        website1("30", "Seconds");
        assertEquals("https://example.com/one", lastUrl());

        // Reloading stays idle until this click turns it on, so the timer counts from here.
        overlay.findViewById(R.id.img_reload).performClick();
        assertEquals("Reload: On", text(R.id.txt_reload_status));
        idle(29_000);
        assertEquals("https://example.com/one", lastUrl());
        idle(1_000);
        assertEquals(RELOAD, lastUrl());
        assertEquals("Reload Count: 2", text(R.id.txt_reload_count));
        idle(30_000);
        assertEquals("Reload Count: 3", text(R.id.txt_reload_count));
    }

    @Test
    public void customTimeInMinutesWaitsMinutes() {
        // "Mints" is the minutes format, so "2" waits 120 000 ms: nothing at 119 s, a reload at
        // 120 s.
        website1("2", "Mints");
        overlay.findViewById(R.id.img_reload).performClick();
        idle(119_000);
        assertEquals("https://example.com/one", lastUrl());
        idle(1_000);
        assertEquals(RELOAD, lastUrl());
    }

    @Test
    public void theLimitStopsAfterAsManyReloads() {
        // With a limit of 3 and a 20 s period, the counter shows 2, then 3, and on the third
        // reload reads "Count: 4 stopped". Ten more minutes bring no change.
        MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE1, "1");
        MySharePrefs.write(Constant_Var.RELOAD_LIMIT1, "3");
        website1("20", "Seconds");
        assertEquals("Limit: 3", text(R.id.txt_reload_limit));

        overlay.findViewById(R.id.img_reload).performClick();
        idle(20_000);
        assertEquals("Reload Count: 2", text(R.id.txt_reload_count));
        idle(20_000);
        assertEquals("Reload Count: 3", text(R.id.txt_reload_count));
        idle(20_000);
        assertEquals("Count: 4 stopped", text(R.id.txt_reload_count));
        idle(600_000);
        assertEquals("Count: 4 stopped", text(R.id.txt_reload_count));

        // Off and on again: a new run with the whole limit.
        overlay.findViewById(R.id.img_reload).performClick();
        // The first click turns reloading off and this one turns it back on; the counter restarts,
        // so its first reload shows 2 again.
        overlay.findViewById(R.id.img_reload).performClick();
        idle(20_000);
        assertEquals("Reload Count: 2", text(R.id.txt_reload_count));
    }

    @Test
    public void randomTimeWaitsOneOfTheListedValues() {
        // With random time enabled, each wait is 25 s or 70 s, not the 5 minutes set as the custom
        // time.
        MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE1, "1");
        MySharePrefs.write(Constant_Var.RANDOM_TIME1, "25, 70");
        MySharePrefs.write(Constant_Var.RANDOM_TIME_FORMAT1, "Seconds");
        website1("5", "Mints");

        overlay.findViewById(R.id.img_reload).performClick();
        // Five reloads, each free to pick either value. At 24 999 ms the count is unchanged; one
        // more ms fires it if 25 s was picked. Otherwise 44 999 ms more still shows no change, and
        // the next ms, at 70 s in all, must fire it.
        for (int count = 2; count < 7; count++) {
            idle(24_999);
            // Before the first reload the text reads 0, not 1; from then on it holds the previous
            // count.
            assertEquals(count == 2 ? "Reload Count: 0" : "Reload Count: " + (count - 1), text(R.id.txt_reload_count));
            idle(1);
            if (!text(R.id.txt_reload_count).equals("Reload Count: " + count)) {
                idle(44_999);
                assertEquals(count == 2 ? "Reload Count: 0" : "Reload Count: " + (count - 1), text(R.id.txt_reload_count));
                idle(1);
                assertEquals("Reload Count: " + count, text(R.id.txt_reload_count));
            }
        }
    }

    @Test
    public void reloadOffStopsThePendingReload() {
        website1("20", "Seconds");
        overlay.findViewById(R.id.img_reload).performClick();
        idle(10_000);
        // Turned off 10 s into a 20 s wait; ten minutes later the first URL is still the last
        // load, so the pending reload never ran.
        overlay.findViewById(R.id.img_reload).performClick();
        assertEquals("Reload: OFF", text(R.id.txt_reload_status));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.img_reload_x).getVisibility());
        idle(600_000);
        assertEquals("https://example.com/one", lastUrl());
    }

    @Test
    public void keyboardToggleAlternates() {
        website1("20", "Seconds");
        View cross = overlay.findViewById(R.id.img_keyboard_x);
        assertEquals("ON", text(R.id.txt_keyboard));
        assertEquals(View.GONE, cross.getVisibility());

        for (int i = 0; i < 2; i++) {
            overlay.findViewById(R.id.img_keyboard).performClick();
            assertEquals("OFF", text(R.id.txt_keyboard));
            assertEquals(View.VISIBLE, cross.getVisibility());
            int flags = ((WindowManager.LayoutParams) overlay.getLayoutParams()).flags;
            assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            overlay.findViewById(R.id.img_keyboard).performClick();
            assertEquals("ON", text(R.id.txt_keyboard));
            assertEquals(View.GONE, cross.getVisibility());
            flags = ((WindowManager.LayoutParams) overlay.getLayoutParams()).flags;
            assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    @Test
    public void urlDialogRefusesEmptyAndSavesANewUrl() {
        // An empty URL sets an error, keeps the dialog open and leaves the stored URL unchanged; a
        // non-empty one is saved and closes the dialog.
        website1("20", "Seconds");
        View dialog = overlay.findViewById(R.id.cv_dialog);
        EditText url = overlay.findViewById(R.id.edt_url);
        overlay.findViewById(R.id.img_more).performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());

        url.setText("");
        overlay.findViewById(R.id.btn_save).performClick();
        assertNotNull(url.getError());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("https://example.com/one", MySharePrefs.read(Constant_Var.WEBSITE1, ""));

        url.setText("https://example.com/new");
        overlay.findViewById(R.id.btn_save).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        assertEquals("https://example.com/new", MySharePrefs.read(Constant_Var.WEBSITE1, ""));
    }

    @Test
    public void collapseAndSideHideKeepTheirButtonsReachable() {
        website1("20", "Seconds");
        View web = overlay.findViewById(R.id.web_view);
        overlay.findViewById(R.id.img_expend).performClick();
        assertEquals(View.GONE, web.getVisibility());
        overlay.findViewById(R.id.img_expend).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());

        overlay.findViewById(R.id.img_left).performClick();
        assertEquals(View.GONE, web.getVisibility());
        // isShown() requires every ancestor to be visible too, so these prove that the side-hide
        // state still leaves a way back and a way to close.
        assertTrue(overlay.findViewById(R.id.img_left).isShown());
        assertTrue(overlay.findViewById(R.id.img_close).isShown());
        overlay.findViewById(R.id.img_left).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void website2LoadsAndReloadsOnItsOwnKeys() {
        MySharePrefs.write(Constant_Var.WEBSITE2, "https://example.com/two");
        MySharePrefs.write(Constant_Var.CUSTOM_TIME2, "20");
        MySharePrefs.write(Constant_Var.CUSTOM_TIME_FORMAT2, "Seconds");
        MySharePrefs.write(Constant_Var.RELOAD_LIMIT_ENABLE2, "1");
        // Website 2 reads only the keys ending in 2; with a limit of 1 its first reload already
        // shows "Count: 2 stopped".
        MySharePrefs.write(Constant_Var.RELOAD_LIMIT2, "1");
        start(R.id.btn_web2, BackgroundService2.class);
        assertEquals("https://example.com/two", lastUrl());

        overlay.findViewById(R.id.img_reload).performClick();
        idle(20_000);
        assertEquals(RELOAD, lastUrl());
        assertEquals("Count: 2 stopped", text(R.id.txt_reload_count));
        idle(600_000);
        assertEquals("Count: 2 stopped", text(R.id.txt_reload_count));

        overlay.findViewById(R.id.img_reload).performClick();
        overlay.findViewById(R.id.img_reload).performClick();
        idle(20_000);
        // Twenty seconds after turning it off and on again, the text still reads stopped, so no
        // new reload was counted.
        assertEquals("Count: 2 stopped", text(R.id.txt_reload_count));
    }

    private void touch(int action, float x) {
        // Both times and metaState are 0 and y is fixed at -100, so only the action and x differ
        // between calls.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, -100, 0));
    }

    @Test
    public void aTapOnWebsite2OpensTheMainScreenAndADragDoesNot() {
        start(R.id.btn_web2, BackgroundService2.class);
        touch(MotionEvent.ACTION_DOWN, -100);
        touch(MotionEvent.ACTION_MOVE, -150);
        touch(MotionEvent.ACTION_UP, -150);
        // Activities started from the service are read off the application's shadow, since no
        // activity is involved.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        touch(MotionEvent.ACTION_DOWN, -100);
        touch(MotionEvent.ACTION_UP, -98);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
