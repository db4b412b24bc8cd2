/*
 * Binds each ImageItem row's two drawable ids into a left and a right image view. The constructor
 * casts the context to ImageClickListener, so a host that does not implement it throws
 * ClassCastException when the adapter is built, not at the first tap. A tap passes the row's
 * adapter position and a column, 0 or 1. MainMenuActivity turns that pair into image 2 * row +
 * column.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.screens.ImageClickListener;

import java.util.List;

/**
 * Gallery rows of two images. A tap tells the host, which must implement ImageClickListener, the
 * row's position and 0 for the left image or 1 for the right one.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final List<ImageItem> images;
    private final ImageClickListener imageClickListener;

    public ImageAdapter(Context context, List<ImageItem> images) {
        this.images = images;
        // The list is kept as given, not copied, so getItemCount and binding follow that list.
        this.imageClickListener = (ImageClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The position is read at click time because a holder is reused for other rows. Example: a
        // tap on the right image of row 1 sends (1, 1), which MainMenuActivity stores as image 3.
        holder.imgLeft.setOnClickListener(v -> imageClickListener.onImageClick(holder.getAdapterPosition(), 0));
        holder.imgRight.setOnClickListener(v -> imageClickListener.onImageClick(holder.getAdapterPosition(), 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem item = images.get(position);
        holder.imgLeft.setImageResource(item.getLeftImage());
        holder.imgRight.setImageResource(item.getRightImage());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgLeft;
        final ImageView imgRight;

        ViewHolder(View view) {
            super(view);
            imgLeft = view.findViewById(R.id.img_left);
            imgRight = view.findViewById(R.id.img_right);
        }
    }
}
