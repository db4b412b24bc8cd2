package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

/**
 * Click callback that receives the tapped image's row and column.
 */
public interface ImageClickListener {
    void onImageClick(int row, int column);
}
