/*
 * Shows a consent-withdrawal dialog, titled with the app name followed by a fixed suffix. The text
 * has tappable links. The OK button is enabled or disabled by tapping the checkbox row. Outside
 * touches and the back button do not close it. Pressing OK first calls withdrawClickBtnOk on the
 * host activity, which must implement GDPR_DlgListener, and then runs the fragment's dismissal
 * callback.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;

public class GDPR_Dlg extends DialogFragment {
    private AlertDialog dialog;
    private GDPR_DlgListener gdpr_dlgListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                gdpr_dlgListener = (GDPR_DlgListener) activity;
            } catch (ClassCastException e) {
                // The exception message is only the activity's toString, naming the host that
                // lacks the listener interface.
                throw new ClassCastException(activity.toString());
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast here runs only below Android M. On newer versions the Context overload above
        // does the cast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                gdpr_dlgListener = (GDPR_DlgListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString());
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        Resources res = inflater.getContext().getResources();

        String dialogTitle = res.getString(R.string.app_name);
        // The title is the app name, a space, then the localized title text.
        dialogTitle += " " + res.getString(R.string.text_dialog_gdpr_title);

        builder.setTitle(dialogTitle);
        View view = inflater.inflate(R.layout.dialog_gdpr, null);

        TextView textGDPR = view.findViewById(R.id.txtGDPR);
        // LinkMovementMethod makes links in the text respond to taps.
        textGDPR.setMovementMethod(LinkMovementMethod.getInstance());

        final Button btnOk = view.findViewById(R.id.button_ok_withdraw_consent);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified before the dismissal callback runs, with the AlertDialog
                // stored in the field.
                gdpr_dlgListener.withdrawClickBtnOk();
                onDismiss(dialog);
            }
        });

        final AppCompatCheckBox gdprCheckBox = view.findViewById(R.id.view_check_box_withdraw_consent);

        View checkBoxContainer = view.findViewById(R.id.container_check_box_withdraw_consent);
        // A tap on the container flips the checkbox and sets the button to match in the same step.
        // After any such tap, OK is enabled exactly when the box is checked.
        checkBoxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gdprCheckBox.isChecked()) {
                    btnOk.setEnabled(false);
                    gdprCheckBox.setChecked(false);
                } else {
                    btnOk.setEnabled(true);
                    gdprCheckBox.setChecked(true);
                }
            }
        });

        builder.setView(view);

        dialog = builder.create();
        // Touching outside does not close the dialog. onStart below also blocks the back button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so this non-cancelable setting is the one in effect while the
        // dialog is shown.
        dialog.setCancelable(false);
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
