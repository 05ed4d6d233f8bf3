/*
 * Contract for the address list. The presenter loads addresses, sets a status on one by id, or
 * deletes one. The view shows the list or refreshes around a single address id.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResAddress;

import java.util.List;

public interface IAddressManageContract {

    interface View extends BaseView {
        void showData(List<ResAddress> data);

        void refreshData(String addressId, boolean isNeedClear);
    }

    interface Presenter {
        void loadData();

        void setDefault(String addressId, int status);

        void deleteAddress(String addressId);

    }
}
