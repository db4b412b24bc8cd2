/*
 * Holds the fixed values the app shares: ad unit ids, store link prefixes, gallery sizing, file
 * names, a request code, and the preference file name and keys.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.preferences;

public class Constants {
    public static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT";
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT";
    public static final String GP_MORE_APPS_ADDITIONAL_LINK = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
    public static final String GP_MORE_APPS_MAIN_LINK = "market://dev?id=YOUR_DEVELOPER_ID";
    public static final String GP_ADDITIONAL_LINK = "https://play.google.com/store/apps/details?id=";
    public static final String GP_MAIN_LINK = "market://details?id=";

    /**
     * Each gallery row shows two images, so 5 rows use image indices 0 to 9.
     */
    public static final int NUM_LINES = 5;
    public static final String IMG_PREFIX = "img_";
    public static final String SHARE_JPG = "share.jpg";

    public static final int WRITE_PERMISSION_CODE = 7;

    /**
     * These four have no access modifier, so only classes in this package, such as AppsPrefs, can
     * read them.
     */
    static final String PREFS = "Prefs";
    static final String KEY_RATING = "KeyRating";
    static final String IS_FTUE_KEY = "NEW_IS_FTUE_KEY";
    static final String KEY_BACKGROUND = "KeyBackground";
}
