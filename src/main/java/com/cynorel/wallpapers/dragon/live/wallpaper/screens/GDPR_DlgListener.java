package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

/**
 * Implemented by the host activity. GDPR_Dlg calls it when OK is pressed.
 */
public interface GDPR_DlgListener {
    void withdrawClickBtnOk();
}
