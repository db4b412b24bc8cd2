/*
 * Shows a credits dialog, titled from the credentials string. Its text has tappable links. It has
 * a single OK button that runs the fragment's dismissal callback. Touching outside the dialog does
 * not close it.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;

public class LicenceDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.DialogTheme);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        Resources res = inflater.getContext().getResources();

        String dialogTitle = res.getString(R.string.prefs_credentials);

        builder.setTitle(dialogTitle);
        View view = inflater.inflate(R.layout.dialog_licence, null);

        TextView textLicence = view.findViewById(R.id.txtLicence);
        // LinkMovementMethod makes links in the licence text respond to taps.
        textLicence.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(view)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // OK calls the fragment's onDismiss directly with the clicked dialog,
                        // rather than dismiss().
                        onDismiss(dialogInterface);
                    }
                });

        AlertDialog dialog = builder.create();
        // Only the OK button or the back button can close it, not a touch outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
