/*
 * Address picker screen. It loads past searches from the local database into a history list. As
 * the user types, it runs a Baidu POI keyword search limited to one city and shows the hits in a
 * result list that takes the history's place. Tapping a hit copies its name, address, city, area
 * and coordinates into an AddressBean and returns it to the caller with RESULT_OK. Tapping a
 * history entry writes its text back into the input, which starts a new search. onCreate must bind
 * views and inject the database first; the search object and its options are created last, in
 * initMapRelated.
 */
package com.valvito.freshsale.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.db.AddressSearchBean;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.item.SearchAddressItem;
import com.valvito.freshsale.item.SuggestionAddressItem;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressSearchActivity extends Activity implements OnGetSuggestionResultListener,
        OnGetPoiSearchResultListener {

    /**
     * Intent extra key shared by startAddressSearchActivity and initView.
     */
    private static final String EXTRA_CITY = "cityName";

    /**
     * The caller receives the chosen AddressBean under the extra "address" in onActivityResult
     * with this requestCode, or RESULT_CANCELED from the cancel button.
     */
    public static void startAddressSearchActivity(Activity activity, String cityName,
                                                  int requestCode) {
        Intent intent = new Intent(activity, AddressSearchActivity.class);
        intent.putExtra(EXTRA_CITY, cityName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set by the injection call in onCreate and read by getSearchHistory.
     */
    @Inject
    AppDataBase mDb;

    @BindView(R.id.search_text_view)
    EditText mSearchInput;

    @BindView(R.id.clearTextAction)
    ImageView mClearAction;

    @BindView(R.id.search_history_list)
    RecyclerView mSearchHistory;

    @BindView(R.id.search_result_list)
    RecyclerView mSearchResult;

    FastItemAdapter<SearchAddressItem> mHistoryAdapter;
    // Raw type: holds both suggestion items and POI items
    FastItemAdapter mResultAdapter;
    /**
     * Runs keyword searches within cityName. Results arrive in onGetPoiResult, and onDestroy
     * releases it.
     */
    private PoiSearch mSuggestionSearch = null;

    /**
     * Reused for every query: city and paging are fixed in initMapRelated, and only the keyword
     * changes.
     */
    PoiCitySearchOption mOption;
    private String cityName;
    private String keyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Views are bound and mDb is injected before any of the steps below use them.
        ButterKnife.bind(this);
        MyApplication.getApp().appComponent().inject(this);

        initView();
        initListener();
        // The screen opens on the history list; a search that returns hits swaps in the result
        // list.
        hideResult();

        getSearchHistory();

        initMapRelated();
    }

    private void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            cityName = intent.getStringExtra(EXTRA_CITY);
            // A missing or empty city extra falls back to a fixed default city, so the search
            // options always get a city name.
            if(TextUtils.isEmpty(cityName)){
                cityName="成都";
            }
        }

        // The clear icon stays hidden until afterTextChanged sees non-empty text.
        mClearAction.setVisibility(View.GONE);

        mSearchInput.setEnabled(true);
        mSearchResult.setLayoutManager(new LinearLayoutManager(this));
        mSearchHistory.setLayoutManager(new LinearLayoutManager(this));

        mHistoryAdapter = new FastItemAdapter<>();
        // One adapter serves the result list; showResult and showResultForPoi each replace its
        // whole contents.
        mResultAdapter = new FastItemAdapter<>();

        mSearchHistory.setAdapter(mHistoryAdapter);
        mSearchResult.setAdapter(mResultAdapter);
    }

    private void initListener() {
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptied input sends no search, so the previous rows stay as they are.
                if (s.length() <= 0) {
                    return;
                }

                // Each keystroke sets the keyword and starts a new city search. Several requests
                // can be in flight at once, and whichever non-empty reply arrives last fills the
                // list.
                mOption.keyword(mSearchInput.getText().toString());
                mSuggestionSearch.searchInCity(mOption);

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord=mSearchInput.getText().toString();
                if(s.toString().length()>0)
                    mClearAction.setVisibility(View.VISIBLE);
                else mClearAction.setVisibility(View.GONE);

            }
        });
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key repeats the query with the keyword already set by
                // onTextChanged. Returning false lets the default editor handling run too.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    mSuggestionSearch.searchInCity(mOption);
                }
                return false;
            }
        });

        // Copies the tapped item's place data into an AddressBean, returns it under "address" with
        // RESULT_OK and closes the screen. Returning false leaves the click unconsumed.
        mResultAdapter.withOnClickListener(new FastAdapter.OnClickListener<SuggestionAddressItem>() {
            @Override
            public boolean onClick(View v, IAdapter<SuggestionAddressItem> adapter, SuggestionAddressItem item, int position) {
                Intent intent = new Intent();
                AddressBean addressBean = new AddressBean();
                addressBean.address = item.message.address;
                addressBean.lat = item.message.location.latitude;
                addressBean.lng = item.message.location.longitude;
                addressBean.city=item.message.city;
                addressBean.area=item.message.area;
                addressBean.name=item.message.name;
                intent.putExtra("address", addressBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return false;
            }
        });

        mHistoryAdapter.withOnClickListener(new FastAdapter.OnClickListener<SearchAddressItem>() {
            @Override
            public boolean onClick(View v, IAdapter<SearchAddressItem> adapter, SearchAddressItem item, int position) {
                // Setting the text fires the TextWatcher, so picking a history entry searches for
                // it again.
                mSearchInput.setText(item.address);
                return false;
            }
        });

    }

    private void initMapRelated() {
        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = PoiSearch.newInstance();
        // First page (index 0), at most 50 hits, restricted to cityName.
        mOption = new PoiCitySearchOption().city(cityName);
        mOption.pageNum(0);
        mOption.pageCapacity(50);
        mOption.scope(1);
        // POI replies are delivered to this activity's onGetPoiResult.
        mSuggestionSearch.setOnGetPoiSearchResultListener(this);

    }

    private void getSearchHistory() {
        // The query runs on the IO scheduler and its result is delivered on the main thread, where
        // showHistory touches the adapter. Errors go to showError.
        mDb.addressSearchDao()
                .getSearchedAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHistory, this::showError);

    }

    private void showHistory(List<AddressSearchBean> addressSearchBeans) {

        // A null or empty history changes nothing, so the initially shown empty history list
        // stays.
        if (addressSearchBeans != null && addressSearchBeans.size() > 0) {
            hideResult();
            mHistoryAdapter.clear();
            mHistoryAdapter.set(convert(addressSearchBeans));
            mHistoryAdapter.notifyAdapterDataSetChanged();
        }

    }

    private void showResult(List<SuggestionResult.SuggestionInfo> suggestions) {
        if (suggestions != null && suggestions.size() > 0) {
            hideHistory();
            mResultAdapter.clear();
            mResultAdapter.set(convertStringArray(suggestions));
            mResultAdapter.notifyAdapterDataSetChanged();
        }

    }


    /**
     * Fills the result list from a POI reply. Empty input is ignored, so a reply with no hits
     * keeps the previous rows.
     */
    private void showResultForPoi(List<PoiInfo> suggestions) {
        if (suggestions != null && suggestions.size() > 0) {
            hideHistory();
            mResultAdapter.clear();
            mResultAdapter.set(convertAddressItemForPoi(suggestions));
            mResultAdapter.notifyAdapterDataSetChanged();
        }

    }

    /**
     * hideResult shows history and hides results, and hideHistory does the reverse, so exactly one
     * list is visible at a time.
     */
    private void hideResult() {
        mSearchHistory.setVisibility(View.VISIBLE);
        mSearchResult.setVisibility(View.GONE);
    }

    private void hideHistory() {
        mSearchHistory.setVisibility(View.GONE);
        mSearchResult.setVisibility(View.VISIBLE);
    }

    /**
     * Database errors are ignored, leaving the history list as it was.
     */
    private void showError(Throwable throwable) {

    }

    @OnClick(R.id.cancel_text_view)
    public void clickBackAction() {
        // Tells the caller no address was chosen.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.clearTextAction)
    public void clearText() {
        // Empty text triggers the TextWatcher, which sends no search and hides this icon.
        mSearchInput.setText("");
    }


    @Override
    protected void onDestroy() {
        // Releases the search object created in initMapRelated.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null reply or an empty suggestion list leaves the screen unchanged.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null || suggestionResult.getAllSuggestions().size() <= 0) {
            return;
        }
        showResult(suggestionResult.getAllSuggestions());

    }

    /**
     * Maps each stored row to an item showing its addressName. Returns null for null or empty
     * input, which showHistory never passes.
     */
    private List<SearchAddressItem> convert(List<AddressSearchBean> addressSearchBeans) {
        if (addressSearchBeans != null && addressSearchBeans.size() > 0) {
            List<SearchAddressItem> addressItems = new ArrayList<>();
            for (AddressSearchBean bean : addressSearchBeans) {
                addressItems.add(new SearchAddressItem(bean.addressName));

            }
            return addressItems;
        }
        return null;
    }

    /**
     * Each row shows the suggestion's address and keeps the whole SuggestionInfo on the item.
     */
    private List<SearchAddressItem> convertStringArray(List<SuggestionResult.SuggestionInfo> infos) {
        if (infos != null && infos.size() > 0) {
            List<SearchAddressItem> addressItems = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo info : infos) {
                SearchAddressItem item=new SearchAddressItem(info.address);
                item.suggestionInfo=info;
                addressItems.add(item);

            }
            return addressItems;
        }
        return null;
    }
    /**
     * Same mapping for POI hits, keeping the PoiInfo on the item.
     */
    private List<SearchAddressItem> convertStringArrayForPoi(List<PoiInfo> infos) {
        if (infos != null && infos.size() > 0) {
            List<SearchAddressItem> addressItems = new ArrayList<>();
            for (PoiInfo info : infos) {
                SearchAddressItem item=new SearchAddressItem(info.address);
                item.poiInfo=info;
                addressItems.add(item);
            }
            return addressItems;
        }
        return null;
    }

    /**
     * Wraps each POI hit in a SuggestionAddressItem, the type the result click listener reads.
     */
    private List<SuggestionAddressItem> convertAddressItemForPoi(List<PoiInfo> infos) {
        if (infos != null && infos.size() > 0) {
            List<SuggestionAddressItem> addressItems = new ArrayList<>();
            for (PoiInfo info : infos) {
               addressItems.add(new SuggestionAddressItem(info));
            }
            return addressItems;
        }
        return null;
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null reply or RESULT_NOT_FOUND shows a "no results found" toast. Any other error code
        // apart from NO_ERROR returns without any change.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastHelper.show(this, "未找到结果");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allAddr = poiResult.getAllPoi();
            showResultForPoi(allAddr);
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
