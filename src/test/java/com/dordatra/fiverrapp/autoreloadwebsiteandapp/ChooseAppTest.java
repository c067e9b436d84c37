/*
 * Installs three fake packages whose APK files have chosen lengths, then follows the path from the
 * Settings tab to the app list and back. It opens Show_All_Apps_Activity from the intent the
 * select row started, reads the rows, taps one, and checks what Adapter_All_Apps stored and what
 * load_app_info then shows. A second test checks the units getFileSize picks for plain files.
 * Files come from a TemporaryFolder, so each test starts with fresh ones.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Choosing the app to relaunch from the list of installed apps, opened from the Settings tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAppTest {
    // 15/03/2024 at noon UTC, the same day in every time zone within 11 hours of it.
    private static final long INSTALLED = 1710504000000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setLength gives a file of exactly length bytes without writing data, so the expected sizes
     * are exact.
     */
    private File file(String name, long length) throws IOException {
        File file = folder.newFile(name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /**
     * Every fake app gets the same version name and install time, so the version and date texts
     * are predictable; only label, flags and APK size vary.
     */
    private void install(String pkg, String label, int flags, long size) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.5";
        info.firstInstallTime = INSTALLED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // publicSourceDir must name a real file, because the list measures the APK with
        // getFileSize, which throws for a missing path.
        info.applicationInfo.publicSourceDir = file(pkg + ".apk", size).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        // This app is a user app too: give it an APK file as a device does.
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        self.applicationInfo.publicSourceDir = file("self.apk", 10).getPath();
        shadowOf(app.getPackageManager()).installPackage(self);
        install("com.example.alpha", "Alpha", 0, 1536);
        install("com.example.beta", "Beta", 0, 3 * 1048576);
        // FLAG_SYSTEM marks this package as a system app, which the list leaves out.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 100);
    }

    @Test
    public void listsUserAppsAndStoresTheOneTapped() {
        Settings_Activity settings = SettingsTest.openSettings();
        View page = Fragment_Settings.getInstance().getView();
        page.findViewById(R.id.ll_select_app).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        Show_All_Apps_Activity list = Robolectric.buildActivity(Show_All_Apps_Activity.class, intent).setup().get();

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        StringBuilder shown = new StringBuilder();
        View alpha = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = text(row, R.id.appnames);
            shown.append(name).append(' ');
            if (name.equals("Alpha")) {
                alpha = row;
            }
        }
        // Three items: this app, Alpha and Beta, with System left out. The loop above scans only
        // rows that are laid out, while getItemCount counts every item.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.toString().contains("Beta") && !shown.toString().contains("System"));
        assertEquals("2.5", text(alpha, R.id.versioncode));
        // 1,536 bytes / 1,024 = 1.5, shown with one decimal and "KB".
        assertEquals("1.5 KB", text(alpha, R.id.appsize));
        // firstInstallTime is shown as day/month/year separated by slashes.
        assertEquals("15/03/2024", text(alpha, R.id.appdate));

        alpha.performClick();
        assertEquals("com.example.alpha", MySharePrefs.read(Constant_Var.APP_PKG, ""));
        // The icon must survive encodeBase64, MySharePrefs and decodeBase64 and still decode to a
        // non-null result.
        assertNotNull(Fragment_Settings.decodeBase64(MySharePrefs.read(Constant_Var.APP_ICON, "")));
        // After the tap, load_app_info makes the info block visible and fills it from the stored
        // values.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("Alpha", text(page, R.id.appnames));
        assertEquals("2.5", text(page, R.id.versioncode));
        assertEquals("1.5 KB", text(page, R.id.appsize));
        assertEquals("15/03/2024", text(page, R.id.appdate));
        assertTrue(list.isFinishing());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void fileSizeIsInBytesKilobytesOrMegabytes() throws IOException {
        Show_All_Apps_Activity list = Robolectric.buildActivity(Show_All_Apps_Activity.class).setup().get();
        assertEquals("1.5 KB", list.getFileSize(file("kb", 1536)));
        // 3 × 1,048,576 bytes is exactly 3 MB and is shown without decimals; 512 bytes is below
        // 1,024 and stays in bytes.
        assertEquals("3 MB", list.getFileSize(file("mb", 3 * 1048576)));
        assertEquals("512 B", list.getFileSize(file("b", 512)));
        // A path with no file throws IllegalArgumentException instead of reporting 0 B.
        assertThrows(IllegalArgumentException.class, () -> list.getFileSize(new File(folder.getRoot(), "missing")));
    }
}
