/*
 * Lists the names from the backgrounds string array, one radio button per name, and checks the
 * button at the stored background index. The stored index is read once, in the constructor, so a
 * pick does not recheck rows in this list. The dialog is closed right after the pick, and the next
 * adapter reads the new value. A tap calls the click listener, which stores the choice, and then
 * the close listener dismisses the dialog, in that order.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.AppsPrefs;
import com.cynorel.wallpapers.dragon.live.wallpaper.screens.BackgroundsListCloseListener;
import com.cynorel.wallpapers.dragon.live.wallpaper.screens.BackgroundsListClickListener;

/**
 * One radio button per background, the stored one checked. A tap hands the pick on, then closes
 * the list.
 */
public class BackgroundsListAdapter extends RecyclerView.Adapter<BackgroundsListAdapter.ViewHolder> {
    private final String[] names;
    /**
     * A stored index outside 0 to names.length - 1 leaves every button unchecked.
     */
    private final int chosen;
    private final BackgroundsListClickListener clickListener;
    private final BackgroundsListCloseListener closeListener;

    public BackgroundsListAdapter(Context context, BackgroundsListClickListener clickListener, BackgroundsListCloseListener closeListener) {
        this.names = context.getResources().getStringArray(R.array.backgrounds);
        this.chosen = AppsPrefs.getBackground(context);
        this.clickListener = clickListener;
        this.closeListener = closeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder, not on each bind. The position is read at click
        // time, so a recycled holder reports the row it shows now.
        holder.radioButton.setOnClickListener(v -> {
            clickListener.chooseBackgroundFromList(holder.radioButton, holder.getAdapterPosition());
            closeListener.closeBackgroundListDialog();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.radioButton.setText(names[position]);
        // This sets the checked state on every bind, which also clears a recycled button. Example:
        // with chosen 1, position 1 is checked and every other position is unchecked.
        holder.radioButton.setChecked(position == chosen);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;

        ViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_background);
        }
    }
}
