package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.ads.Ads;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;

/**
 * Start screen: the gallery. A tapped image becomes the background.
 */
public class MainMenuActivity extends AppCompatActivity implements ImageClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later show needs the shared interstitial.
        Ads.createInterstitialAd(this);
        setContentView(R.layout.activity_main_menu);

        Toolbar toolbar = findViewById(R.id.toolbar_main_menu);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onImageClick(int row, int column) {
        // Each row holds images 2 * row and 2 * row + 1.
        AppsPrefs.setBackground(this, 2 * row + column);
        Toast.makeText(this, R.string.background_set, Toast.LENGTH_SHORT).show();
        Ads.showInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // The exit screen's main menu button starts a fresh main menu.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
