/*
 * Lists the comments of the product given as the "goodsId" extra: initView injects GoodsProxy,
 * fetches the comments off the main thread, and back on it wraps each ResComment in a
 * GoodsCommentItem for the adapter, sending any error to showError.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.response.ResComment;
import com.valvito.freshsale.item.GoodsCommentItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A product's comments, one GoodsCommentItem each. It shares its layout with GroupGoodsActivity.
 */
public class GoodsCommentsActivity extends BaseActivity {

    @Inject
    GoodsProxy mProxy;

    @BindView(R.id.group_goods_list)
    RecyclerView mResult;

    public static void startGoodsCommentsActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsCommentsActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // mProxy stays null until this runs, and it is used below.
        MyApplication.getApp().appComponent().inject(this);
        mResult.setLayoutManager(new LinearLayoutManager(this));
        FastItemAdapter<GoodsCommentItem> adapter = new FastItemAdapter<>();
        mResult.setAdapter(adapter);
        // A missing goodsId extra is passed on as null.
        mProxy.getGoodsComments(getIntent().getStringExtra("goodsId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The whole result replaces the adapter's items in one set, in the order the
                    // server sent.
                    List<GoodsCommentItem> items = new ArrayList<>();
                    // res.list is iterated directly, so the response must carry a list even when
                    // there are no comments.
                    for (ResComment comment : res.list) {
                        items.add(new GoodsCommentItem(comment));
                    }
                    adapter.set(items);
                }, this::showError);
    }

    @Override
    public String getTitleName() {
        return "商品评价";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_goods;
    }
}
