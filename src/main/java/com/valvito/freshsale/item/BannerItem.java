/*
 * Turns a list of ResMarquee entries into one carousel row. render copies each entry's image into
 * a string list, gives the Banner a loader, a delay and a click listener, and then starts it. A
 * click position indexes back into item.list, so the list must keep the same order and size while
 * the banner runs. Depending on each entry's type, a click opens goods detail, group goods or a
 * web page.
 */
package com.valvito.freshsale.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.goods.GroupGoodsActivity;
import com.valvito.freshsale.http.response.ResMarquee;
import com.valvito.freshsale.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class BannerItem extends BaseItem<BannerItem, BannerItem.ViewHolder> {

    /**
     * Filled by the caller after construction; when it is null or empty, render leaves the banner
     * as it is.
     */
    public List<ResMarquee> list;

    @Override
    public BannerItem.ViewHolder getViewHolder(View v) {
        return new BannerItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_banner;
    }

    @Override
    public int getType() {
        return R.id.bannerItem;
    }

    public class ViewHolder extends BaseViewHolder<BannerItem> {

        @BindView(R.id.banner)
        Banner mBanner;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull final BannerItem item) {
            List<String> imgList = new ArrayList<>();
            // With a null or empty list the whole setup is skipped, start included, so a recycled
            // holder keeps whatever the banner showed before.
            if (item.list != null && item.list.size() > 0) {
                for (int i = 0; i < item.list.size(); i++) {
                    imgList.add(item.list.get(i).image);
                }
                mBanner.setIndicatorGravity(6);
                // The delay is in milliseconds, so slides change every two seconds.
                mBanner.setDelayTime(2000);
                mBanner.setImageLoader(new ImageLoaderInterface() {

                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        ImageUtils.loadImage((ImageView) imageView, path.toString());

                    }

                    @Override
                    public View createImageView(Context context) {
                        //使用自定义的布局
                        View view = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
                        return view.findViewById(R.id.bannerImage);
                    }
                });
                //设置图片集合
                mBanner.setImages(imgList);

                // position is the slide's index in imgList, which was filled in the same order as
                // item.list, so get(position) returns the entry that was clicked.
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResMarquee marquee = item.list.get(position);
                        // moduleId becomes the string id for the two goods screens; the web case
                        // uses htmlUrl instead.
                        String id = String.valueOf(marquee.moduleId);
                        // "1" opens goods detail, "2" group goods and "3" a web view, compared
                        // without regard to case; any other type does nothing, and a null type
                        // throws here.
                        if (marquee.type.equalsIgnoreCase("1")) {
                            GoodsDetailActivityCommon.startGoodsDetailActivity(itemView.getContext(), id);
                        } else if (marquee.type.equalsIgnoreCase("2")) {
                            GroupGoodsActivity.startGroupGoodsActivity(itemView.getContext(), id);
                        }else if (marquee.type.equalsIgnoreCase("3")){
                            WebViewActivity.startWebView(itemView.getContext(), marquee.htmlUrl);
                        }
                    }
                });

                //轮播图片加载
                mBanner.start();
            }
        }
    }
}
