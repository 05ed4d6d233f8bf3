/*
 * Pages through a list of image strings in a ViewPager, building a new full-size ImageView for
 * each page in instantiateItem and removing it in destroyItem. Each string is first tried as a
 * file path; if no file exists there it is loaded as a server image. A tap on any page finishes
 * the host given at construction.
 */
package com.valvito.freshsale.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvito.freshsale.activity.PictureViewComponent;
import com.valvito.freshsale.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen picture a page: a file on the device or a server image path. A tap closes the
 * viewer.
 */
public class PicturePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> mImages;
    private final PictureViewComponent mHost;

    public PicturePagerAdapter(Context context, ArrayList<String> images, PictureViewComponent host, int curIndex) {
        mContext = context;
        mImages = images;
        mHost = host;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page object, so identity is the test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String image = mImages.get(position);
        // A path to an existing file loads locally; a server path with no such file goes to
        // loadImage.
        if (new File(image).exists()) {
            ImageUtils.loadLocalImage(imageView, image);
        } else {
            ImageUtils.loadImage(imageView, image);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHost.finish();
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView made for this page, so it can be removed directly.
        container.removeView((View) object);
    }
}
