package com.priroto.batteryrepair_java.util;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priroto.batteryrepair_java.R;

public class ImageViewLeaf {
    /**
     * Shows a leaf in imageView and returns its place: leftMargin from the left and a random top
     * within the screen's height.
     */
    public static FrameLayout.LayoutParams getImageLeaf(Context context, ImageView imageView, int width, int height, int leftMargin) {
        imageView.setImageResource(R.drawable.ic_fake_leaf);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = leftMargin;
        params.topMargin = (int) (Math.random() * context.getResources().getDisplayMetrics().heightPixels);
        return params;
    }
}
