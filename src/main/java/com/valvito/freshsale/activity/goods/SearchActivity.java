/*
 * Runs the product search screen. It reads an optional keyword, category id and sort from the
 * starting intent, asks SearchPresenter for stored history tags and hot tags, and either runs a
 * search at once or shows the tag page. Searches start from the keyboard search action or a tag
 * tap and go through the presenter, which calls back showSearchResult. A non-empty result swaps
 * the tag layer for the result list, and an empty one swaps it back. Typed searches are kept as
 * history tags, both through the presenter and as new tag buttons, and row taps open the goods
 * detail or add to the cart.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpActivity;
import com.valvito.freshsale.activity.contract.ISearchContract;
import com.valvito.freshsale.activity.presenter.SearchPresenter;
import com.valvito.freshsale.db.TagBean;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.item.GoodsSearchItem;
import com.valvito.freshsale.item.SearchGoodsResultItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 搜索
 */

public class SearchActivity extends BaseMvpActivity<ISearchContract.View, SearchPresenter> implements ISearchContract.View {

    /**
     * Intent extra keys shared by both starters and initView; changing one key means changing it
     * on both sides.
     */
    private static final String KEY_WORD = "keyWord";
    private static final String CATEGORY_ID = "categoryId";
    private static final String SORT = "sort";


