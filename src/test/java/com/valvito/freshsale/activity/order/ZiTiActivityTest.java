/*
 * Covers choosing a pick-up station. It checks the station list around the device's location, a
 * station's detail page and keyword search of stations. It also moves the list by searching a
 * place on the map and carries the chosen station back to the order confirmation, checking it is
 * stored on the placed order. Screens are followed as each one starts the next, and left again
 * through returnTo, innermost first. The last test checks the distance formatting in Utils and a
 * search with an empty keyword and with one that matches nothing.
 */
package com.valvito.freshsale.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.map.AddressSearchActivity;
import com.valvito.freshsale.map.AddressSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZiTiActivityTest extends CheckoutTestBase {

    private static String name(RecyclerView list, int position) {
        return text(row(list, position).findViewById(R.id.ziTiName));
    }

    @Test
    public void stationsNearTheDeviceAKeywordSearchAndTheStationBackOnTheOrder() {
        login(VIP);
        // Fills the cart through the goods API rather than the screens, so the test starts at
        // checkout.
        goods().addGoodsIntoCart("108", "1071", 2).blockingGet();
        CartActivity cart = open(CartActivity.class);
        click(cart, R.id.jieshuanInfo);
        OrderConfirmActivity confirm = follow(cart);

        click(confirm, R.id.ziti);
        ZiTiActivity ziti = follow(confirm);
        // The location label and the four stations depend on the device's position, with the
        // nearest station listed first.
        assertEquals("建设路菜市场", text(ziti, R.id.currentLoc));
        RecyclerView stations = ziti.findViewById(R.id.locationList);
        assertEquals(4, stations.getAdapter().getItemCount());
        View nearest = row(stations, 0);
        assertEquals("成华区建设路自提点", text(nearest.findViewById(R.id.ziTiName)));
        assertEquals("营业时间：08:00-20:00", text(nearest.findViewById(R.id.ziTiTime)));
        // A near station's distance is in metres with two decimals and the farthest is in km,
        // matching the Utils check in the last test.
        assertTrue(text(nearest.findViewById(R.id.distance)).matches("\\d+\\.\\d\\dm"));
        assertTrue(text(row(stations, 3).findViewById(R.id.distance)).endsWith("km"));

        nearest.findViewById(R.id.checkDetail).performClick();
        ZiTiDetailActivity detail = follow(ziti);
        assertEquals("成华区建设路自提点", text(detail, R.id.stationName));
        assertEquals("门店地址：成都市成华区建设路 18 号", text(detail, R.id.stationAddress));

        shadowOf(ziti).clickMenuItem(R.id.menu_search_station);
        SearchStationActivity search = follow(ziti);
        EditText keyword = search.findViewById(R.id.search_text_view);
        keyword.setText("春熙");
        // The search runs on the keyboard's search action, and idle lets the results load.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        RecyclerView found = search.findViewById(R.id.search_result_list);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).performClick();
        // Leaving the search screen and then the station list, in that order, carries the picked
        // station back to the confirmation.
        returnTo(ziti, search);
        returnTo(confirm, ziti);

        assertEquals("锦江区春熙路自提点", text(confirm, R.id.order_detail_user_name));
        assertEquals("09:00-21:00", text(confirm, R.id.zitiTime_value));
        // A pick-up order needs a pickup phone, so the first submit is refused until one is typed.
        click(confirm, R.id.confirm_order_action);
        assertEquals("请填写提货人电话号码", toast());
        type(confirm, R.id.zitiTelDesc_value, "13711112222");
        click(confirm, R.id.confirm_order_action);
        // Submitting shows a station dialog, and its commit button places the order and opens the
        // pay screen.
        AlertDialog station = ShadowAlertDialog.getLatestAlertDialog();
        station.findViewById(R.id.commit).performClick();
        idle();

        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // The placed order is looked up by the id in the pay intent; station 2 is the 春熙 station
        // found by search, and the typed phone is stored as the contact.
        ResOrderDetail order = view(Long.parseLong(pay.getStringExtra("orderId")));
        assertEquals(2, order.station_id);
        assertEquals("13711112222", order.station_contact);
    }

    @Test
    public void aPlacePickedOnTheMapBySearchingItsNameListsTheStationsAroundIt() {
        login(VIP);
        ZiTiActivity ziti = open(ZiTiActivity.class);
        click(ziti, R.id.selectOtherZitiStation);
        AddressSelectActivity map = follow(ziti);
        RecyclerView near = map.findViewById(R.id.suggestion_address_list);
        assertEquals("建设路菜市场", text(row(near, 0).findViewById(R.id.name)));

        click(map, R.id.search_text_view);
        AddressSearchActivity search = follow(map);
        type(search, R.id.search_text_view, "玉林");
        idle();
        RecyclerView places = search.findViewById(R.id.search_result_list);
        assertEquals(1, places.getAdapter().getItemCount());
        row(places, 0).performClick();
        returnTo(map, search);
        // Leaving the place search and then the map returns the chosen place to the station list,
        // which relists stations around it.
        returnTo(ziti, map);

        assertEquals("玉林菜市场", text(ziti, R.id.currentLoc));
        assertEquals("武侯区玉林自提点", name(ziti.findViewById(R.id.locationList), 0));
    }

    @Test
    public void distancesShowInMetresUnderOneKilometreAndSearchesNeedAKeywordThatMatches() {
        // 356 metres stays in metres with two decimals, while 1500 metres becomes 1.50km.
        assertEquals("356.00m", Utils.getDistance(356f));
        assertEquals("1.50km", Utils.getDistance(1500f));

        login(VIP);
        SearchStationActivity search = open(SearchStationActivity.class,
                new Intent().putExtra("lng", "104.1010").putExtra("lat", "30.6730"));
        EditText keyword = search.findViewById(R.id.search_text_view);
        // Searching with an empty keyword only raises a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", toast());
        keyword.setText("北京");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A keyword that matches nothing shows the empty view and opens no other screen.
        assertEquals(View.VISIBLE, search.findViewById(R.id.noStation).getVisibility());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
