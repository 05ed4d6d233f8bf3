/*
 * Contract for the wallet: one loadData call gives the view the user record for the balance and
 * the list of balance detail entries.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResBalanceDetail;
import com.valvito.freshsale.http.response.ResLogin;

import java.util.List;

public interface IWalletBalanceContract {
    interface View extends BaseView {
        void onGetBalance(ResLogin user);

        void showData(List<ResBalanceDetail> data);

    }

    interface Presenter {
        void loadData();
    }
}
