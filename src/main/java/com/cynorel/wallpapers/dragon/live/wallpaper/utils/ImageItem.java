package com.cynorel.wallpapers.dragon.live.wallpaper.utils;

/**
 * One gallery row: the drawable ids of its left and right image.
 */
public class ImageItem {
    private final int leftImage;
    private final int rightImage;

    public ImageItem(int leftImage, int rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }
}
