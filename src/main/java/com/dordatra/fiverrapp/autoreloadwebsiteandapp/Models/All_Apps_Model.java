/*
 * Immutable holder, built once per listed app, whose final fields are read through getters by
 * Adapter_All_Apps. Version, size and date are already display strings, so the adapter puts them
 * on text views unchanged. The icon stays a Drawable until a tap encodes it for storage.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp.Models;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app list shows it.
 */
public class All_Apps_Model {
    private final String appname;
    private final String date;
    private final String version;
    private final Drawable icon;
    private final String size;
    private final String packagename;

    public All_Apps_Model(String appname, String date, String version, Drawable icon, String size, String packagename) {
        this.appname = appname;
        this.date = date;
        this.version = version;
        this.icon = icon;
        this.size = size;
        this.packagename = packagename;
    }

    public String getAppname() {
        return appname;
    }

    public String getDate() {
        return date;
    }

    public String getVersion() {
        return version;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getPackagename() {
        return packagename;
    }
}
