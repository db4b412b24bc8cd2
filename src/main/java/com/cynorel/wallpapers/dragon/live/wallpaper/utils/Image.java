package com.cynorel.wallpapers.dragon.live.wallpaper.utils;

import android.content.Context;

import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

/**
 * Finds the wallpaper images by index: image i is the drawable named IMG_PREFIX + i.
 */
public class Image {
    public static int getImageSRC(Context context, int index) {
        return context.getResources().getIdentifier(Constants.IMG_PREFIX + index, "drawable", context.getPackageName());
    }
}
