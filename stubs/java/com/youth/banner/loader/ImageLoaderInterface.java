package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ImageLoaderInterface of the banner library (com.youth.banner 1.4.x), which no
 * registry serves: makes the view of one page and loads its image.
 */
public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
