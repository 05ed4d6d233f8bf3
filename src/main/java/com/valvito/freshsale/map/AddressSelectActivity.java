/*
 * Lets the user pick an address on a Baidu map and returns it to the caller as an AddressBean
 * under the extra "address". On create it binds views, sets up a POI search and a reverse
 * geocoder, then either uses the app's cached location or starts a LocationClient whose fix
 * arrives as an RxBus LocationEvent. Each known position (cached, located, or where a map drag
 * ends) gets a single marker, centers the map and is reverse geocoded. The nearby POIs from that
 * lookup fill the list, and its district is kept for the result. Tapping a row finishes with
 * RESULT_OK, and an OK result from the keyword search screen is passed on unchanged.
 */
package com.valvito.freshsale.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.item.SuggestionAddressItem;
import com.valvito.freshsale.model.Location;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AddressSelectActivity extends Activity
    implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {

  /**
   * Request code for the keyword search screen; onActivityResult passes its OK result on as this
   * activity's own result.
   */
  public static final int SEARCH_ADDRESS_WITH_KEYWORD = 1;
  /**
   * Request code used by startAddressSelectActivity, so the caller sees it in its own
   * onActivityResult.
   */
  public static final int SEARCH_ADDRESS_IN_MAP = 2;

  /**
   * Created only by tryToLocation when no cached location exists, so it can stay null; onDestroy
   * checks for that.
   */
  LocationClient mLocClient;
  public MyLocationListenner myListener;
  @BindView(R.id.bmapView)
  MapView mMap;
  BaiduMap mBaiduMap;
  @BindView(R.id.search_text_view)
  TextView mInput;
  @BindView(R.id.suggestion_address_list)
  RecyclerView mResultList;
  /**
   * City handed to the keyword search screen: taken from the intent, a fixed default when empty,
   * or replaced by a non-empty located city.
   */
  String mCityName;
  /**
   * District from the latest successful reverse geocode; copied into every AddressBean built from
   * a tap, so it belongs to the last geocoded point rather than to the tapped POI.
   */
  String mDistrictName;

  BitmapDescriptor mCurrentMarker;

  FastItemAdapter mAdapter;
  @Inject RxBus rxBus;

  private PoiSearch mPoiSearch = null;
  /**
   * One reverse geocoder is shared by every marker update; its answers arrive in
   * onGetReverseGeoCodeResult.
   */
  GeoCoder mSearchWithLatLng = null;

  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private Location mLocation;

  private double lat;
  private double lng;

  /**
   * The city goes under "cityName", which initView reads back.
   */
  public static void startAddressSelectActivity(Activity activity, String cityName) {
    Intent intent = new Intent(activity, AddressSelectActivity.class);
    intent.putExtra("cityName", cityName);
    activity.startActivityForResult(intent, SEARCH_ADDRESS_IN_MAP);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location);
    // Binding must come first because initView uses mResultList; initMap must run before
    // checkWhetherGetLocation, which needs mBaiduMap and mSearchWithLatLng.
    ButterKnife.bind(this);
    initView();
    initMap();
    checkWhetherGetLocation();

  }

  /**
   * Non-OK results and other request codes are ignored, so the user stays on the map.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case SEARCH_ADDRESS_WITH_KEYWORD:
          if (data != null) {
            setResult(RESULT_OK, data);
            finish();
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * A null or not-found result shows a toast; any other error code is dropped silently, and only
   * NO_ERROR replaces the list.
   */
  @Override public void onGetPoiResult(PoiResult result) {
    //获取POI检索结果
    if (result == null
        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
      ToastHelper.show(this, "未找到结果");
      return;
    }
    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
      List<PoiInfo> poiInfos = result.getAllPoi();
      result.getAllAddr();
      setListResult(poiInfos);
      return;
    }
  }

  @Override public void onGetPoiDetailResult(PoiDetailResult result) {
    //获取Place详情页检索结果
  }

  @Override public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

  }

  /**
   * On error the current list stays in place. On success the district and coordinates are stored
   * before the nearby POIs replace the list.
   */
  @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
      ToastHelper.show(this, "未找到地址");
      return;
    }
    mDistrictName = result.getAddressDetail().district;
    List<PoiInfo> poiInfoList = result.getPoiList();
    lat = result.getLocation().latitude;
    lng = result.getLocation().longitude;
    setListResult(poiInfoList);
  }

  @Override public void onGetGeoCodeResult(GeoCodeResult result) {

  }

  @Override public void onGetPoiIndoorResult(PoiIndoorResult result) {

  }

  /**
   * Finishes with no data, so the caller gets RESULT_CANCELED.
   */
  @OnClick(R.id.backAction) public void clickBackAction() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @OnClick(R.id.search_text_view) public void clickToSearchPage() {
    AddressSearchActivity.startAddressSearchActivity(this, mCityName, SEARCH_ADDRESS_WITH_KEYWORD);
  }



  /**
   * Pause and resume are passed to the MapView so the map follows the activity lifecycle.
   */
  @Override protected void onPause() {
    mMap.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    mMap.onResume();
    super.onResume();
  }

  @Override protected void onStop() {
    super.onStop();
  }

  /**
   * Releases the POI search, disposes the RxBus subscription so no location event reaches a
   * destroyed activity, stops locating if it was started, and destroys the map view before the
   * superclass.
   */
  @Override protected void onDestroy() {
    mPoiSearch.destroy();
    compositeDisposable.clear();
    compositeDisposable.dispose();
    if (mLocClient != null) {
      mLocClient.stop();
    }
    mBaiduMap.setMyLocationEnabled(false);
    mMap.onDestroy();
    mMap = null;
    super.onDestroy();
  }

  /**
   * 已有当前位置时直接标记并反地理编码，否则发起定位
   */
  private void checkWhetherGetLocation() {
    // A cached location skips the LocationClient entirely. Its lat and lng are strings parsed
    // here, so non-numeric text throws NumberFormatException.
    if (MyApplication.getCurrentLocation() == null) {
      tryToLocation();
    } else {
      mLocation = MyApplication.getCurrentLocation();
      LatLng location = new LatLng(Double.parseDouble(mLocation.lat), Double.parseDouble(mLocation.lng));
      addMarker(location);
      mSearchWithLatLng.reverseGeoCode(new ReverseGeoCodeOption()
          .location(location));
    }
  }

  /**
   * Registers this activity with both searches and shows my-location with the center icon. It sets
   * zoom 14, then animates to an overlook of 0, and finally installs the drag listener.
   */
  private void initMap() {
    mPoiSearch = PoiSearch.newInstance();
    mPoiSearch.setOnGetPoiSearchResultListener(this);

    mSearchWithLatLng = GeoCoder.newInstance();
    mSearchWithLatLng.setOnGetGeoCodeResultListener(this);

    mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.search_center_ic);

    mBaiduMap = mMap.getMap();
    mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
    MapStatus.Builder builder = new MapStatus.Builder();
    builder.overlook(0);
    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14.0f);
    mBaiduMap.setMapStatus(mapStatusUpdate);
    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    addDragMapAction();
  }

  private void initView() {
    // Injection has to run before subscribeLocationEvent at the end of this method, which uses
    // rxBus.
    MyApplication.getApp().appComponent().inject(this);
    Intent intent = getIntent();
    if (intent != null) {
      mCityName = intent.getStringExtra("cityName");
      // A missing or empty extra falls back to a fixed default city.
      if (TextUtils.isEmpty(mCityName)) {
        mCityName = "成都";
      }
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mResultList.setLayoutManager(layoutManager);
    mAdapter = new FastItemAdapter();
    mResultList.setAdapter(mAdapter);
    // Builds the result from the tapped POI. The address text joins the POI address and name with
    // a space, so address "A Road 1" and name "Mall" give "A Road 1 Mall". The area comes from
    // mDistrictName.
    mAdapter.withOnClickListener(((v, adapter, item, position) -> {
      Intent resultIntent = new Intent();
      AddressBean addressBean = new AddressBean();
      addressBean.address = ((SuggestionAddressItem) item).message.address + " " + ((SuggestionAddressItem) item).message.name;
      addressBean.lng = ((SuggestionAddressItem) item).message.location.longitude;
      addressBean.lat = ((SuggestionAddressItem) item).message.location.latitude;
      addressBean.city = ((SuggestionAddressItem) item).message.city;
      addressBean.area = mDistrictName;
      addressBean.name = ((SuggestionAddressItem) item).message.name;
      resultIntent.putExtra("address", addressBean);
      setResult(RESULT_OK, resultIntent);
      finish();
      return false;
    }));
    subscribeLocationEvent();
  }

  private void locateMapWithSearchResult(String city, String address) {
    setCityAddressValue(city, address);
  }

  /**
   * Requests continuous fixes in bd09ll coordinates, with GPS on and a 1000 ms interval. The
   * client is stopped once a successful LocationEvent carrying a location is handled.
   */
  private void tryToLocation() {
    myListener = new MyLocationListenner(mMap, mBaiduMap);
    mBaiduMap.setMyLocationEnabled(true);
    mLocClient = new LocationClient(this);
    mLocClient.registerLocationListener(myListener);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);// 打开gps百度
    option.setCoorType("bd09ll"); // 设置坐标类型百度
    option.setScanSpan(1000); //设置发起定位请求的间隔时间为ms百度
    mLocClient.setLocOption(option);
    mLocClient.start();
  }

  private void subscribeLocationEvent() {
    // Observed on the main thread because the handler changes the map and the list; failed events
    // and events without a location are ignored.
    compositeDisposable.add(rxBus.subscribe(Event.LocationEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(locationEvent -> {
          if (locationEvent.isSuccess()) {
            if (locationEvent.location != null) {
              mLocation = Utils.convertToMyLocation(locationEvent.location);
              // The joined string is only logged, with a comma after each part except the last,
              // e.g. "CityA,DistB,...".
              String location = "";
              location += locationEvent.location.getCity() + ",";
              location += locationEvent.location.getDistrict() + ",";
              location += locationEvent.location.getStreet() + ",";
              location += locationEvent.location.getAddress().address + ",";
              location += locationEvent.location.getAddress().city + ",";
              location += locationEvent.location.getAddress().street;
              Timber.e("location : " + location);
              LatLng latLng = new LatLng(locationEvent.location.getLatitude(), locationEvent.location.getLongitude());
              addMarker(latLng);
              mSearchWithLatLng.reverseGeoCode(new ReverseGeoCodeOption()
                  .location(latLng));
              // Replaces mCityName only if the located city is non-empty, so later keyword
              // searches use it.
              setCityAddressValue(locationEvent.location.getCity(), locationEvent.location.getAddress().address);
              mLocClient.stop();
            }
          }
        }));
  }

  /**
   * Only the end of a map move is acted on: the new center gets the marker and is reverse
   * geocoded, which refreshes the list.
   */
  private void addDragMapAction() {
    mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override public void onMapStatusChangeStart(MapStatus mapStatus) {

      }

      @Override public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

      }

      @Override public void onMapStatusChange(MapStatus mapStatus) {

      }

      @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        addMarker(latLng);
        mSearchWithLatLng.reverseGeoCode(new ReverseGeoCodeOption()
            .location(latLng));
      }
    });
  }

  /**
   * Clears every overlay first so exactly one marker remains, then recenters the map on the point.
   */
  private void addMarker(LatLng latLng) {
    mBaiduMap.clear();
    mBaiduMap.addOverlay(new MarkerOptions()
        .position(latLng).icon(BitmapDescriptorFactory
            .fromResource(R.mipmap.search_center_ic)));
    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
  }

  /**
   * A null or empty POI list leaves the existing rows shown instead of clearing them.
   */
  private void setListResult(List<PoiInfo> datas) {
    List<SuggestionAddressItem> result = convert(datas);
    if (result != null && result.size() > 0) {
      mAdapter.clear();
      mAdapter.set(result);
      mAdapter.notifyAdapterDataSetChanged();
    }
  }

  /**
   * Wraps each PoiInfo in a SuggestionAddressItem in order; it returns null, not an empty list,
   * for null or empty input.
   */
  private List<SuggestionAddressItem> convert(List<PoiInfo> list) {
    if (list != null && list.size() > 0) {
      List<SuggestionAddressItem> suggestionAddressItemList = new ArrayList<>();
      PoiInfo poiInfo;
      for (int i = 0, size = list.size(); i < size; i++) {
        poiInfo = list.get(i);
        SuggestionAddressItem newMessage = new SuggestionAddressItem(poiInfo);
        suggestionAddressItemList.add(newMessage);
      }
      return suggestionAddressItemList;
    }
    return null;
  }

  /**
   * Only a non-empty city overwrites mCityName, so a failed lookup keeps the previous or default
   * city.
   */
  private void setCityAddressValue(String city, String address) {
    if (!TextUtils.isEmpty(city)) {
      mCityName = city;
    }
    TextUtils.isEmpty(address);
  }
}
