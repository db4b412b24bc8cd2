/*
 * A dialog with no layout file and no buttons. It is styled by WaitTheme and holds only a spinner
 * created in code.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;

/**
 * A plain progress indicator, shown while a share is prepared.
 */
public class WaitDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        Dialog dialog = new Dialog(requireActivity(), R.style.WaitTheme);
        dialog.setContentView(new ProgressBar(requireActivity()));
        return dialog;
    }
}
