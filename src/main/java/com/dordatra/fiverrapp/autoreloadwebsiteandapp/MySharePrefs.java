/*
 * Wraps one static SharedPreferences file named after the package. read and write use the field
 * directly, so calling either before init throws NullPointerException.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept as strings in one SharedPreferences file. init must run before read
 * and write.
 */
public class MySharePrefs {
    private static SharedPreferences mSharedPref;

    public static void init(Context context) {
        // The application context keeps this static field from holding an activity alive.
        mSharedPref = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    public static void write(String key, String value) {
        // apply saves in the background, but a read right after it already sees the new value.
        mSharedPref.edit().putString(key, value).apply();
    }
}
