package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

/**
 * Click callback that receives two positions, pos1 and pos2.
 */
public interface ImageClickListener {
    void imageClickListener(int pos1, int pos2);
}
