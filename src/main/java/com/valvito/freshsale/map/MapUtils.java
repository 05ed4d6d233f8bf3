/*
 * Holds coordinate type name constants and a check that location services are switched on.
 */
package com.valvito.freshsale.map;

import android.content.Context;
import android.location.LocationManager;

import com.valvito.freshsale.utils.ToastHelper;

public class MapUtils {

  public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
  public static final String CoorType_GCJ02 = "gcj02";
  public static final String CoorType_BD09MC = "bd09";
  public static final String CoorType_BD09LL = "bd09ll";

  /**
   * Returns true if GPS or network location is enabled. Only when both are off does it show a
   * toast and return false.
   */
  public static boolean checkWhetherOpenLocationSetting(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    //判断GPS或网络定位是否开启
    boolean isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean isNETWORKEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (!isGPSEnable && !isNETWORKEnable) {
      ToastHelper.show(context, "未开启定位，不能准确定位");
      return false;
    } else {
      return true;
    }
  }
}
