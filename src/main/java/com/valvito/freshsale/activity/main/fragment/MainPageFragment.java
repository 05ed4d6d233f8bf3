/*
 * Builds the home screen as a single RecyclerView list whose first two slots are reserved for a
 * banner and a tag row, followed by top groups, a divider and goods. initView creates the adapter
 * with placeholder banner and tag items, attaches click hooks for adding goods to the cart,
 * opening goods details and opening groups, and asks the presenter for data. The presenter fills
 * the list through showBanner, showTagData and showTopData. Cart adds are not performed here; the
 * fragment posts an AddToCartEvent on the shared RxBus for another receiver. The header shows a
 * random hot search keyword and an unread-message marker that is refreshed on each resume.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IMainPageContract;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.goods.GroupGoodsActivity;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.me.AddressManageActivity;
import com.valvito.freshsale.activity.me.SystemMessageActivity;
import com.valvito.freshsale.activity.presenter.MainPagePresenter;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.item.BannerItem;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.item.MainPageGoodsDividLayerItem;
import com.valvito.freshsale.item.TagItem;
import com.valvito.freshsale.item.TopGroupItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

public class MainPageFragment extends BaseFragment<IMainPageContract.View, MainPagePresenter>
        implements IMainPageContract.View {

    @BindView(R.id.contentView)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.mainList)
    RecyclerView mList;

    @BindView(R.id.toSearchAction)
    TextView mSearchView;

    @BindView(R.id.textNumValue)
    TextView mMessageNumValue;

    /**
     * Item positions are fixed by convention: index 0 holds the banner, index 1 the tag row, and
     * index 2 onward the top groups, divider and goods. showBanner, showTagData and showTopData
     * all rely on this layout.
     */
    FastItemAdapter mAdpter;

    @BindView(R.id.parentLayer)
    LinearLayout mParentLayer;

    private RxBus mRxBus;

    @Override
    public MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_page;
    }

    @Override
    public void initView() {

        mRxBus = MyApplication.getApp().appComponent().getRxBus();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(manager);

        mAdpter = new FastItemAdapter();

        mList.setAdapter(mAdpter);

        // Placeholder items take slots 0 and 1 so that the later set(0, …) and set(1, …) calls
        // have something to replace.
        List<IItem> items = new ArrayList<>();
        items.add(new BannerItem());
        items.add(new TagItem());

        mAdpter.set(items);

        mMessageNumValue.setVisibility(View.GONE);

        //添加到购物车的点击事件
        mAdpter.withEventHook(new ClickEventHook<GoodsItem>() {

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {

                // Only goods rows expose their add button to this hook; any other holder falls
                // back to the default binding.
                if (viewHolder instanceof GoodsItem.ViewHolder){
                    return ((GoodsItem.ViewHolder) viewHolder).mAddAction;
                }
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View v, int position, FastAdapter fastAdapter, final GoodsItem item) {

                // Utils.checkLogin decides whether to go on; when it returns false, nothing else
                // happens for this tap.
                if (!Utils.checkLogin(getContext())){
                    return;
                }

                // Computed once from the product's two pre-sale times and captured for the dialog
                // callback.
                final boolean isPre = DateUtils.isStartPreSale(item.product.pre_time1, item.product.pre_time2);

                // A product with no SKUs does nothing. With exactly one SKU, it is added straight
                // away using sku 0; with two or more, the user first picks one in SkuListDialog.
                if (item.product.sku_list != null && !item.product.sku_list.isEmpty()){
                    if (item.product.sku_list.size() <= 1){
                        // The tapped view's location and mParentLayer travel with the event so
                        // that the receiver can animate from the button.
                        mRxBus.post(new Event.AddToCartEvent(String.valueOf(item.product.id),Utils.getViewLocation(v),mParentLayer,item.product.sku_list.get(0)));
                    }else {
                        SkuListDialog.showSkuListDialog(getFragmentManager(), (ArrayList<ResSku>) item.product.sku_list, item.product.productName, new SkuListDialog.OnSelectSku() {
                            @Override
                            public void onSelectSKU(ResSku sku) {
                                // Inside the pre-sale window, the chosen SKU is bought through
                                // Utils.buyPreGoods instead of being posted as a cart add.
                                if (isPre){
                                    Utils.buyPreGoods(getActivity(), item.product.id, sku, item.product.weight, item.product.productName,
                                            item.product.pre_time1, item.product.pre_time2, item.product.coverImage);
                                }else {
                                    mRxBus.post(new Event.AddToCartEvent(String.valueOf(item.product.id),Utils.getViewLocation(v),mParentLayer,sku));
                                }
                            }
                        },isPre);
                    }
                }

            }
        });

        // 点击首页item,跳转到商品详情
        mAdpter.withEventHook(new ClickEventHook<GoodsItem>() {

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {

                // Binds the whole goods row, and its click opens the detail page by product id.
                if (viewHolder instanceof GoodsItem.ViewHolder){

                    return viewHolder.itemView;

                }

                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View view, int i, FastAdapter fastAdapter, GoodsItem goodsItem) {
                GoodsDetailActivityCommon.startGoodsDetailActivity(getContext(),String.valueOf(goodsItem.product.id));
            }
        });

        mAdpter.withEventHook(new ClickEventHook<TopGroupItem>() {

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof TopGroupItem.ViewHolder){
                    return viewHolder.itemView;
                }
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View v, int position, FastAdapter fastAdapter, TopGroupItem item) {
                GroupGoodsActivity.startGroupGoodsActivity(getContext(),String.valueOf(item.groupData.id));
            }
        });

        // Pull-to-refresh waits 2000 ms before reloading, then hides the spinner right after the
        // reload is requested, not when its data arrives.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().loadData();
                        mRefresh.setRefreshing(false);
                    }
                },2000);

            }
        });

        getPresenter().loadData();

        // Hot search tags are fetched once here, alongside the initial data load.
        getPresenter().getHotSearchTag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is requested again on every resume, but only for a logged-in user;
        // otherwise the marker keeps its last state, which starts as GONE.
        if (Utils.isLogin(getContext())) {
            getPresenter().getMessageNum();
        }
    }

    @Override
    public void showBanner(BannerItem bannerItem) {
        if (bannerItem != null){
            // Replacing slot 0 in place keeps the tag row and goods where they are; a null banner
            // leaves the placeholder.
            List<IItem> items = mAdpter.getAdapterItems();

            items.set(0,bannerItem);

            mAdpter.set(items);
            mAdpter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void showTagData(TagItem tagItem) {
        if (tagItem != null){
            List<IItem> items = mAdpter.getAdapterItems();

            items.set(1, tagItem);

            mAdpter.set(items);

            mAdpter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void showTopData(List<ResTopGroup> topGroupList, List<GoodsItem> goodsList) {

        // Everything past index 1 is cleared first, so each call rebuilds the lower part of the
        // list. Example: with the 2 header items, 3 groups, a divider and 4 goods (10 items in
        // all), indices 2 to 9 are dropped before new content is added.
        List<IItem> items = mAdpter.getAdapterItems();

        boolean needRefresh = false;

        if (items.size() > 2){
            int size = items.size();
            ArrayList<IItem> removeItem = new ArrayList<>();
            // Items are collected first and removed afterwards, so the loop indexes stay valid
            // while iterating.
            for (int i = 2;i<size;i++){
                removeItem.add(items.get(i));
            }
            items.removeAll(removeItem);
        }

        if (topGroupList != null && topGroupList.size() > 0){

            items.addAll(Utils.convertTopGroup(topGroupList,getFragmentManager(),mParentLayer));
            needRefresh = true;
        }

        if (goodsList != null && goodsList.size() > 0){

            // The divider goes in only when there are goods, directly ahead of them.
            items.add(new MainPageGoodsDividLayerItem());

            items.addAll(goodsList);
            needRefresh = true;
        }

        // When both lists are empty, no set or notify call runs.
        if (needRefresh){
            mAdpter.set(items);
            mAdpter.notifyAdapterDataSetChanged();
        }

    }

    @Override
    public void showUnReadMessage(int num) {
        // Only the visibility changes; the count itself is not written into the view.
        if (num > 0){
            //TODO 显示消息数量
            mMessageNumValue.setVisibility(View.VISIBLE);
        }else {
            mMessageNumValue.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotTag(List<ResHotTag> hotTags) {
        if (hotTags != null && hotTags.size() > 0){
            // Math.random() lies in [0, 1), so with 5 tags the product lies in [0, 5) and the cast
            // gives an index from 0 to 4, always within the list.
            int index = (int) (Math.random() * hotTags.size());
            mSearchView.setText(hotTags.get(index).keyword);
        }
    }

    @OnClick(R.id.locationAction)
    public void clickLocation(){
        // TODO 获取定位并且跳转到地址修改页

        if (Utils.checkLogin(getContext())){
            AddressManageActivity.startAddressManageActivity(getContext());
        }
    }

    @OnClick(R.id.toSearchAction)
    public void clickToSearch(){
        // The text the view currently holds, usually the hot keyword, becomes the initial search
        // text.
        SearchActivity.startSearchActivity(getContext(),mSearchView.getText().toString());
    }

    /**
     * Both the number badge and the message icon lead to the same message page.
     */
    @OnClick({R.id.textNumValue,R.id.fragment_me_user_account_message_image_view})
    public void clickToMessage(){
        SystemMessageActivity.startSystemMessageActivity(getContext());
    }
}
