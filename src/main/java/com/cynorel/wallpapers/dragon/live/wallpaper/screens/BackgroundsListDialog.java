/*
 * Shows a non-cancelable dialog that lists the backgrounds in a RecyclerView fed by
 * BackgroundsListAdapter. The fragment passes itself to the adapter twice. As click listener it
 * forwards each pick to the host activity, which must implement BackgroundsListClickListener. As
 * close listener it dismisses the AlertDialog it built. The Cancel button only closes the dialog.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.utils.BackgroundsListAdapter;

public class BackgroundsListDialog extends DialogFragment implements BackgroundsListClickListener, BackgroundsListCloseListener {
    private AlertDialog dialog;
    private BackgroundsListClickListener backgroundsListAdapterClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // When attached to an Activity that does not implement the interface, attaching fails with
        // a ClassCastException that names the activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                backgroundsListAdapterClickListener = (BackgroundsListClickListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement BackgroundsListClickListener");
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
                backgroundsListAdapterClickListener = (BackgroundsListClickListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement BackgroundsListClickListener");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // builder always gets a real activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.WaitTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_backgrounds_list, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_backgrounds);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Both listener arguments are this fragment: picks go through chooseBackgroundFromList,
        // and close requests go through closeBackgroundListDialog.
        BackgroundsListAdapter backgroundsListAdapter = new BackgroundsListAdapter(getActivity(), this, this);
        recyclerView.setAdapter(backgroundsListAdapter);

        builder.setTitle(R.string.prefs_background_title);
        // The positive button has the cancel label and does nothing beyond closing the dialog. No
        // background is saved here.
        builder.setView(view)
                .setPositiveButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        dismiss();
                    }
                });

        // The AlertDialog is kept in a field because dismiss() below closes it directly.
        dialog = builder.create();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void chooseBackgroundFromList(RadioButton bg, int index) {
        // Passes the button and index straight on to the host activity; this class does not store
        // the choice.
        backgroundsListAdapterClickListener.chooseBackgroundFromList(bg, index);
    }

    @Override
    public void closeBackgroundListDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Closes only the AlertDialog built in onCreateDialog, so it relies on onCreateDialog
        // having set the field.
        dialog.dismiss();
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
