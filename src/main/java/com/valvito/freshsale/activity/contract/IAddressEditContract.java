/*
 * Contract for editing an address. The presenter saves an AddressParam or deletes an address by
 * id. The view gets the city areas, the chosen area and a completion callback without data.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResArea;

import java.util.List;

public interface IAddressEditContract {
    interface View extends BaseView {
        void onGetCity(List<ResArea> data);

        void onComplete();

        void setCityAreaId(ResArea areaId);
    }

    interface Presenter {
        void editAddress(AddressParam address);

        void deleteAddress(String addressId);
    }
}
