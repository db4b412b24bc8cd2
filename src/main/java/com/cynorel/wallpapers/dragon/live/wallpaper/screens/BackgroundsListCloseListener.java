package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

/**
 * Asks the background list dialog to close itself.
 */
public interface BackgroundsListCloseListener {
    void closeBackgroundListDialog();
}
