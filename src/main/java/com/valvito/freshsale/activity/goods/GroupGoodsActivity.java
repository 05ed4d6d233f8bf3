/*
 * Shows a goods group that GroupGoodsPresenter loads for the "groupId" extra: showData titles the
 * screen with the group name and fills the list with one picture row followed by the group's
 * products. Two click hooks on the adapter serve each product row, its add button going to
 * addGoods and any other tap opening GoodsDetailActivityCommon. addGoods carts through the
 * presenter or opens the SKU dialog, and a successful add returns through addToCart, which only
 * shows a toast.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IGroupGoodsContract;
import com.valvito.freshsale.activity.presenter.GroupGoodsPresenter;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResProduct;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopGroupOne;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.item.GroupImageItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods group: its picture, then its products, which open the detail or go to the cart.
 */
public class GroupGoodsActivity extends BaseMvpWithTitleActivity<IGroupGoodsContract.View, GroupGoodsPresenter>
        implements IGroupGoodsContract.View {

    @BindView(R.id.group_goods_list)
    RecyclerView mResult;

    /**
     * Left untyped because the list mixes GroupImageItem and GoodsItem rows.
     */
    FastItemAdapter mAdapter;

    public static void startGroupGoodsActivity(Context context, String groupId) {
        Intent intent = new Intent(context, GroupGoodsActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_goods;
    }

    @Override
    public String getTitleName() {
        return "精选组合";
    }

    @NonNull
    @Override
    public GroupGoodsPresenter createPresenter() {
        return new GroupGoodsPresenter();
    }

    @Override
    public void initView() {
        mResult.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FastItemAdapter();
        mResult.setAdapter(mAdapter);

        mAdapter.withEventHook(new ClickEventHook<GoodsItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Only product rows get this hook; for the picture row onBind returns null, so it
                // gets none.
                if (viewHolder instanceof GoodsItem.ViewHolder) {
                    return ((GoodsItem.ViewHolder) viewHolder).mAddAction;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter fastAdapter, GoodsItem item) {
                addGoods(item.product);
            }
        });

        mAdapter.withEventHook(new ClickEventHook<GoodsItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof GoodsItem.ViewHolder) {
                    // The hook covers the whole row; a tap on the add button goes to that button's
                    // own listener instead.
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter fastAdapter, GoodsItem item) {
                // The detail is opened by the product's numeric id turned into the string extra.
                GoodsDetailActivityCommon.startGoodsDetailActivity(GroupGoodsActivity.this, String.valueOf(item.product.id));
            }
        });

        // The request is made after both hooks are registered.
        getPresenter().getGroupGoods(getIntent().getStringExtra("groupId"));
    }

    /**
     * As on the home page: one SKU goes to the cart at once, several open the SKU dialog, and a
     * started pre-sale is bought at once.
     */
    private void addGoods(ResProduct product) {
        // A missing or empty SKU list, or a false Utils.checkLogin, ends here with nothing done.
        if (!Utils.checkLogin(this) || product.sku_list == null || product.sku_list.isEmpty()) {
            return;
        }
        boolean isPre = DateUtils.isStartPreSale(product.pre_time1, product.pre_time2);
        // After the check above the list holds at least one SKU, so a single-SKU product sends
        // get(0) straight to the presenter without the dialog.
        if (product.sku_list.size() <= 1) {
            getPresenter().addToCart(product.id, product.sku_list.get(0));
        } else {
            SkuListDialog.showSkuListDialog(getSupportFragmentManager(), (ArrayList<ResSku>) product.sku_list, product.productName, sku -> {
                // isPre was fixed when the dialog opened and is passed to it too, choosing between
                // buying at once and carting.
                if (isPre) {
                    Utils.buyPreGoods(this, product.id, sku, product.weight, product.productName,
                            product.pre_time1, product.pre_time2, product.coverImage);
                } else {
                    getPresenter().addToCart(product.id, sku);
                }
            }, isPre);
        }
    }

    @Override
    public void showData(ResTopGroupOne group) {
        setTitleName(group.groupName);
        // Raw List for the same mixed rows; the picture always comes first.
        List items = new ArrayList<>();
        items.add(new GroupImageItem(group.groupImage));
        // group.productlist.list is passed as is; a null result from convertTopGoods leaves only
        // the picture row.
        List<GoodsItem> goods = Utils.convertTopGoods(group.productlist.list);
        if (goods != null) {
            items.addAll(goods);
        }
        // set replaces any earlier rows rather than appending.
        mAdapter.set(items);
    }

    @Override
    public void addToCart(List<ResCart> carts) {
        ToastHelper.show("加入购物车成功");
    }
}
