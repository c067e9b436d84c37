/*
 * Opens Settings_Activity the way a user would, through the main screen's settings icon, and tests
 * the three tabs, their dialogs and the values they store through MySharePrefs. open clicks a row,
 * idles the main looper and takes the latest dialog; save types into a field and presses save.
 * Each check pairs what was stored under a Constant_Var key with what the page shows, and invalid
 * entries must leave the dialog open and the key unwritten. openSettings and open are static so
 * ChooseAppTest can use them.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings1;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings2;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, opened from the main screen, with its three tabs and their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Settings_Activity settings;

    @Before
    public void setUp() {
        // Several tests write keys before any activity exists, so the preferences must be set up
        // here first.
        MySharePrefs.init(RuntimeEnvironment.getApplication());
    }

    static Settings_Activity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_settings).performClick();
        // The intent MainActivity started is passed to buildActivity, so Settings_Activity
        // receives exactly what the click sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Settings_Activity.class, intent).setup().get();
    }

    private View web1() {
        settings = openSettings();
        // The tab's view is reached through the fragment's static getInstance, the same way the
        // adapter reaches Fragment_Settings.
        return Fragment_Settings1.getInstance().getView();
    }

    /** Clicks a row and returns the dialog it opened. */
    static Dialog open(View page, int row) {
        page.findViewById(row).performClick();
        // Idling lets posted work run, so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void save(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        // Pressing save runs the dialog's checks. A refused value sets an error on the field and
        // keeps the dialog open.
        dialog.findViewById(R.id.btn_save).performClick();
    }

    private static boolean checked(View page, int id) {
        return ((CompoundButton) page.findViewById(id)).isChecked();
    }

    @Test
    public void opensWithThreeTabsAndBackClosesIt() {
        settings = openSettings();
        TabLayout tabs = settings.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Settings", "Web1 Settings", "Web2 Settings"};
        for (int i = 0; i < 3; i++) {
            // Each tab's title sits in its custom view, so the text is read from that view.
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void website1UrlMustBeHttpsAndShowsUnderTheRow() {
        View page = web1();
        Dialog dialog = open(page, R.id.rl_url);
        EditText url = dialog.findViewById(R.id.edt_url);
        // An empty address and a plain http address are both refused: a field error is set, the
        // dialog stays open and WEBSITE1 stays unset.
        save(dialog, R.id.edt_url, "");
        assertNotNull(url.getError());
        save(dialog, R.id.edt_url, "http://example.com");
        assertNotNull(url.getError());
        assertTrue(dialog.isShowing());
        assertEquals("", MySharePrefs.read(Constant_Var.WEBSITE1, ""));

        save(dialog, R.id.edt_url, "https://example.com/a");
        assertFalse(dialog.isShowing());
        assertEquals("https://example.com/a", MySharePrefs.read(Constant_Var.WEBSITE1, ""));
        // The row's info text ends with a line break followed by the saved address.
        assertTrue(((TextView) page.findViewById(R.id.txt_url_info)).getText().toString().endsWith("\nhttps://example.com/a"));
    }

    @Test
    public void website1CustomTimeIsAtLeastTwentySecondsAndSwitchesRandomOff() {
        // Random time is turned on first, to show that saving a custom time turns it off; the two
        // modes never stay on together.
        MySharePrefs.write(Constant_Var.RANDOM_TIME_ENABLE1, "1");
        View page = web1();
        assertTrue(checked(page, R.id.sw_random));
        Dialog dialog = open(page, R.id.rl_custom_reload);
        EditText time = dialog.findViewById(R.id.edt_time);
        // r_sec picks seconds, which is stored as "Seconds" in the format key.
        dialog.findViewById(R.id.r_sec).performClick();
        save(dialog, R.id.edt_time, "");
        assertNotNull(time.getError());
        // 15 seconds is below the 20-second minimum and is refused.
        save(dialog, R.id.edt_time, "15");
        assertNotNull(time.getError());
        assertTrue(dialog.isShowing());
        // The error is cleared so the next check proves the oversized value sets an error of its
        // own instead of finding the old one.
        time.setError(null);
        // A value past the accepted range is refused as well, and the dialog stays open.
        save(dialog, R.id.edt_time, "99999999999");
        assertNotNull(time.getError());
        assertTrue(dialog.isShowing());

        // 20 is the smallest accepted time. Saving closes the dialog, writes the value, unit and
        // enable flag, and sets RANDOM_TIME_ENABLE1 to "0".
        save(dialog, R.id.edt_time, "20");
        assertFalse(dialog.isShowing());
        assertEquals("20", MySharePrefs.read(Constant_Var.CUSTOM_TIME1, ""));
        assertEquals("Seconds", MySharePrefs.read(Constant_Var.CUSTOM_TIME_FORMAT1, ""));
        assertEquals("1", MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, ""));
        assertEquals("0", MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, ""));
        assertTrue(checked(page, R.id.sw_custom));
        assertFalse(checked(page, R.id.sw_random));
    }

    @Test
    public void website1RandomAndLimitNeedTheSubscription() {
        View page = web1();
        // Without SUBSCRIBE "1", both rows open Dialog_Sub, recognised by its btn_sub button,
        // instead of their own dialogs.
        assertNotNull(open(page, R.id.rl_random_reload).findViewById(R.id.btn_sub));
        assertNotNull(open(page, R.id.rl_limit).findViewById(R.id.btn_sub));
    }

    @Test
    public void subscribedWebsite1RandomAndLimitAreSaved() {
        MySharePrefs.write(Constant_Var.SUBSCRIBE, "1");
        View page = web1();
        Dialog random = open(page, R.id.rl_random_reload);
        EditText times = random.findViewById(R.id.edt_time);
        // A trailing comma leaves an empty entry, which is refused; the enable flag keeps reading
        // "0".
        save(random, R.id.edt_time, "30,40,");
        assertNotNull(times.getError());
        assertEquals("0", MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, "0"));
        save(random, R.id.edt_time, "30,40");
        assertEquals("30,40", MySharePrefs.read(Constant_Var.RANDOM_TIME1, ""));
        // No unit was clicked, so the default unit is stored, read back as "Mints".
        assertEquals("Mints", MySharePrefs.read(Constant_Var.RANDOM_TIME_FORMAT1, ""));
        assertEquals("1", MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, ""));
        // Saving random time turns custom time off, the mirror of the custom dialog's rule.
        assertEquals("0", MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, ""));
        assertTrue(checked(page, R.id.sw_random));
        assertFalse(checked(page, R.id.sw_custom));

        Dialog limit = open(page, R.id.rl_limit);
        save(limit, R.id.edt_limit, "12");
        assertEquals("12", MySharePrefs.read(Constant_Var.RELOAD_LIMIT1, ""));
        assertEquals("1", MySharePrefs.read(Constant_Var.RELOAD_LIMIT_ENABLE1, ""));
        assertTrue(checked(page, R.id.sw_limit));

        // Switching random off in its dialog turns custom time back on.
        random = open(page, R.id.rl_random_reload);
        ((CompoundButton) random.findViewById(R.id.sw_random_di)).setChecked(false);
        // The switch acts without the save button: the dialog is already closed right after
        // setChecked.
        assertFalse(random.isShowing());
        assertEquals("0", MySharePrefs.read(Constant_Var.RANDOM_TIME_ENABLE1, ""));
        assertEquals("1", MySharePrefs.read(Constant_Var.CUSTOM_TIME_ENABLE1, ""));
        assertTrue(checked(page, R.id.sw_custom));
    }

    @Test
    public void website2UrlIsSavedUnderItsOwnKeyAndATimeBeyondRangeIsRefused() {
        settings = openSettings();
        ((ViewPager) settings.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Position 2 is the Web2 tab; idling lets its page be created before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = Fragment_Settings2.getInstance().getView();
        save(open(page, R.id.rl_url), R.id.edt_url, "https://example.com/b");
        assertEquals("https://example.com/b", MySharePrefs.read(Constant_Var.WEBSITE2, ""));
        // WEBSITE1 stays empty, which shows the two tabs write separate keys.
        assertEquals("", MySharePrefs.read(Constant_Var.WEBSITE1, ""));
        assertTrue(((TextView) page.findViewById(R.id.txt_url_info)).getText().toString().endsWith("\nhttps://example.com/b"));

        Dialog dialog = open(page, R.id.rl_custom_reload);
        save(dialog, R.id.edt_time, "99999999999");
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_time)).getError());
        assertTrue(dialog.isShowing());
        assertEquals("", MySharePrefs.read(Constant_Var.CUSTOM_TIME2, ""));
    }

    @Test
    public void appCustomTimeAndCloseAfterLaunchAreSavedUnderTheAppKeys() {
        settings = openSettings();
        View page = Fragment_Settings.getInstance().getView();
        Dialog dialog = open(page, R.id.rl_custom_reload);
        // r_mint picks minutes, stored as "Mints".
        dialog.findViewById(R.id.r_mint).performClick();
        save(dialog, R.id.edt_time, "99999999999");
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_time)).getError());
        assertTrue(dialog.isShowing());
        // The value goes only under the APP_ keys; CUSTOM_TIME1 stays empty.
        save(dialog, R.id.edt_time, "3");
        assertEquals("3", MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME, ""));
        assertEquals("Mints", MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME_FORMAT, ""));
        assertEquals("1", MySharePrefs.read(Constant_Var.APP_CUSTOM_TIME_ENABLE, ""));
        assertEquals("", MySharePrefs.read(Constant_Var.CUSTOM_TIME1, ""));

        // Clicking the whole row flips APP_CLOSE_RELOAD between "1" and "0" and moves the switch
        // with it.
        page.findViewById(R.id.rl_app_close_reload).performClick();
        assertEquals("1", MySharePrefs.read(Constant_Var.APP_CLOSE_RELOAD, ""));
        assertTrue(checked(page, R.id.sw_app_reload));
        page.findViewById(R.id.rl_app_close_reload).performClick();
        assertEquals("0", MySharePrefs.read(Constant_Var.APP_CLOSE_RELOAD, ""));
        assertFalse(checked(page, R.id.sw_app_reload));
    }

    @Test
    public void aboutRowsOpenMailPrivacyStoreShareAndMoreApps() {
        settings = openSettings();
        View page = Fragment_Settings.getInstance().getView();
        // The share text is expected to be the store's web page for this package.
        String store = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();

        page.findViewById(R.id.rl_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // Feedback opens a chooser that wraps a send intent addressed to the emaiID string.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.emaiID), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        page.findViewById(R.id.rl_privacy).performClick();
        assertEquals(settings.getString(R.string.privacy), shadowOf(settings).getNextStartedActivity().getDataString());

        page.findViewById(R.id.rl_rate_us).performClick();
        // Rate us opens the market details URI for this package, while sharing uses the web
        // address built above.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        page.findViewById(R.id.rl_share_app).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.rl_moreapp).performClick();
        // More apps searches the store for the publisher named by the accountName string.
        assertEquals("market://search?q=pub:" + settings.getString(R.string.accountName), shadowOf(settings).getNextStartedActivity().getDataString());

        // The version row shows a fixed label followed by the app's version name.
        assertEquals("App Version: 1.1", ((TextView) page.findViewById(R.id.txt_app_version)).getText().toString());
    }
}
