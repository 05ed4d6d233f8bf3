/*
 * Shows pickup stations near a reference point and returns the station the user taps to the
 * caller. The reference is a station passed in the launching Intent if there is one, else the
 * location cached in MyApplication, else a fresh fix from the Baidu LocationService, which onStart
 * starts while mLocation is null. A GeoCoder reverse-geocodes coordinates to fill the location
 * label. Queries go to ZiTiPresenter.loadData with two or four coordinate strings, and results
 * come back through showData into a FastItemAdapter. The toolbar search opens
 * SearchStationActivity and an address picker can move the query centre; picking a station in
 * either list finishes this activity with RESULT_OK and the "station" extra.
 */
package com.valvito.freshsale.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IZiTiContract;
import com.valvito.freshsale.activity.presenter.ZiTiPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.item.StationItem;
import com.valvito.freshsale.map.AddressBean;
import com.valvito.freshsale.map.AddressSelectActivity;
import com.valvito.freshsale.map.LocationService;
import com.valvito.freshsale.model.Location;
import com.valvito.freshsale.utils.Logger;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZiTiActivity extends BaseMvpWithTitleActivity<IZiTiContract.View, ZiTiPresenter> implements IZiTiContract.View {

    @BindView(R.id.locationList) RecyclerView recyclerView;
    @BindView(R.id.noStation) TextView mNoStation;
    @BindView(R.id.currentLoc) TextView mCurrentLoc;
    @BindView(R.id.selectOtherZitiStation) TextView mSelectOtherZitiStation;
    @BindView(R.id.parentLayer) LinearLayout parentLayer;

    /**
     * Station passed in by the caller; when set, it is the query centre and the label text instead
     * of the device location.
     */
    ResSelfGet mStation;

    private LocationService locationService;
    /**
     * Set by startLocation and cleared by stopLocationService; both check it so the listener is
     * registered and unregistered only once.
     */
    private boolean isStartLocation = false;
    private BDAbstractLocationListener mListener;

    /**
     * Request code for SearchStationActivity; every other RESULT_OK reply in onActivityResult is
     * read as an address pick.
     */
    private static final int SEARCH_STATION = 0;

    private Location mLocation;
    private AddressBean mAdd;

    FastItemAdapter mAdpter;

    public static void startZiTiActivity(Activity context, int code) {
        Intent intent = new Intent(context, ZiTiActivity.class);
        context.startActivityForResult(intent, code);
    }

    public static void startZiTiActivity(Activity context, int code, ResSelfGet station) {
        Intent intent = new Intent(context, ZiTiActivity.class);
        intent.putExtra("station", station);
        context.startActivityForResult(intent, code);
    }

    @Override protected void onStart() {
        super.onStart();
        // Locates only while no location is known, so later onStart calls skip it once a fix has
        // been stored.
        if (mLocation == null) {
            tryToLocation();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Stops location updates while the screen is hidden; onStart restarts them only if there
        // is still no location.
        if (isStartLocation) {
            stopLocationService();
        }
    }

    @Override public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mStation = (ResSelfGet) intent.getSerializableExtra("station");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdpter = new FastItemAdapter<StationItem>();
        recyclerView.setAdapter(mAdpter);
        mNoStation.setVisibility(View.GONE);

        // App-wide cached location, which onReceiveLocation also writes.
        mLocation = MyApplication.getCurrentLocation();

        // Must run before the branch below, because it creates mSearchWithLatLng, which
        // tryToGetCurrentLocationName uses.
        initMap();

        if (mStation != null) {
            mCurrentLoc.setText(mStation.station_name);
            loadData(mStation.station_lng, mStation.station_lat);
        } else {
            if (mLocation != null) {
                mCurrentLoc.setText(mLocation.addressName);
                // With no cached address name, the reverse-geocode callback fills the label later;
                // with a name, the label shows the fixed current-position text.
                if (TextUtils.isEmpty(mLocation.addressName)) {
                    tryToGetCurrentLocationName(mLocation);
                } else {
                    mCurrentLoc.setText("当前位置");
                }
                loadData();
            } else {
                // Without any location the list stays empty until onReceiveLocation calls
                // loadData.
                mCurrentLoc.setText("正在定位...");
            }
        }
        initListAction();
    }

    @NonNull @Override public ZiTiPresenter createPresenter() {
        return new ZiTiPresenter();
    }

    @Override public int getLayout() {
        return R.layout.activity_ziti_list;
    }

    @Override public void showData(List<ResSelfGet> result) {
        if (result != null && result.size() > 0) {
            mNoStation.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mAdpter.clear();
            mAdpter.set(convert(result));
        } else {
            mNoStation.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from doubling if the menu is built again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_ziti, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_station) {
            // Passes null coordinates when no location is known yet; the search screen's pick
            // comes back through onActivityResult with SEARCH_STATION.
            SearchStationActivity.startSearchStationActivity(this, mLocation == null ? null : mLocation.lng, mLocation == null ? null : mLocation.lat, SEARCH_STATION);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.selectOtherZitiStation)
    public void clickToSearchStation(View v) {
        AddressSelectActivity.startAddressSelectActivity(this, mLocation == null ? null : mLocation.city);
    }

    @OnClick({ R.id.currentLoc, R.id.locImg})
    public void clickToGetCurrentPlaceStation(View v) {
        // With no location the tap starts locating and the query follows in onReceiveLocation;
        // otherwise it re-queries around mStation or the device location, not around an address
        // picked earlier.
        if (mLocation == null) {
            tryToLocation();
        } else {
            loadData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled replies and replies without data are ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == SEARCH_STATION) {
                // Passes the search screen's Intent on as is, so the caller reads the same
                // "station" extra as for a tap in this list.
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                mAdd = (AddressBean) data.getSerializableExtra("address");
                if (mAdd != null) {
                    mCurrentLoc.setText(mAdd.name);
                    // Queries stations around the picked address and sends the device location,
                    // when known, as the second coordinate pair.
                    loadData(String.valueOf(mAdd.lng),
                            String.valueOf(mAdd.lat));
                }
            }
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
        mAdpter.withOnClickListener(new FastAdapter.OnClickListener<StationItem>() {
            @Override public boolean onClick(View view, IAdapter adapter, StationItem item, int position) {
                Intent intent = new Intent();
                // Same "station" key as the relayed search result, so the caller handles both
                // paths alike.
                intent.putExtra("station", item.station);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return false;
            }
        });
    }

    private void initMap() {
        mListener = new BDAbstractLocationListener() {
            @Override public void onReceiveLocation(BDLocation location) {
                // Server-error fixes are dropped and updates keep running until a usable fix
                // arrives.
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    return;
                }
                // A usable fix is cached app-wide, named by reverse geocode and queried, and then
                // the service is stopped.
                Location myLocation = Utils.convertToMyLocation(location);
                MyApplication.setLocation(myLocation);
                mLocation = myLocation;
                tryToGetCurrentLocationName(myLocation);
                loadData();
                if (locationService != null) locationService.stop();
            }
        };
        mSearchWithLatLng = GeoCoder.newInstance();
        OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
            @Override public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                Logger.i("locateName", "result :" + reverseGeoCodeResult + "error :" + reverseGeoCodeResult.error + " list:" + reverseGeoCodeResult.getPoiList());
                // A failed lookup leaves the label as it was.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                if (list != null && list.size() > 0) {
                    // Writing the first POI name into the cached Location means the next initView
                    // finds a non-empty addressName and skips the lookup.
                    MyApplication.getCurrentLocation().addressName = list.get(0).name;
                    mCurrentLoc.setText(list.get(0).name);
                }
            }
        };
        mSearchWithLatLng.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    private void startLocation() {
        // The LocationService belongs to the application, so mListener has to be unregistered in
        // stopLocationService or callbacks keep reaching this activity.
        locationService =  ((MyApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        isStartLocation = true;
    }

    private void stopLocationService() {
        if (isStartLocation) {
            locationService.unregisterListener(mListener);
            locationService.stop();
            isStartLocation = false;
        }
    }

    /**
     * With mStation the query is centred on the station and also sends the device coordinates;
     * without it only the device coordinates go. Both paths read mLocation, and every caller
     * reaches here only once a location is known.
     */
    private void loadData() {
        if (mStation == null) {
            getPresenter().loadData(mLocation.lng, mLocation.lat);
        } else {
            getPresenter().loadData(mStation.station_lng, mStation.station_lat, mLocation.lng, mLocation.lat);
        }
    }

    /**
     * The centre comes from the arguments; for example, an address picked before any fix leads to
     * the two-argument call.
     */
    private void loadData(String lng, String lat) {
        if (mLocation != null) {
            getPresenter().loadData(lng, lat, mLocation.lng, mLocation.lat);
        } else {
            getPresenter().loadData(lng, lat);
        }
    }

    private void tryToLocation() {
        if (!isStartLocation) {
            startLocation();
        }
    }

    private void tryToGetCurrentLocationName(Location location) {
        Logger.i("locateName", " location : " + location);
        // LatLng takes latitude first; Double.valueOf throws NumberFormatException if a coordinate
        // string is not numeric.
        mSearchWithLatLng.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.valueOf(location.lat), Double.valueOf(location.lng))));
    }

    /**
     * Created in initMap; answers arrive asynchronously in onGetReverseGeoCodeResult.
     */
    GeoCoder mSearchWithLatLng = null;

    @Override public String getTitleName() {
        return "附近自提点";
    }
}
