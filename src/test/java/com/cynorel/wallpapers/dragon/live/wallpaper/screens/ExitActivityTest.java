/*
 * Robolectric tests of the exit screen: its two buttons, the interstitial on start, and the
 * settings, share and rate menu items. Each test starts a fresh ExitActivity through setup. It
 * then reads the started-intent queue of the shadow activity, the latest toast or dialog, or
 * stored preferences. The share tests replace the paused AsyncTask executor. The share and rate
 * tests idle the main looper before checking results, so posted work has run.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.ads.Ads;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * Share text and store links are compared against this value, so it must equal the app's
     * package name.
     */
    private static final String PACKAGE = "com.cynorel.wallpapers.dragon.live.wallpaper";

    /**
     * setup runs create, start, post-create, resume and visible, so the menu and any start-up work
     * are in place.
     */
    private static ExitActivity start() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void mainMenuButtonOpensMainMenuAndExitOnlyCloses() {
        ExitActivity activity = start();
        activity.findViewById(R.id.btnMainMenu).performClick();
        // getNextStartedActivity removes and returns the oldest started intent. Null means nothing
        // was started, which the exit-button case checks.
        assertEquals(MainMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = start();
        activity.findViewById(R.id.btnExit).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheInterstitialWhenOnline() {
        ExitActivity before = start();
        Ads.createInterstitialAd(before);
        // After creating the ad, two decrements are what make the ad count as available, which the
        // next line checks before the screen under test starts.
        Ads.decrementAdCounter();
        Ads.decrementAdCounter();
        assertTrue(Ads.isInterstitialAdAvailable());

        // This second exit screen is the one under test. Its start must show the prepared ad.
        start();
        // A shown ad ends as a close, which sets the skip counter again.
        assertFalse(Ads.isInterstitialAdAvailable());
    }

    @Test
    public void settingsItemOpensSettings() {
        ExitActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.actionSettings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheImageAndTheStoreLink() {
        // Runnable::run runs the task on the calling thread inside the click. The idle below then
        // runs whatever the task posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ExitActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.actionShare);
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI whose authority is the package name plus .provider,
        // not as a file path.
        assertEquals(PACKAGE + ".provider", image.getAuthority());
        assertEquals(activity.getString(R.string.share_text) + " " + Constants.GP_ADDITIONAL_LINK + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        // This checks that a non-empty file was written to the pictures folder of app-specific
        // external storage. It also checks that the wait dialog has been removed afterwards.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Constants.SHARE_JPG).length() > 0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WaitDialog"));
    }

    /** Sees app-specific external storage as unavailable, as getExternalFilesDir can. */
    public static class NoStorageExitActivity extends ExitActivity {
        @Override
        public File getExternalFilesDir(String type) {
            return null;
        }
    }

    @Test
    public void shareWithoutStorageShowsTheErrorFromTheWorkerThread() {
        // Runs the task on a separate thread and joins it, so the error path runs off the main
        // thread. Anything the task posts then waits on the main looper for the idle below.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                // An interrupted join fails the test instead of going on with a task that may not
                // have finished.
                throw new AssertionError(e);
            }
        });
        ExitActivity activity = Robolectric.buildActivity(NoStorageExitActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.actionShare);
        shadowOf(Looper.getMainLooper()).idle();

        // The toast text is compared as a literal string, not through a string resource.
        assertEquals("An error occured, please try later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WaitDialog"));
    }

    /**
     * The rate dialog exists only after the looper has run, so the looper is idled before the
     * latest dialog is taken.
     */
    private static AlertDialog openRate(ExitActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.actionRate);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateStoresTheStarsAndOpensTheStorePage() {
        ExitActivity activity = start();
        // Presetting 2 shows that the bar opens with the stored stars rather than its default.
        AppsPrefs.setRating(activity, 2);
        AlertDialog dialog = openRate(activity);
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        assertEquals(2f, stars.getRating(), 0f);

        stars.setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4f, AppsPrefs.getRating(activity), 0f);
        // Robolectric does not check by default whether any activity handles a started intent. So
        // the store link starts without ActivityNotFoundException and is the intent recorded.
        assertEquals(Uri.parse(Constants.GP_MAIN_LINK + PACKAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreAppAndCancelOnlyCloses() {
        // Turns on activity checking and registers a browser only for the web link. The store link
        // then throws ActivityNotFoundException, and RateDialog falls back to the web link.
        OnlyWebLinks.browserOpens(Constants.GP_ADDITIONAL_LINK + PACKAGE);
        ExitActivity activity = start();
        openRate(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(Constants.GP_ADDITIONAL_LINK + PACKAGE), shadowOf(activity).getNextStartedActivity().getData());

        AlertDialog dialog = openRate(activity);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0f, AppsPrefs.getRating(activity), 0f);
        // Null also shows that the web intent was already removed from the queue by the earlier
        // check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
