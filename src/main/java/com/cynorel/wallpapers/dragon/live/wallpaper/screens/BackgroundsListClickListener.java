package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.widget.RadioButton;

/**
 * Callback for a background pick, given the tapped radio button and its index.
 */
public interface BackgroundsListClickListener {
    void chooseBackgroundFromList(RadioButton bg, final int index);
}
