/*
 * Reads and writes four values in the app's private preferences file: a float rating, a first-run
 * flag, a background index, and the file name and keys that Constants holds. Each setter uses
 * apply(), which changes the in-memory value at once and writes to disk in the background. A
 * getter called right after a setter therefore already sees the new value. Each getter supplies
 * its own default for when nothing has been stored yet.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppsPrefs {
    public static void setRating(Context context, float rate) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(Constants.KEY_RATING, rate);
        editor.apply();
    }

    public static float getRating(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        // Returns 0.0f until setRating has been called at least once.
        return sharedPreferences.getFloat(Constants.KEY_RATING, 0.0f);
    }

    public static void setFTUE(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is only ever written as false. Before the first call isFTUE returns its default
        // of true, and after it returns false for good.
        editor.putBoolean(Constants.IS_FTUE_KEY, false);
        editor.apply();
    }

    public static boolean isFTUE(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(Constants.IS_FTUE_KEY, true);
    }

    /**
     * The chosen background, an image index that the gallery and the settings' list share.
     */
    public static void setBackground(Context context, int index) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Constants.KEY_BACKGROUND, index);
        editor.apply();
    }

    public static int getBackground(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        // Index 0 is the default, so a fresh install starts on the first background.
        return sharedPreferences.getInt(Constants.KEY_BACKGROUND, 0);
    }
}
