/*
 * Contract for adding an address. The presenter takes an AddressParam. The view gets the city
 * areas to pick from, the chosen area, and the address list once the add succeeds.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.http.response.ResArea;

import java.util.List;

public interface IAddressAddContract {
    interface View extends BaseView {
        void onGetCity(List<ResArea> data);

        void setCityAreaId(ResArea areaId);

        void addSuccess(List<ResAddress> user);
    }

    interface Presenter {
        void addAddress(AddressParam address);
    }
}
