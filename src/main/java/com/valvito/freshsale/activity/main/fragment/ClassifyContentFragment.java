/*
 * Shows the goods of one category with sort buttons and a row of sub-category tags, and reloads
 * the list through ClassifyContentPresenter whenever a control changes. Every sort or tag click
 * updates mSortValue or mSelectedCategoryId, posts a matching event on the RxBus, and calls load
 * with the current keyword, category id and sort value; the presenter replies through showData.
 * initView reads the arguments placed by createFragment and touches bound views, so it must run
 * after view binding. Tapping an item's add button requires a login and then either posts an
 * add-to-cart event directly or opens a SKU picker first.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IClassifyContentPageContract;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.presenter.ClassifyContentPresenter;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

public class ClassifyContentFragment extends BaseFragment<IClassifyContentPageContract.View, ClassifyContentPresenter> implements IClassifyContentPageContract.View {

    @BindView(R.id.subDivider)
    View mDivider;
    @BindView(R.id.sortByAll)
    RadioButton mSortByAll;
    @BindView(R.id.sortBySale)
    RadioButton mSortBySale;
    @BindView(R.id.sortByPrice)
    RadioButton mSortByPrice;
    @BindView(R.id.sortAsc)
    ImageView mAsc;
    @BindView(R.id.sortDesc)
    ImageView mDsc;
    @BindView(R.id.subCategoryLayer)
    FlexboxLayout mTagLayer;
    @BindView(R.id.goodsDataList)
    RecyclerView mList;

    /**
     * Sub-categories passed through the arguments; it stays null when no arguments were set, and
     * then the tag row is hidden.
     */
    ArrayList<ResCategory> mSubCategoryData;
    List<RadioButton> mTags;
    /**
     * Search keyword sent with every load; initView passes null through setData, so the first load
     * has no keyword.
     */
    String mKeyWords;
    FastItemAdapter mAdapter;
    RxBus mRxBus;
    /**
     * Sort code sent to the presenter: "1" from mSortByAll, "2" from mSortBySale, "3" or "4" from
     * mSortByPrice. It is null until the first sort click, so the initial load sends no sort.
     */
    String mSortValue;
    /**
     * Both ids start from the same "catId" argument; only mSelectedCategoryId changes when a tag
     * is clicked, while mParentCategoryId keeps the original value for the id -1 tag.
     */
    String mSelectedCategoryId;
    String mParentCategoryId;
    @BindView(R.id.parentLayer)
    LinearLayout mParent;

    /**
     * The category list is stored as a Serializable and the id under "catId"; initView reads both
     * keys back.
     */
    public static ClassifyContentFragment createFragment(ArrayList<ResCategory> data, String selectedCategoryId) {
        ClassifyContentFragment f = new ClassifyContentFragment();
        Bundle b = new Bundle();
        b.putSerializable("data", data);
        b.putString("catId", selectedCategoryId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initView() {
        // Without arguments, both ids and mSubCategoryData stay null, so load is called with a
        // null category.
        Bundle b = getArguments();
        if (b != null) {
            mSelectedCategoryId = b.getString("catId");
            mParentCategoryId = b.getString("catId");
            mSubCategoryData = (ArrayList<ResCategory>) b.getSerializable("data");
        }
        // Builds the tag row before mRxBus is assigned; this works because the tag listeners read
        // mRxBus only when clicked.
        setData(null);

        mRxBus = MyApplication.getApp().appComponent().getRxBus();

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mList.setLayoutManager(layout);

        mAdapter = new FastItemAdapter<GoodsItem>();
        mList.setAdapter(mAdapter);

        mSortByAll.setChecked(true);
        mSortBySale.setChecked(false);
        mSortByPrice.setChecked(false);

        // A tag of "0" marks a plain icon. The price click reads mAsc's tag to decide which
        // direction comes next, while mDsc's tag is only written in the code shown here.
        mAsc.setImageResource(R.mipmap.fl_sx);
        mAsc.setTag("0");

        mDsc.setImageResource(R.mipmap.fl_jx);
        mDsc.setTag("0");

        initListener();

        getPresenter().load(mKeyWords, mSelectedCategoryId, mSortValue);
    }

    @Override
    public ClassifyContentPresenter createPresenter() {
        return new ClassifyContentPresenter();
    }


    /**
     * Stores the keyword and rebuilds the tags but does not reload, so a new keyword takes effect
     * only with the next load triggered by a click or by initView.
     */
    public void setData(String search) {
        mKeyWords = search;

        if (mSubCategoryData != null && mSubCategoryData.size() > 0) {
            mTagLayer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            initTag();
        } else {
            mTagLayer.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mSortByAll.setOnClickListener(view -> {
            // These buttons are unchecked by hand to keep a single sort choice, and both arrow
            // icons go back to their plain images.
            if (mSortByAll.isChecked()) {
                mSortByPrice.setChecked(false);
                mSortBySale.setChecked(false);
                mAsc.setImageResource(R.mipmap.fl_sx);
                mDsc.setImageResource(R.mipmap.fl_jx);
            }

            mSortValue = "1";
            mRxBus.post(new Event.SortEvent(mSortValue));

            // The progress indicator shown here is hidden again in showData when the presenter
            // answers.
            showLoddingProgress();
            getPresenter().load(mKeyWords, mSelectedCategoryId, mSortValue);
        });

        mSortBySale.setOnClickListener(view -> {
            if (mSortBySale.isChecked()) {
                mSortByPrice.setChecked(false);
                mSortByAll.setChecked(false);
                mAsc.setImageResource(R.mipmap.fl_sx);
                mDsc.setImageResource(R.mipmap.fl_jx);
            }
            mSortValue = "2";
            mRxBus.post(new Event.SortEvent(mSortValue));

            showLoddingProgress();
            getPresenter().load(mKeyWords, mSelectedCategoryId, mSortValue);
        });

        mSortByPrice.setOnClickListener(view -> {

            if (mSortByPrice.isChecked()) {
                mSortByAll.setChecked(false);
                mSortBySale.setChecked(false);

                // The price sort alternates direction on each click. Starting from tag "0", the
                // first click takes the else branch, setting sort "4" and tag "1"; the second
                // click finds "1", so it sets sort "3" and resets the tag to "0".
                if (mAsc.getTag().toString().equalsIgnoreCase("1")) {
                    mAsc.setTag("0");

                    mAsc.setImageResource(R.mipmap.fl_sx);
                    mDsc.setImageResource(R.mipmap.fl_jx_g);
                    mDsc.setTag("1");
                    mSortValue = "3";

                } else {
                    mAsc.setTag("1");

                    mAsc.setImageResource(R.mipmap.fl_sx_g);
                    mDsc.setImageResource(R.mipmap.fl_jx);
                    mDsc.setTag("0");
                    mSortValue = "4";
                }
            }

            mRxBus.post(new Event.SortEvent(mSortValue));
            getPresenter().load(mKeyWords, mSelectedCategoryId, mSortValue);
        });

        // The hook attaches only to the mAddAction view of a GoodsItem.ViewHolder; for any other
        // holder it returns null, so no click is registered.
        mAdapter.withEventHook(new ClickEventHook<GoodsItem>() {
            @Override
            @Nullable
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof GoodsItem.ViewHolder) {
                    return ((GoodsItem.ViewHolder) viewHolder).mAddAction;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<GoodsItem> adapter, GoodsItem item) {
                if (!Utils.checkLogin(getContext())) {
                    return;
                }
                // The item's count is raised and the list refreshed before the cart action runs.
                item.cartGoodsNum++;
                mAdapter.notifyAdapterDataSetChanged();
                doAddCartAction(v, item);
            }
        });

        mAdapter.withOnClickListener(new FastAdapter.OnClickListener<GoodsItem>() {
            @Override
            public boolean onClick(View v, IAdapter adapter, GoodsItem item, int position) {
                // Opens the detail page by product id; returning false tells FastAdapter that the
                // click was not consumed.
                GoodsDetailActivityCommon.startGoodsDetailActivity(v.getContext(), String.valueOf(item.product.id));
                return false;
            }
        });

    }

    /**
     * Rebuilds mTags and the tag row from mSubCategoryData. The tag with id -1 starts checked.
     */
    private void initTag() {
        // The list is reused, and the views are removed next, so calling setData again replaces
        // the tags instead of adding duplicates.
        if (mTags == null) {
            mTags = new ArrayList<>();
        } else {
            mTags.clear();
        }
        mTagLayer.removeAllViews();

        for (ResCategory c : mSubCategoryData) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_classify_content_tag, null);
            RadioButton tag = v.findViewById(R.id.classifyTag);

            tag.setText(c.categoryName);
            // Each tag carries its ResCategory, which its click handler reads back to find the
            // category id.
            tag.setTag(c);
            if (c.id == -1) {
                tag.setChecked(true);
            } else {
                tag.setChecked(false);
            }
            tag.setOnClickListener(view -> {

                ResCategory clickedTag = (ResCategory) view.getTag();
                // The tags give single selection by hand: all tags are unchecked, and then only
                // the clicked one is checked.
                for (RadioButton temp : mTags) {
                    temp.setChecked(false);
                }
                RadioButton currentChooseTag = (RadioButton) view;
                currentChooseTag.setChecked(true);

                // id -1 stands for the parent category itself
                if (clickedTag.id != -1){
                    mSelectedCategoryId = String.valueOf(clickedTag.id);
                } else {
                    mSelectedCategoryId = mParentCategoryId;
                }
                // A tag change keeps the current keyword and sort value and reloads only the
                // category.
                mRxBus.post(new Event.ChooseCategoryEvent(mSelectedCategoryId));
                getPresenter().load(mKeyWords, mSelectedCategoryId, mSortValue);
            });

            mTags.add(tag);
            mTagLayer.addView(tag);
        }
    }

    /**
     * The list is always cleared first, so a null or empty result shows an empty list instead of
     * keeping the old items.
     */
    @Override
    public void showData(List<GoodsItem> data) {
        hideLoadingProgress();
        mAdapter.clear();
        if (data != null && data.size() > 0) {
            mAdapter.set(data);
        }
        mAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classify_content;
    }

    private void doAddCartAction(View v, GoodsItem data) {
        // isPre affects only the multi-SKU path below, where it decides between a presale purchase
        // and a cart event.
        boolean isPre = DateUtils.isStartPreSale(data.product.pre_time1, data.product.pre_time2);
        // A null or empty SKU list ends here without any cart event.
        if (data.product.sku_list == null || data.product.sku_list.isEmpty()) {
            return;
        }
        // Since empty lists have already returned, this branch means exactly one SKU, which is
        // added without showing a dialog.
        if (data.product.sku_list.size() <= 1) {
            postAddToCartEvent(v, data, data.product.sku_list.get(0));
        } else {
            // With several SKUs the choice is left to SkuListDialog; the selected SKU arrives in
            // onSelectSKU.
            SkuListDialog.showSkuListDialog(getFragmentManager(),
                    (ArrayList<ResSku>) data.product.sku_list,
                    data.product.productName, new SkuListDialog.OnSelectSku() {
                        @Override
                        public void onSelectSKU(ResSku sku) {
                            if (isPre) {
                                Utils.buyPreGoods(getContext(),
                                        data.product.id,
                                        sku,
                                        data.product.weight,
                                        data.product.productName,
                                        data.product.pre_time1,
                                        data.product.pre_time2,
                                        data.product.coverImage);
                            } else {
                                postAddToCartEvent(v, data, sku);
                            }
                        }
                    }, isPre);
        }
    }

    /**
     * The event type depends on the host activity: MainActivity gets AddToCartEvent, and any other
     * host gets AddToCartForClassifyEvent. Both carry the product id as a string, the tapped
     * view's location, mParent and the SKU.
     */
    private void postAddToCartEvent(View v, GoodsItem data, ResSku sku) {
        if ((getActivity() instanceof MainActivity)) {
            mRxBus.post(
                    new Event.AddToCartEvent("" + data.product.id,
                            Utils.getViewLocation(v),
                            mParent,
                            sku));
        } else {
            mRxBus.post(
                    new Event.AddToCartForClassifyEvent("" + data.product.id,
                            Utils.getViewLocation(v),
                            mParent,
                            sku));

        }
    }
}
