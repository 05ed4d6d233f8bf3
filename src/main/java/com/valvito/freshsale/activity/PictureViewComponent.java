/*
 * Full-screen image viewer: showImages packs a list of image strings and a start index into an
 * Intent, and onCreate reads them back, finds the views and fills the ViewPager through
 * initImgData. The page listener tracks the selected page in curIndex so a configuration change
 * can return to it; the start index is saved and restored across state loss, rebuilding the
 * adapter. A loading layer with a progress bar can replace the pager, and the back button or a
 * click on the pager ends the activity.
 */
package com.valvito.freshsale.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valvito.freshsale.R;
import com.valvito.freshsale.adapter.PicturePagerAdapter;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class PictureViewComponent extends AppCompatActivity {

    public ViewPager pager;

    /**
     * Page currently shown; starts at the intent's index and then follows onPageSelected.
     */
    public int curIndex = 0;

    private ArrayList<String> imagesAL;

    /**
     * Index the viewer was opened at; paging does not change it, and it is the value
     * onSaveInstanceState stores.
     */
    private int imageIndex;

    public static String IMAGES = "images";

    public static String SIZES = "%SIZES%";

    public static String IMAGE_INDEX = "image_index";

    public static int TAC_IMAGES_LIST_MAX_SIZE = 300;

    private RelativeLayout bgLayer;

    private ImageView imageBg;

    private ProgressBar mProgress;

    private final static int PROGRESS = 1;

    private Handler mHandler = new Handler();

    private ImageView mBackAction;

    private ViewPager.OnPageChangeListener onPageChange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            curIndex = index;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Example: showImages(ctx, list, 2) opens the viewer on the third image of list.
     */
    public static void showImages(Context context, ArrayList<String> imagesAL, int index) {
        Intent intent = new Intent(context, PictureViewComponent.class);
        intent.putExtra(IMAGES,imagesAL);// 原图
        intent.putExtra(IMAGE_INDEX, index);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.layout_view_picture);
        pager = findViewById( R.id.view_pager);
        mProgress = findViewById(R.id.loadingView);
        bgLayer = findViewById(R.id.loadingLayer);
        mBackAction = findViewById(R.id.backAction);
        // Without extras imagesAL stays null and both indexes stay 0, so the adapter is built with
        // a null list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imagesAL = bundle.getStringArrayList(IMAGES);
            imageIndex = bundle.getInt(IMAGE_INDEX);
            curIndex = imageIndex;
        }
        mBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initImgData();
        imageBg = findViewById(R.id.imageThumbnail);
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-selects the remembered page after the configuration change, using curIndex rather
        // than the start index.
        pager.setCurrentItem(curIndex);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the start index comes back from the bundle; the image list keeps the value read
        // from the intent in onCreate, and initImgData builds a fresh adapter at that index.
        imageIndex = savedInstanceState.getInt(IMAGE_INDEX);
        curIndex = imageIndex;
        initImgData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(IMAGE_INDEX, imageIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showProgressDialog() {
        if (mProgress != null) {
            // Moves the bar down by one default action-bar height when the view has RelativeLayout
            // params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProgress.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = (int) (getResources()
                        .getDimension(R.dimen.abc_action_bar_default_height_material));
            }
            mProgress.setLayoutParams(layoutParams);
            mProgress.setProgress(1);
            mHandler.sendEmptyMessageDelayed(PROGRESS, 30);
        }
        // Hides the pager and shows the loading layer; hideProgressDialog reverses both and sets
        // the bar to 100.
        pager.setVisibility(View.GONE);
        bgLayer.setVisibility(View.VISIBLE);
    }

    public void updateProgress(int value) {
        mProgress.setProgress(value);
    }

    public void hideProgressDialog() {
        mProgress.setProgress(100);
        bgLayer.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    private void initImgData() {
        // The adapter gets this activity and curIndex as well as the list; an offscreen limit of 1
        // keeps one neighbour page on each side ready.
        pager.setAdapter(new PicturePagerAdapter(getApplicationContext(), imagesAL,this,curIndex));
        pager.setCurrentItem(curIndex);
        pager.setOffscreenPageLimit(1);
        pager.setOnPageChangeListener(onPageChange);
        pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns 0 for any context.
     */
    public static int getNavigationBarHeight(Context context) {
        return 0;
    }

}
