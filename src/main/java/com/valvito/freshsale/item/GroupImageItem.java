/*
 * Shows one image URL as a banner as wide as the screen. The holder reads the display width once,
 * when it is created. Each render sizes the image from that width and then hands the URL to
 * ImageUtils. unbindView drops the bitmap, so a reused row starts blank instead of showing the
 * previous picture.
 */
package com.valvito.freshsale.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.ImageUtils;

public class GroupImageItem extends BaseItem<GroupImageItem, GroupImageItem.ViewHolder> {

    /**
     * Set only by the constructor; render reads it on every bind.
     */
    public String imageUrl;

    public GroupImageItem(String path) {
        imageUrl = path;
    }

    public class ViewHolder extends BaseViewHolder<GroupImageItem> {
        @BindView(R.id.groupImage)
        ImageView mIcons;

        int width;

        public ViewHolder(View view) {
            super(view);
            // The width is measured once per holder rather than once per render, so every row
            // bound to this holder uses the same value.
            width = getScreenWidth(view.getContext());
        }

        @Override
        public void render(@NonNull GroupImageItem item) {
            // The cast requires the image's parent in item_group_image to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcons.getLayoutParams();
            params.width = width;
            // Height follows width at a fixed ratio. A 1080-pixel-wide screen gives (int)(1080 /
            // 1.882353f) = 573, with the fraction dropped by the cast.
            params.height = (int) (params.width / 1.882353f);
            mIcons.setLayoutParams(params);
            ImageUtils.loadImage(mIcons,item.imageUrl);

        }

        public int getScreenWidth(Context context) {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mIcons.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_group_image;
    }

    @Override
    public int getType() {
        // The view type is a resource id that differs from the type id of every other item in this
        // package.
        return R.id.itemGroupImage;
    }

}
