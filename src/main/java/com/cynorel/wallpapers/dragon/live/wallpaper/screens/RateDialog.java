/*
 * Builds the rating dialog. The bar opens at the stars stored earlier, and OK writes the bar's
 * current stars back before it tries the app's store link. If starting that link throws
 * ActivityNotFoundException, openStorePage starts the web link instead. Cancel has a null
 * listener, so it only dismisses. openStorePage is package-visible, which lets SettingsActivity
 * reuse the same fallback.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

/**
 * Asks for stars. OK stores them and opens this app's store page; cancel only closes.
 */
public class RateDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The activity is captured because the OK lambda runs after this method returns and needs
        // a context to store the rating and start activities.
        final Context context = requireActivity();
        // The root is null because setView attaches the inflated layout to the dialog.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_rate, null);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setRating(AppsPrefs.getRating(context));

        return new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle(R.string.rate)
                .setView(view)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    // The stars are stored before the store is opened, so they are kept whichever
                    // link ends up opening.
                    AppsPrefs.setRating(context, ratingBar.getRating());
                    // Both links end in this app's package name. The second is used only when
                    // nothing handles the first.
                    openStorePage(context, Constants.GP_MAIN_LINK + context.getPackageName(),
                            Constants.GP_ADDITIONAL_LINK + context.getPackageName());
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }

    /**
     * Opens a store link, or its web page where no store app handles it.
     */
    static void openStorePage(Context context, String storeLink, String webLink) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }
}
