/*
 * Robolectric tests of the gallery screen. Creating the screen must replace the shared
 * interstitial with a loaded one and list five rows of two images. A tap must store that image's
 * index as the background and show a toast, and back must move to the exit screen. Rows are looked
 * up by adapter position once setup has laid out the list.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.ads.Ads;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void startShowsFiveRowsOfTwoImagesAndCreatesTheInterstitial() {
        // The old ad is kept so assertNotSame, which compares identity, can show that onCreate
        // made a new interstitial.
        InterstitialAd before = Ads.getInterstitialAd();
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertNotSame(before, Ads.getInterstitialAd());
        assertTrue(Ads.getInterstitialAd().isLoaded());

        RecyclerView images = activity.findViewById(R.id.rv_images);
        assertEquals(5, images.getAdapter().getItemCount());
        // Row 1 holds images 2 and 3, so its right view must be drawn from img_3.
        RecyclerView.ViewHolder row = images.findViewHolderForAdapterPosition(1);
        ImageView right = row.itemView.findViewById(R.id.img_right);
        assertEquals(R.drawable.img_3, shadowOf(right.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapStoresThatImageAsTheBackground() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        // Tapping row 1's right image sends (1, 1), and 2 * 1 + 1 gives background 3.
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_right).performClick();
        assertEquals(3, AppsPrefs.getBackground(activity));
        assertEquals(activity.getString(R.string.background_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
