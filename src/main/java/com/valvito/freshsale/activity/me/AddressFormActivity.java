/*
 * Shared form for adding and editing a delivery address. Subclasses supply the presenter calls:
 * loadCity, getCityAreaId and submit. The presenter answers through onGetCity and setCityAreaId.
 * The city id and district id live in mCityId and mDistrictId. A district is only ever set
 * together with, or after, a city, and picking a new city clears the district. save checks the
 * fields, then passes an AddressParam to submit.
 */
package com.valvito.freshsale.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.activity.presenter.BaseMvpPresenter;
import com.valvito.freshsale.adapter.OnPickListener;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResArea;
import com.valvito.freshsale.map.LocationService;
import com.valvito.freshsale.model.City;
import com.valvito.freshsale.model.Location;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.MyCityPickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The address form that the add and edit screens share (layout activity_address_edit): the city
 * comes from MyCityPickerDialogFragment (cities from loadCity), the district from AreaListActivity,
 * or both from the current location through getCityAreaId.
 */
public abstract class AddressFormActivity<V extends BaseView, P extends BaseMvpPresenter<V>> extends BaseMvpWithTitleActivity<V, P> implements OnPickListener {

    /**
     * Request code for the district list. onActivityResult accepts only this code.
     */
    private static final int GET_AREA = 1;

    EditText mReceiver;
    EditText mTel;
    EditText mDetail;
    TextView mCity;
    TextView mDistrict;
    CheckBox mDefault;
    TextView mDelete;

    /**
     * Stays null until onGetCity delivers the city list. pickCity checks it before opening the
     * picker.
     */
    List<ResArea> mCities;
    /**
     * Ids are held as strings. null means not chosen yet.
     */
    String mCityId;
    String mDistrictId;

    @Override
    public void initView() {
        mReceiver = findViewById(R.id.address_receiver);
        mTel = findViewById(R.id.address_tel);
        mDetail = findViewById(R.id.address_detail);
        mCity = findViewById(R.id.address_city);
        mDistrict = findViewById(R.id.address_district);
        mDefault = findViewById(R.id.address_default);
        mDelete = findViewById(R.id.address_delete);
        mCity.setOnClickListener(v -> pickCity());
        mDistrict.setOnClickListener(v -> {
            // The district list is loaded under the city id, so a city must be chosen first.
            if (mCityId == null) {
                ToastHelper.show("请先选择城市");
            } else {
                AreaListActivity.startAreaListActivity(this, mCityId, GET_AREA);
            }
        });
        findViewById(R.id.address_save).setOnClickListener(v -> save());
        // Cities are requested at once so the picker is usually ready at the first tap.
        loadCity();
    }

    abstract void loadCity();

    abstract void getCityAreaId(String city, String area);

    /** Sends the filled form; the subclass adds its own fields (id or is_default). */
    abstract void submit(AddressParam param);

    public void onGetCity(List<ResArea> data) {
        mCities = data;
    }

    /** The looked-up district: its parent is the city. */
    public void setCityAreaId(ResArea area) {
        // Example: an area with parent_id 12 and id 345 gives mCityId "12" and mDistrictId "345",
        // so one lookup sets both ids.
        mCityId = String.valueOf(area.parent_id);
        mDistrictId = String.valueOf(area.id);
        mDistrict.setText(area.name);
    }

    private void pickCity() {
        // If the list has not arrived yet, it is requested again and the user has to tap again.
        if (mCities == null) {
            ToastHelper.show("正在获取城市列表");
            loadCity();
            return;
        }
        List<City> cities = new ArrayList<>();
        for (ResArea area : mCities) {
            // The area id is stored as the City code, and onPick reads it back as mCityId.
            cities.add(new City(area.name, String.valueOf(area.id)));
        }
        MyCityPickerDialogFragment.newInstance(cities, this).show(getSupportFragmentManager(), "city");
    }

    @Override
    public void onPick(int position, City city) {
        mCityId = city.code;
        mCity.setText(city.name);
        // The old district belonged to the previous city, so it is cleared. save then rejects the
        // form until a new district is chosen.
        mDistrictId = null;
        mDistrict.setText(null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLocate() {
        // A stored fix is reused, so no location request is made.
        if (MyApplication.getCurrentLocation() != null) {
            showLocation(MyApplication.getCurrentLocation());
            return;
        }
        // No fix stored yet: locate once, as the pick-up station screen does.
        LocationService locationService = ((MyApplication) getApplication()).locationService;
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Empty or server-error fixes are skipped. The listener stays registered and waits
                // for a usable fix.
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    return;
                }
                // The listener is removed and the service stopped first, so only one fix is
                // handled.
                locationService.unregisterListener(this);
                locationService.stop();
                Location location1 = Utils.convertToMyLocation(location);
                // The fix is stored app-wide, so later calls to onLocate take the shortcut above.
                MyApplication.setLocation(location1);
                showLocation(location1);
            }
        });
        // The option is set before start so the request uses the default client options.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    private void showLocation(Location location) {
        // Without a city name nothing on the form changes.
        if (TextUtils.isEmpty(location.city)) {
            ToastHelper.show("未获取到定位");
            return;
        }
        mCity.setText(location.city);
        // Only the city name is shown here. The ids arrive later, when the presenter calls
        // setCityAreaId.
        getCityAreaId(location.city, location.area);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the district list leaves the current district unchanged.
        if (requestCode == GET_AREA && resultCode == RESULT_OK && data != null) {
            ResArea area = (ResArea) data.getSerializableExtra("area");
            // The city id stays as it is, because the list was opened for the current city.
            mDistrictId = String.valueOf(area.id);
            mDistrict.setText(area.name);
        }
    }

    private void save() {
        // The keyboard is hidden before any toast or the next screen appears.
        Utils.hideInput(this, mDetail);
        AddressParam param = new AddressParam();
        param.receiver = mReceiver.getText().toString().trim();
        param.tel = mTel.getText().toString().trim();
        param.detail = mDetail.getText().toString().trim();
        param.city_id = mCityId;
        param.districtId = mDistrictId;
        // Completeness is checked before the phone number. Checking mDistrictId is enough, because
        // a district id is never set without a city id.
        if (TextUtils.isEmpty(param.receiver) || TextUtils.isEmpty(param.detail) || mDistrictId == null) {
            ToastHelper.show("请填写完整的收货信息");
        } else if (!Utils.checkPhone(param.tel)) {
            ToastHelper.show("请输入正确的手机号码");
        } else {
            submit(param);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_edit;
    }
}
