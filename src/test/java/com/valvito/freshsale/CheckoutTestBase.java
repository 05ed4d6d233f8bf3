package com.valvito.freshsale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.dagger.CommonModule;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResOrderDetail;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;


import retrofit2.Retrofit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the checkout tests share: screens opened from the intents the app started, results handed
 * back, the pay password typed on the pay dialog's keys, and the app's own API calls (its proxies
 * on its client) to set up carts, addresses and orders.
 */
public abstract class CheckoutTestBase extends AppTestBase {

    /** The seeded VIP user: balance 500, 3000 points, password and pay password 123456. */
    protected static final String VIP = "13900000001";

    @Before
    public void noLocationYet() {
        // MyApplication keeps the device location in a static field, which outlives one test
        MyApplication.setLocation(null);
    }

    /** Logs in as AppTestBase does, and forgets the screens the login started. */
    protected static LoginActivity login(String phone) {
        LoginActivity login = AppTestBase.login(phone);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drained
        }
        return login;
    }

    /** The screen the last click started, opened with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** The row at position of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Lays the whole screen out as on a phone, as a frame would. */
    protected static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the positive button of the confirmation the screen shows. */
    protected static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** Types digits on the pay dialog's number pad; fewer than six end with 完成. */
    protected static void payPassword(FragmentActivity screen, String digits) {
        DialogFragment pay = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("payDialog");
        assertNotNull("no pay password dialog", pay);
        Dialog dialog = pay.getDialog();
        View keyboard = dialog.findViewById(R.id.KeyboardView_pay);
        for (char digit : digits.toCharArray()) {
            withText(keyboard, String.valueOf(digit)).performClick();
        }
        if (digits.length() < 6) {
            withText(keyboard, "完成").performClick();
        }
        idle();
    }

    // ---- the app's own calls, to set up what a user did before ----

    protected static Retrofit api() {
        return new CommonModule().provideRetrofit(MyApplication.getApp().appComponent().getOKHttpClient());
    }

    protected static OrderProxy orders() {
        return new OrderProxy(api());
    }

    protected static GoodsProxy goods() {
        return new GoodsProxy(api());
    }

    protected static AddressProxy addresses() {
        return new AddressProxy(api());
    }

    protected static UserProxy users() {
        return new UserProxy(api(), null);
    }

    /** Adds an address in 成都市成华区, as the address form sends it. */
    protected static void address(String receiver, String detail, boolean isDefault) {
        AddressParam param = new AddressParam();
        param.receiver = receiver;
        param.tel = "13700000000";
        param.detail = detail;
        param.city_id = "510100";
        param.districtId = "510108";
        param.is_default = isDefault ? "1" : "0";
        addresses().addAddress(param).blockingGet();
    }

    /**
     * Places a delivery order of amount x the first SKU of product pid to the default address, in
     * the first slot the server offers; null station for delivery.
     */
    protected static ResOrderDetail order(long pid, int amount, String stationId) {
        String ps = "[{pid:" + pid + ",amount:" + amount + ",cartId:0,skuId:0}]";
        ResOrderConfirm ack = orders().confirmOrderDetailV2(null, ps, null, stationId).blockingGet();
        ResOrderConfirm.Deliver slot = ack.deliverList.get(0);
        boolean pickUp = stationId != null;
        return orders().addNewOrderV2(ps, "", null, "0", pickUp ? null : slot.date, pickUp ? null : String.valueOf(ack.address.id),
                pickUp ? null : slot.timeStart, pickUp ? null : slot.timeEnd, pickUp ? "13700000000" : null, stationId).blockingGet();
    }

    protected static ResOrderDetail view(long orderId) {
        return orders().getOrderDetail(String.valueOf(orderId)).blockingGet();
    }

    protected static void payWithBalance(long orderId) {
        orders().payOrderWithAccount(String.valueOf(orderId), Constants.PAY_WITH_ACCOUNT, "123456").blockingGet();
    }
}
