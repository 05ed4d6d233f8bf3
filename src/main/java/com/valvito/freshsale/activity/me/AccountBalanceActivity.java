/*
 * Shows the user's wallet balance and a list of balance records, and opens the top-up screen on
 * tap. Callers launch it through startAccountBalanceActivity, which passes the balance as a double
 * extra. initView either formats that value or asks the presenter to fetch it, then sets up the
 * list and asks the presenter for records. The presenter answers through the View contract:
 * showData fills the adapter, and onGetBalance shows the fetched balance. onGetBalance also stores
 * the session cookie and registers the user id for push tags.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IWalletBalanceContract;
import com.valvito.freshsale.activity.presenter.WalletBalancePresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResBalanceDetail;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.item.ChongZhiItem;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceActivity extends BaseMvpWithTitleActivity<IWalletBalanceContract.View, WalletBalancePresenter> implements IWalletBalanceContract.View {
    @BindView(R.id.wallet_balance_value_text_view)
    TextView mBalance;

    @BindView(R.id.wallet_balance_list)
    RecyclerView mList;

    FastItemAdapter<ChongZhiItem> mAdapter;

    /**
     * The balance travels under the "balance" extra; passing a negative value makes initView fetch
     * it from the server instead of showing it.
     */
    public static void startAccountBalanceActivity(Context context, double currentBalance) {
        Intent intent = new Intent(context, AccountBalanceActivity.class);
        intent.putExtra("balance", currentBalance);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_balance;
    }

    @Override
    public void initView() {
        // With no extra the default is 0, which is not negative, so a zero balance is shown rather
        // than fetched.
        double balance = getIntent().getDoubleExtra("balance",0);
        // A negative balance means none was passed in, so fetch it from the server
        if (balance < 0) {
            getPresenter().getUserBalance();
        } else {
            // The double is narrowed to float before price formatting, so very large or very
            // precise amounts may lose digits.
            mBalance.setText(StringUtils.getBalanceText(String.format(getResources().getString(R.string.balance_info), PriceUtils.getPriceString((float) balance))));
        }

        // The adapter must be attached before loadData runs, because showData writes into
        // mAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mAdapter = new FastItemAdapter<>();
        mList.setAdapter(mAdapter);
        getPresenter().loadData();
    }

    @NonNull
    @Override
    public WalletBalancePresenter createPresenter() {
        return new WalletBalancePresenter();
    }

    @Override
    public void showData(List<ResBalanceDetail> datas) {
        // A null or empty result leaves the rows already shown in place.
        if (datas != null && datas.size() > 0) {
            // Clearing first makes set replace the old rows instead of adding to them.
            mAdapter.clear();
            mAdapter.set(convert(datas));
        }
    }

    @Override
    public void onGetBalance(ResLogin resLogin) {
        // The fetched money is shown through String.valueOf rather than PriceUtils, so its format
        // can differ from the value shown in initView.
        mBalance.setText(StringUtils.getBalanceText(String.format(getResources().getString(R.string.balance_info), String.valueOf(resLogin.user.money))));
        // A balance fetch also refreshes the stored cookie from authmark and re-sends the user id
        // as a push tag.
        Utils.saveCookie(this, resLogin.authmark);
        Utils.pushTagsToServer(this, resLogin.user.id);
    }

    @Override
    public String getTitleName() {
        return "账户余额";
    }

    @OnClick(R.id.wallet_chongzhi_text_view)
    public void toChongZhiPage() {
        ChongZhiActivity.startChongZhiActivity(this);
    }

    /**
     * Maps each record to one item, in the same order; originalData keeps the full record with the
     * item.
     */
    private List<ChongZhiItem> convert(List<ResBalanceDetail> datas) {
        List<ChongZhiItem> items = new ArrayList<>();
        for (ResBalanceDetail detail : datas) {
            ChongZhiItem chongZhiItem = new ChongZhiItem();
            chongZhiItem.value = detail.money;
            chongZhiItem.originalData = detail;
            chongZhiItem.time = detail.create_time;
            chongZhiItem.title = detail.type_name;
            items.add(chongZhiItem);
        }
        return items;
    }
}
