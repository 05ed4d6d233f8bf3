/*
 * Lets the user type a keyword, search pickup stations near coordinates passed in by the caller,
 * and return the tapped station as the activity result. initView reads lng and lat from the
 * launching Intent, sends the keyboard's search action to ZiTiPresenter.loadData(keyword, lng,
 * lat), and shows or hides the clear button as the text changes. Results come back through
 * showData, the IZiTiContract.View callback, which fills the FastItemAdapter built in
 * initListAction. Tapping a row puts its ResSelfGet under the "station" extra, sets RESULT_OK and
 * finishes.
 */
package com.valvito.freshsale.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpActivity;
import com.valvito.freshsale.activity.contract.IZiTiContract;
import com.valvito.freshsale.activity.presenter.ZiTiPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.item.StationItem;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchStationActivity extends BaseMvpActivity<IZiTiContract.View, ZiTiPresenter> implements IZiTiContract.View {

    @BindView(R.id.search_text_view) EditText mSearchInput;
    @BindView(R.id.search_result_list) RecyclerView mResult;
    @BindView(R.id.clearTextAction) ImageView mClearAction;
    @BindView(R.id.noStation) TextView mNoStation;

    /**
     * Raw FastItemAdapter of StationItem rows, assigned in initListAction at the end of initView,
     * before the user can start any search.
     */
    FastItemAdapter mAdpter;

    /**
     * Coordinates from the launching Intent, forwarded unchanged to every search; either may be
     * null when the caller has no location yet.
     */
    private String lng;
    private String lat;
    private String mKeyWord;
    private String categoryId;

    /**
     * lng and lat are passed as strings and may be null. The caller's onActivityResult must match
     * on this same requestCode.
     */
    public static void startSearchStationActivity(Activity context, String lng, String lat, int requestCode) {
        Intent intent = new Intent(context, SearchStationActivity.class);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the extras first so lng and lat are set before the editor listener can send them.
     */
    @Override public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            lng = intent.getStringExtra("lng");
            lat = intent.getStringExtra("lat");
        }
        mSearchInput.setText(mKeyWord);
        mClearAction.setVisibility(View.GONE);
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // and any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input gets a toast instead of a request; TextUtils.isEmpty does not
                    // trim, so a lone space is still sent as a keyword.
                    if (!TextUtils.isEmpty(mSearchInput.getText().toString())) {
                        getPresenter().loadData(mSearchInput.getText().toString(), lng, lat);
                        // Hides the soft keyboard so the results list is not covered.
                        Utils.hideInput(SearchStationActivity.this, mSearchInput);
                    } else {
                        ToastHelper.show(SearchStationActivity.this, "搜索内容不能为空");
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
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear button follows the text length: visible above 0, hidden at 0, so
            // clearText's setText("") also hides it through this watcher.
            @Override public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mClearAction.setVisibility(View.VISIBLE);
                } else {
                    mClearAction.setVisibility(View.GONE);
                }
            }
        });
        initListAction();
    }

    @OnClick(R.id.cancel_text_view)
    public void cancelSearch() {
        finish();
    }

    @OnClick(R.id.clearTextAction)
    public void clearText() {
        // Only empties the field; the current results and their visibility stay as they are.
        mSearchInput.setText("");
    }

    @NonNull @Override public ZiTiPresenter createPresenter() {
        return new ZiTiPresenter();
    }

    @Override public int getLayout() {
        return R.layout.activity_search_station_page;
    }

    /**
     * A null or empty result hides the list and shows the no-station view, leaving the old rows in
     * the adapter; a non-empty result replaces all rows.
     */
    @Override public void showData(List<ResSelfGet> result) {
        if (result != null && result.size() > 0) {
            mNoStation.setVisibility(View.GONE);
            mResult.setVisibility(View.VISIBLE);

            mAdpter.clear();
            mAdpter.set(convert(result));
        } else {
            mNoStation.setVisibility(View.VISIBLE);
            mResult.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each ResSelfGet one-to-one in a StationItem, keeping the server's order.
     */
    private List<StationItem> convert(List<ResSelfGet> result) {
        List<StationItem> stations = new ArrayList<>();
        for (ResSelfGet station : result) {
            StationItem item = new StationItem();
            item.station = station;
            stations.add(item);
        }

        return stations;
    }

    private void initListAction() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mResult.setLayoutManager(linearLayoutManager);
        mAdpter = new FastItemAdapter<StationItem>();
        mResult.setAdapter(mAdpter);
        // The no-station message stays hidden until a search returns nothing.
        mNoStation.setVisibility(View.GONE);
        mAdpter.withOnClickListener(new FastAdapter.OnClickListener<StationItem>() {
            @Override public boolean onClick(View view, IAdapter adapter, StationItem item, int position) {
                Intent intent = new Intent();
                // ZiTiActivity relays this Intent unchanged to its own caller, so the "station"
                // key is what that caller finally reads.
                intent.putExtra("station", item.station);
                setResult(Activity.RESULT_OK, intent);
                finish();
                // Returning false reports the click as not consumed; the activity finishes either
                // way.
                return false;
            }
        });
    }
}
