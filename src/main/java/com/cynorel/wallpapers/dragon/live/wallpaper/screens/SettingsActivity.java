/*
 * Settings screen. Each row opens a new dialog fragment, except more apps, which opens a store
 * link through RateDialog's web fallback. The background list reports the picked index through
 * chooseBackgroundFromList, which stores it. OK in the consent dialog calls withdrawClickBtnOk,
 * which closes the app.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.os.Bundle;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

/**
 * Settings: background, credits, consent withdrawal and more apps, one row each.
 */
public class SettingsActivity extends AppCompatActivity implements BackgroundsListClickListener, GDPR_DlgListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar_main_menu);
        setSupportActionBar(toolbar);

        findViewById(R.id.rowBackground).setOnClickListener(
                v -> new BackgroundsListDialog().show(getSupportFragmentManager(), "BackgroundsListDialog"));
        findViewById(R.id.rowCredits).setOnClickListener(
                v -> new LicenceDialog().show(getSupportFragmentManager(), "LicenceDialog"));
        findViewById(R.id.rowConsent).setOnClickListener(
                v -> new GDPR_Dlg().show(getSupportFragmentManager(), "GDPR_Dlg"));
        findViewById(R.id.rowMoreApps).setOnClickListener(v -> RateDialog.openStorePage(this,
                Constants.GP_MORE_APPS_MAIN_LINK, Constants.GP_MORE_APPS_ADDITIONAL_LINK));
    }

    @Override
    public void chooseBackgroundFromList(RadioButton bg, int index) {
        // The radio button is unused. The list closes itself after a pick, and the next list reads
        // the stored index to check its row.
        AppsPrefs.setBackground(this, index);
    }

    @Override
    public void withdrawClickBtnOk() {
        // finishAffinity finishes this activity and every activity below it in the task, not just
        // the settings screen.
        finishAffinity();
    }
}