    public static void startSearchActivity(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_WORD, keyWord);
        context.startActivity(intent);
    }

    /**
     * Starts a search scoped to a category; initView then routes even an empty keyword through
     * searchByCategoryKeyWord with this sort value.
     */
    public static void startSearchActivity(Context context, String keyWord, String categoryId, String sort) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_WORD, keyWord);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(SORT, sort);
        context.startActivity(intent);
    }

    @BindView(R.id.search_text_view)
    EditText mSearchInput;

    @BindView(R.id.search_history_delete)
    TextView mDeleteHistoryTagAction;
    @BindView(R.id.searchTagLayer)
    LinearLayout mTagLayer;
    @BindView(R.id.historySearchLayer)
    FlexboxLayout mHistoryLayer;
    @BindView(R.id.mHistoryLayer)
    RelativeLayout mHistoryTitleLayer;
    @BindView(R.id.hotSearchLayer)
    FlexboxLayout mHotLayer;


    @BindView(R.id.search_result_list)
    RecyclerView mResult;
    @BindView(R.id.clearTextAction)
    ImageView mClearAction;

    FastItemAdapter mAdpter;

    /**
     * Values taken from the starting intent; categoryId decides in search() whether a keyword
     * search is scoped to a category, and sortValue travels only with it.
     */
    private String mKeyWord;
    private String categoryId;
    private String sortValue;

    /**
     * Buttons of the history and hot tag rows, kept so a tap can uncheck every other button in the
     * same row before checking its own.
     */
    List<RadioButton> mHistoryTags;
    List<RadioButton> mHotTags;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mKeyWord = intent.getStringExtra(KEY_WORD);
            categoryId = intent.getStringExtra(CATEGORY_ID);
            sortValue = intent.getStringExtra(SORT);
        }
        // The tag requests go out before the lists below exist; setHistoryTag and setHotTag create
        // their list themselves if a reply lands first.
        getPresenter().getHistoryTag();
        getPresenter().getHotTag();
        mHistoryTags = new ArrayList<>();
        mHotTags = new ArrayList<>();
        // The tag page shows only when both keyword and category are empty. A category with no
        // keyword still searches: categoryId "12" with a null keyword calls
        // searchByCategoryKeyWord(null, "12", sortValue).
        if (TextUtils.isEmpty(mKeyWord) && TextUtils.isEmpty(categoryId)) {
            showBlankSearchPage();
        } else {
            search(mKeyWord);
        }
        // The text is set before the TextWatcher is attached, so the watcher does not see it, and
        // the clear icon's visibility is set by hand further down.
        mSearchInput.setText(mKeyWord);
        mClearAction.setVisibility(View.GONE);
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // any other action returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSearchInput.getText().toString())) {
                        // The typed text becomes a history tag: it is stored through the
                        // presenter, added as a button in the history row and searched, then the
                        // keyboard is hidden. Empty text only shows a toast.
                        tagBean = new TagBean();
                        tagBean.tagName = mSearchInput.getText().toString();
                        tagBean.createTime = System.currentTimeMillis();
                        getPresenter().saveTag(tagBean);
                        addHistoryTag(tagBean);
                        search(tagBean.tagName);
                        Utils.hideInput(SearchActivity.this, mSearchInput);
                    } else {
                        ToastHelper.show(SearchActivity.this, "搜索内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(mKeyWord)) {
            mClearAction.setVisibility(View.VISIBLE);
        } else {
            mClearAction.setVisibility(View.GONE);
        }
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear icon shown exactly while the box holds text, so emptying it
                // through clearText also hides the icon.
                if (editable.toString().length() > 0) {
                    mClearAction.setVisibility(View.VISIBLE);
                } else {
                    mClearAction.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.cancel_text_view)
    public void cancelSearch() {
        finish();
    }

    @OnClick(R.id.clearTextAction)
    public void clearText() {
        mSearchInput.setText("");
    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showHistoryTag(List<TagBean> tagBeans) {
        // A null or empty list hides both the history tags and their title row.
        if (tagBeans != null && tagBeans.size() > 0) {
            mHistoryLayer.setVisibility(View.VISIBLE);
            mHistoryTitleLayer.setVisibility(View.VISIBLE);
            setHistoryTag(tagBeans);
        } else {
            mHistoryLayer.setVisibility(View.GONE);
            mHistoryTitleLayer.setVisibility(View.GONE);
        }

    }

    /**
     * The tag most recently built from typed text; it is replaced on each search from the input
     * box.
     */
    private TagBean tagBean;

    @Override
    public void showHotTag(List<ResHotTag> categories) {
        // Only each entry's keyword is shown; a null or empty reply leaves the hot row as it is.
        if (categories != null && categories.size() > 0) {
            List<String> hotTag = new ArrayList<>();
            for (ResHotTag category : categories) {
                hotTag.add(category.keyword);
            }
            setHotTag(hotTag);
        }
    }


    @Override
    public void showSearchResult(ResBaseList<ResTopProduct> result) {
        // Each non-empty result gets a fresh layout manager and adapter, so earlier items and
        // hooks are dropped; a null or empty list returns to the tag page instead.
        if (result != null && result.list != null && result.list.size() > 0) {
            mResult.setVisibility(View.VISIBLE);
            mTagLayer.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mResult.setLayoutManager(manager);
            mAdpter = new FastItemAdapter();
            mResult.setAdapter(mAdpter);
            mAdpter.set(convertDataGoodsItem(result));
            mAdpter.withEventHook(new ClickEventHook<GoodsSearchItem>() {
                @Nullable
                @Override
                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                    // The hook attaches only to the add button of GoodsSearchItem holders;
                    // returning null leaves other holders without it.
                    if (viewHolder instanceof GoodsSearchItem.ViewHolder) {
                        return ((GoodsSearchItem.ViewHolder) viewHolder).mAddAction;
                    }
                    return null;
                }

                @Override
                public void onClick(View v, int position, FastAdapter<GoodsSearchItem> fastAdapter, GoodsSearchItem item) {
                    // Nothing happens unless checkLogin passes. A product with exactly one SKU
                    // goes straight to the cart with that SKU. With two or more, a SKU dialog
                    // opens, and the chosen SKU goes to buyPreGoods when isStartPreSale is true
                    // for pre_time1 and pre_time2, otherwise to the cart. A null or empty SKU list
                    // does nothing.
                    if (Utils.checkLogin(SearchActivity.this)) {
                        ResTopProduct product = item.product;
                        boolean isPre = DateUtils.isStartPreSale(product.pre_time1, product.pre_time2);
                        if (product.sku_list != null && !product.sku_list.isEmpty()) {
                            if (product.sku_list.size() <= 1)
                                getPresenter().addToCart(item.product.id, product.sku_list.get(0));
                            else
                                SkuListDialog.showSkuListDialog(getSupportFragmentManager(), (ArrayList<ResSku>) product.sku_list, item.product.productName, new SkuListDialog.OnSelectSku() {
                                    @Override
                                    public void onSelectSKU(ResSku sku) {
                                        if (isPre) {
                                            Utils.buyPreGoods(SearchActivity.this, product.id, sku, product.weight, product.productName, product.pre_time1, product.pre_time2, product.coverImage);
                                        } else {
                                            getPresenter().addToCart(item.product.id, sku);
                                        }
                                    }
                                }, isPre);
                        }
                    }
                }
            });
            // A tap on the rest of the row opens the goods detail page, passing the product id as
            // a string.
            mAdpter.withOnClickListener(new FastAdapter.OnClickListener<GoodsSearchItem>() {
                @Override
                public boolean onClick(View v, IAdapter<GoodsSearchItem> adapter, GoodsSearchItem item, int position) {
                    GoodsDetailActivityCommon.startGoodsDetailActivity(SearchActivity.this, String.valueOf(item.product.id));
                    return false;
                }
            });

        } else {
            showBlankSearchPage();
        }
    }

    @Override
    public void addHistoryTag(TagBean tagBean) {
        // Used both for presenter callbacks and after a typed search; each call appends one more
        // button to the history row.
        addTagView(tagBean);
    }

    /**
     * Shows the hot and history tag layer in place of the result list.
     */
    private void showBlankSearchPage() {
        mResult.setVisibility(View.GONE);
        mTagLayer.setVisibility(View.VISIBLE);
    }

    private void setHistoryTag(List<TagBean> tagBeans) {
        // Creates the list if the presenter replied before initView made it, otherwise empties it
        // before refilling through addTagView.
        if (mHistoryTags == null)
            mHistoryTags = new ArrayList<>();
        else
            mHistoryTags.clear();
        for (TagBean historyTag : tagBeans) {
            addTagView(historyTag);
        }
    }

    private void setHotTag(List<String> hotTags) {
        if (mHotTags == null)
            mHotTags = new ArrayList<>();
        else
            mHotTags.clear();
        for (String hotTag : hotTags) {
            Log.i("search", "category :" + hotTag);
            View tagView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_tag, null);
            RadioButton button = tagView.findViewById(R.id.searchTag);
            button.setText(hotTag);
            button.setTag(hotTag);
            // Unchecks every hot tag, checks the tapped one and searches its text with the plain
            // keyword search, so categoryId and sortValue are not applied.
            button.setOnClickListener((view) -> {
                for (RadioButton btn : mHotTags) {
                    btn.setChecked(false);
                }
                RadioButton radioButton = (RadioButton) view;
                radioButton.setChecked(true);
                Utils.hideInput(this, button);
                getPresenter().searchByKeyWord(radioButton.getText().toString());
            });
            Log.i("search", " radioButton :" + button);
            mHotTags.add(button);
            mHotLayer.addView(tagView);
        }
    }

    private void addTagView(TagBean tagBean) {
        View tagView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_tag, null);
        RadioButton button = tagView.findViewById(R.id.searchTag);
        button.setText(tagBean.tagName);
        // The whole TagBean is stored as the view tag so the click handler can read tagName back
        // from it.
        button.setTag(tagBean);
        button.setOnClickListener((view) -> {
            TagBean clickedTag = (TagBean) view.getTag();
            for (RadioButton btn : mHistoryTags) {
                btn.setChecked(false);
            }
            RadioButton radioButton = (RadioButton) view;
            radioButton.setChecked(true);
            Utils.hideInput(this, button);
            getPresenter().searchByKeyWord(clickedTag.tagName);
        });
        Timber.e("radioButton :" + button);
        mHistoryTags.add(button);
        mHistoryLayer.addView(tagView);
    }

    /**
     * Price rules: with a named activity whose price is above 0, such as activity price 8 and
     * price 10, price becomes 8 and orginalPrice 10. If the activity price is 0, price stays 10
     * and orginalPrice is -1. With no named activity, only price is set. A null or empty list
     * returns null.
     */
    private List<SearchGoodsResultItem<ResTopProduct>> convertData(ResBaseList<ResTopProduct> result) {
        if (result != null && result.list != null && result.list.size() > 0) {
            List<SearchGoodsResultItem<ResTopProduct>> goodsItems = new ArrayList<>();
            for (ResTopProduct entry : result.list) {
                SearchGoodsResultItem<ResTopProduct> goodsItem = new SearchGoodsResultItem<>();
                goodsItem.imageUrl = entry.coverImage;
                goodsItem.id = entry.id;
                goodsItem.goodsName = entry.productName;
                goodsItem.unit = entry.specDesc;
                if (entry.activity != null && !TextUtils.isEmpty(entry.activity.name)) {
                    goodsItem.activityName = entry.activity.name;
                    if(entry.activity.price>0) {
                        goodsItem.price = entry.activity.price;
                        goodsItem.orginalPrice = entry.price;
                    }
                    else
                    {
                        goodsItem.price = entry.price;
                        goodsItem.orginalPrice = -1;
                    }} else {
                    goodsItem.price = entry.price;
                }

                goodsItem.originalBean = entry;
                goodsItems.add(goodsItem);
            }
            return goodsItems;
        }
        return null;
    }

    private List<GoodsSearchItem> convertDataGoodsItem(ResBaseList<ResTopProduct> result) {
        // Wraps each product unchanged in a GoodsSearchItem, which reads its display data from
        // product; a null or empty list returns null.
        if (result != null && result.list != null && result.list.size() > 0) {
            List<GoodsSearchItem> goodsItems = new ArrayList<>();
            for (ResTopProduct entry : result.list) {
                GoodsSearchItem goodsItem = new GoodsSearchItem();
                goodsItem.product = entry;
                goodsItems.add(goodsItem);
            }
            return goodsItems;
        }
        return null;
    }

    /**
     * Opened from a category, the keyword is searched within that category and its sort.
     */
    private void search(String keyWord) {
        // categoryId keeps the value read from the intent, so every later typed search on this
        // screen stays in that category.
        if (TextUtils.isEmpty(categoryId)) {
            getPresenter().searchByKeyWord(keyWord);
        } else {
            getPresenter().searchByCategoryKeyWord(keyWord, categoryId, sortValue);
        }
    }

    private void doSearch(){
        // Runs the same steps as the keyboard search action: save the tag, show it in the history
        // row, search, then hide the keyboard.
        if (!TextUtils.isEmpty(mSearchInput.getText().toString())) {
            tagBean = new TagBean();
            tagBean.tagName = mSearchInput.getText().toString();
            tagBean.createTime = System.currentTimeMillis();
            getPresenter().saveTag(tagBean);
            addHistoryTag(tagBean);
            search(tagBean.tagName);
            Utils.hideInput(SearchActivity.this, mSearchInput);
        } else {
            ToastHelper.show(SearchActivity.this, "搜索内容不能为空");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_page;
    }
}
