/*
 * Shows one product detail picture at full screen width, with a height that keeps the picture's
 * own aspect ratio. The holder reads the screen width once when it is created. render turns the
 * item's width and height into a ratio and sizes the ImageView before loading the URL through
 * ImageUtils. unbindView clears the bitmap on recycle.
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
import com.valvito.freshsale.http.response.ResProductDetailImage;
import com.valvito.freshsale.utils.ImageUtils;

public class GoodsDetailImageItem extends BaseItem<GoodsDetailImageItem,GoodsDetailImageItem.ViewHolder> {

    /**
     * Picture data: the url to load, plus the width and height that give the ratio in render.
     */
    public ResProductDetailImage product;

    public GoodsDetailImageItem(ResProductDetailImage product) {
        this.product = product;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseViewHolder<GoodsDetailImageItem> {

        @BindView(R.id.iv_adapter_good_detail_img)
        ImageView mIcons;
        /**
         * Screen width in pixels, read once per holder in the constructor and used as the width of
         * every image the holder renders.
         */
        int width;

        public ViewHolder(View itemView) {
            super(itemView);
            width = getScreenWidth(itemView.getContext());
        }

        @Override
        public void render(@NonNull GoodsDetailImageItem item) {
            // Example: an 800x400 image gives ratio 2.0, so on a 1080px screen the height is 540.
            // A height of 0 makes the ratio infinite and the height 0. A width of 0 leaves no
            // ratio, and the image takes its own height.
            float ratio = Float.valueOf(item.product.width) / Float.valueOf(item.product.height);
            // The cast requires the ImageView's parent in the layout to be a LinearLayout; any
            // other parent throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIcons.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ratio > 0 ? (int)(layoutParams.width/ratio) : LinearLayout.LayoutParams.WRAP_CONTENT;
            mIcons.setLayoutParams(layoutParams);
            ImageUtils.loadImage(mIcons,item.product.url);
        }

        /**
         * Reads the default display's metrics, so the value is the display's width and does not
         * depend on the size of the list holding the row.
         */
        public int getScreenWidth(Context context) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }

    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Removes the previous picture so a recycled row does not show it while the next one
        // loads.
        holder.mIcons.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_good_detail_imgs;
    }

    @Override
    public int getType() {
        return R.id.itemGoodsDetialImage;
    }
}
