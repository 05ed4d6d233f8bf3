package com.valvito.freshsale.activity.goods;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hankkin.library.GradationScrollView;
import com.hankkin.library.ScrollViewContainer;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;

/**
 * Older variant of the product detail that nothing starts. It shows the same screen through
 * GoodsDetailActivityCommon's code; its own binding holds four more views and lacks some that
 * code uses, so both bindings run.
 */
public class GoodsDetailActivity extends GoodsDetailActivityCommon {

    @BindView(R.id.scrollview) GradationScrollView scrollView;
    @BindView(R.id.sv_container) ScrollViewContainer container;
    @BindView(R.id.tv_good_detail_discount) TextView mDiscountPrice;
    @BindView(R.id.promotionDesc) TextView mPromotion;

    @Override
    void bind() {
        new GoodsDetailActivityCommon_ViewBinding(this);
        ButterKnife.bind(this);
        MyApplication.getApp().appComponent().inject(this);
    }
}
