/*
 * Lists the device's user-installed apps in a vertical RecyclerView, each with label, version,
 * install date, icon, package name and APK size. onCreate builds the whole list through
 * getInstalledApps before creating the adapter. The static instance is set in onCreate and cleared
 * in onDestroy, so getInstance returns null once the screen is gone. getFileSize turns a byte
 * count into a short human-readable size string.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Adapters.Adapter_All_Apps;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Models.All_Apps_Model;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Show_All_Apps_Activity extends AppCompatActivity {
    /**
     * Binary units: 1024 bytes and 1024 × 1024 bytes.
     */
    private static final long KiB = 1024;
    private static final long MiB = 1048576;
    public static Show_All_Apps_Activity show_all_apps_activity;
    private Adapter_All_Apps adapter;
    private Drawable icon;
    private long installtime;
    private String packagename = "";
    private RecyclerView recyclerview;
    private String versionName = "";
    private ArrayList<All_Apps_Model> app_list = new ArrayList<>();
    private String appname = "";


    public static Show_All_Apps_Activity getInstance() {
        return show_all_apps_activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_all_apps);
        show_all_apps_activity = this;
        // The list is built once here, so apps installed or removed later appear only when the
        // activity is created again.
        this.app_list = getInstalledApps();
        this.recyclerview = findViewById(R.id.recyclerview);
        this.recyclerview.setHasFixedSize(true);
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new Adapter_All_Apps(this, this.app_list);
        this.recyclerview.setAdapter(this.adapter);
    }

    @Override
    protected void onDestroy() {
        show_all_apps_activity = null;
        super.onDestroy();
    }

    /**
     * Builds one model per installed non-system app.
     */
    private ArrayList<All_Apps_Model> getInstalledApps() {
        ArrayList<All_Apps_Model> installed_apps = new ArrayList<>();
        // Flag 0 asks for no extra package details; the label and icon are loaded from
        // applicationInfo instead.
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // skip system apps
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // These fields hold values only for the current iteration; each pass overwrites
                // them before building its model.
                this.appname = p.applicationInfo.loadLabel(getPackageManager()).toString();
                this.versionName = p.versionName;
                // The date shown is the first install time, formatted dd/MM/yyyy in the device's
                // default time zone.
                this.installtime = p.firstInstallTime;
                this.packagename = p.packageName;
                String installdate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(this.installtime));
                this.icon = p.applicationInfo.loadIcon(getPackageManager());
                ApplicationInfo app = null;
                try {
                    // A package that vanishes between the listing and this lookup is logged and
                    // skipped, so the result can be shorter than the count of non-system packages.
                    app = getPackageManager().getApplicationInfo(p.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                // Only the APK at publicSourceDir is measured, not the app's data or cache.
                String datasize = getFileSize(new File(app.publicSourceDir));
                installed_apps.add(new All_Apps_Model(this.appname, installdate, this.versionName, this.icon, datasize, this.packagename));
            }
        }
        return installed_apps;
    }

    /**
     * Throws IllegalArgumentException unless the path is an existing regular file. Both thresholds
     * are strict, so exactly 1048576 bytes gives "1024 KB" and exactly 1024 bytes gives "1024 B".
     * The #.## pattern keeps at most two decimals and drops trailing zeros: 1536 bytes gives "1.5
     * KB", and 5,000,000 bytes gives "4.77 MB".
     */
    public String getFileSize(File file) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("Expected a file");
        }
        double size = file.length();
        if (size > MiB) {
            return format.format(size / MiB) + " MB";
        }
        if (size > KiB) {
            return format.format(size / KiB) + " KB";
        }
        return format.format(size) + " B";
    }

    /**
     * This static field is declared after the methods but initialised when the class loads, before
     * any call to getFileSize.
     */
    private static final DecimalFormat format = new DecimalFormat("#.##");
}
