/*
 * Holds only the string constants naming the preference keys that the settings screens, services
 * and tests share through MySharePrefs. A writer and a reader must use the same constant; a
 * mistyped key reads back the caller's default instead of the stored value. The website 1 and
 * website 2 groups repeat the same ten settings under different suffixes, so the two overlays keep
 * separate settings. The APP_ group uses the same scheme, plus APP_CLOSE_RELOAD and six fields
 * describing the chosen app.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

/**
 * The MySharePrefs keys. Every value is stored as a string, and flags are "1" or "0". Keys ending
 * in 1 and 2 belong to website 1 and website 2, and the APP_ keys to the app relaunch service.
 */
public class Constant_Var {
    public static final String WEBSITE1 = "website1";
    public static final String WEBZOOM1 = "webzoom1";
    public static final String CUSTOM_TIME_ENABLE1 = "custom_time_enable1";
    public static final String CUSTOM_TIME1 = "custom_time1";
    /**
     * The _FORMAT keys hold the unit the dialogs store beside the number, read back in the tests
     * as "Seconds" or "Mints".
     */
    public static final String CUSTOM_TIME_FORMAT1 = "custom_time_format1";
    public static final String RANDOM_TIME_ENABLE1 = "random_time_enable1";
    public static final String RANDOM_TIME1 = "random_time1";
    public static final String RANDOM_TIME_FORMAT1 = "random_time_format1";
    public static final String RELOAD_LIMIT_ENABLE1 = "reload_limit_enable1";
    public static final String RELOAD_LIMIT1 = "reload_limit1";

    public static final String WEBSITE2 = "website2";
    public static final String WEBZOOM2 = "webzoom2";
    public static final String CUSTOM_TIME_ENABLE2 = "custom_time_enable2";
    public static final String CUSTOM_TIME2 = "custom_time2";
    public static final String CUSTOM_TIME_FORMAT2 = "custom_time_format2";
    public static final String RANDOM_TIME_ENABLE2 = "random_time_enable2";
    public static final String RANDOM_TIME2 = "random_time2";
    public static final String RANDOM_TIME_FORMAT2 = "random_time_format2";
    public static final String RELOAD_LIMIT_ENABLE2 = "reload_limit_enable2";
    public static final String RELOAD_LIMIT2 = "reload_limit2";

    /**
     * These six are written together by Adapter_All_Apps when a row is tapped; APP_ICON holds the
     * Base64 PNG made by its encodeBase64.
     */
    public static final String APP_PKG = "app_pkg";
    public static final String APP_NAME = "app_name";
    public static final String APP_ICON = "app_icon";
    public static final String APP_VERSION = "app_version";
    public static final String APP_SIZE = "app_size";
    public static final String APP_DATE = "app_date";
    /**
     * With "1", AppRelaunchTest shows the relaunch service ending the app's background processes
     * two seconds after launching it.
     */
    public static final String APP_CLOSE_RELOAD = "app_close_reload";
    public static final String APP_CUSTOM_TIME_ENABLE = "app_custom_time_enable";
    public static final String APP_CUSTOM_TIME = "app_custom_time";
    public static final String APP_CUSTOM_TIME_FORMAT = "app_custom_time_format";
    public static final String APP_RANDOM_TIME_ENABLE = "app_random_time_enable";
    public static final String APP_RANDOM_TIME = "app_random_time";
    public static final String APP_RANDOM_TIME_FORMAT = "app_random_time_format";
    public static final String APP_RELOAD_LIMIT_ENABLE = "app_reload_limit_enable";
    public static final String APP_RELOAD_LIMIT = "app_reload_limit";

    /**
     * Sub_Activity writes "1" after a purchased plan. Without it, the random time and reload limit
     * rows open Dialog_Sub instead of their own dialogs.
     */
    public static final String SUBSCRIBE = "subscribe";
}
