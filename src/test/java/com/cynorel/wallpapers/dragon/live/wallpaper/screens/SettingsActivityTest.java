/*
 * Robolectric tests of the settings rows. Each test clicks a row, idles the main looper so the
 * dialog fragment appears, and then works on the latest dialog. The background list must store a
 * pick, close itself, and check the stored row when it reopens. Credits must show their text and
 * close on OK. The consent dialog's OK must be enabled only while its box row is ticked, and it
 * must close the app. More apps must open the store link.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * This is a field initializer, and JUnit builds a new instance for each test, so each test
     * gets its own started activity.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private Dialog open(int row) {
        activity.findViewById(row).performClick();
        // show() on a dialog fragment commits a transaction that runs only when the main looper
        // runs. Without this idle, getLatestDialog would not see the new dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private RadioButton background(Dialog list, int index) {
        RecyclerView backgrounds = list.findViewById(R.id.rv_backgrounds);
        // The item count is checked on each lookup. findViewHolderForAdapterPosition returns a
        // holder only for rows that are laid out.
        assertEquals(10, backgrounds.getAdapter().getItemCount());
        return backgrounds.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rb_background);
    }

    @Test
    public void backgroundPickIsStoredShownCheckedAndClosesTheList() {
        // The index is stored before the list opens because the adapter reads it only once, when
        // it is built.
        AppsPrefs.setBackground(activity, 1);
        Dialog list = open(R.id.rowBackground);
        assertTrue(background(list, 1).isChecked());

        background(list, 2).performClick();
        // Idling lets the dismissal go through before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppsPrefs.getBackground(activity));
        assertFalse(list.isShowing());

        // A new dialog builds a new adapter, which reads the stored index again. So row 2 must be
        // checked and row 1 must not.
        list = open(R.id.rowBackground);
        assertTrue(background(list, 2).isChecked());
        assertFalse(background(list, 1).isChecked());
    }

    @Test
    public void creditsShowTheirTextAndOkCloses() {
        AlertDialog credits = (AlertDialog) open(R.id.rowCredits);
        TextView text = credits.findViewById(R.id.txtLicence);
        assertEquals(activity.getText(R.string.text_licence).toString(), text.getText().toString());

        credits.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(credits.isShowing());
    }

    @Test
    public void consentOkIsEnabledOnlyWhileTickedAndClosesTheApp() {
        Dialog consent = open(R.id.rowConsent);
        View ok = consent.findViewById(R.id.button_ok_withdraw_consent);
        View row = consent.findViewById(R.id.container_check_box_withdraw_consent);
        assertFalse(ok.isEnabled());
        // The whole row toggles the box. Clicking it twice shows that OK follows each change
        // instead of staying enabled once ticked.
        row.performClick();
        assertTrue(ok.isEnabled());
        row.performClick();
        assertFalse(ok.isEnabled());

        // The box is ticked again because the previous step left it unticked.
        row.performClick();
        ok.performClick();
        // OK reaches withdrawClickBtnOk, whose finishAffinity call marks this activity as
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStore() {
        // Its web fallback takes the path that the rate dialog's test covers.
        activity.findViewById(R.id.rowMoreApps).performClick();
        assertEquals(Uri.parse(Constants.GP_MORE_APPS_MAIN_LINK), shadowOf(activity).getNextStartedActivity().getData());
    }
}
