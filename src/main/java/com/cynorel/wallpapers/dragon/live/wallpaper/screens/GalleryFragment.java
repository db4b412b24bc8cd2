/*
 * Builds the gallery screen as a vertical RecyclerView. Each row is an ImageItem holding two
 * values from Image.getImageSRC. ImageAdapter then renders the list. The number of rows comes from
 * Constants.NUM_LINES.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;
import com.cynorel.wallpapers.dragon.live.wallpaper.utils.Image;
import com.cynorel.wallpapers.dragon.live.wallpaper.utils.ImageAdapter;
import com.cynorel.wallpapers.dragon.live.wallpaper.utils.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null root, so the RecyclerView's container does not supply layout
        // parameters.
        View view = inflater.inflate(R.layout.gallery, null);
        setUpImageList(view);

        return view;
    }

    private void setUpImageList(View view) {
        FragmentActivity context = requireActivity();

        RecyclerView recyclerView = view.findViewById(R.id.rv_images);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        List<ImageItem> imgList = new ArrayList<>();
        int i = 0;
        // Row i takes flat indices 2i and 2i+1. Row 0 gets 0 and 1, and row 4 gets 8 and 9, so 5
        // rows cover indices 0 to 9 with none repeated.
        while (i < Constants.NUM_LINES) {
            int leftImage = Image.getImageSRC(context, 2 * i);
            int rightImage = Image.getImageSRC(context, 2 * i + 1);
            imgList.add(new ImageItem(leftImage, rightImage));
            i++;
        }

        // The list is complete before the adapter is set, and it is not changed afterwards in this
        // class.
        ImageAdapter imageAdapter = new ImageAdapter(context, imgList);

        recyclerView.setAdapter(imageAdapter);
    }
}
