/*
 * Static helpers shared across the app. They keep the auth cookie and a pending payment order in
 * SharedPreferences, build request parameter maps, turn server response models into UI items or
 * the app's Location, and format weights, distances, payment methods and order status labels. They
 * also run small UI effects: the add-to-cart flight animation, centered toolbar titles and hiding
 * the soft keyboard. The login checks read the cookie that saveCookie writes, so a user counts as
 * logged in only when the "auth" value in "My_Auth" is non-empty. The class holds no state of its
 * own; each method works on its arguments or on preferences, services and views reached through
 * the given Context.
 */
package com.valvito.freshsale.http;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.order.OrderConfirmActivity;
import com.valvito.freshsale.activity.presenter.BaseUploadPresenter;
import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResCartProduct;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResOrderDetailItem;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResTopProductAndGroup;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.item.TopGroupItem;
import com.valvito.freshsale.listener.AnimatorListenerImp;
import com.valvito.freshsale.message.TagAliasOperatorHelper;
import com.valvito.freshsale.model.Location;
import com.valvito.freshsale.upload.CameraFileHelper;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PointFTypeEvaluator;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.QQUtil;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.MoveImageView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class Utils {

    /**
     * Passes the user id to the TagAliasOperatorHelper singleton, which sets the push tags for
     * that user.
     */
    public static void pushTagsToServer(Context context, long uid) {
        TagAliasOperatorHelper.getInstance().setAppTags(context, uid);
    }

    /**
     * commit() writes synchronously, so an isLogin or getCookie call made right after this returns
     * already sees the new value.
     */
    public static void saveCookie(Context context, String cookie) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("My_Auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("auth", cookie);
        editor.commit();
    }

    /**
     * Keeps the order being paid and its recharge flag together in "Pay_order", so they can be
     * read back later through getPayOrderId and getPayIsRecharge. deletePayOrderId clears both.
     */
    public static void savePayOrderId(Context context, String orderId, boolean isRecharge) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pay_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("orderId", orderId);
        editor.putBoolean("isRecharge", isRecharge);
        editor.commit();
    }

    /**
     * clear() drops every key in "Pay_order", so the order id and the recharge flag are removed
     * together.
     */
    public static void deletePayOrderId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pay_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Returns null when nothing was saved or after deletePayOrderId has run.
     */
    public static String getPayOrderId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pay_order", Context.MODE_PRIVATE);
        return sharedPreferences.getString("orderId", null);
    }

    /**
     * Falls back to false when no payment order has been recorded.
     */
    public static boolean getPayIsRecharge(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pay_order", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isRecharge", false);
    }

    /**
     * Once "My_Auth" is cleared, isLogin, checkLogin and checkToLogin all treat the user as logged
     * out, because each of them tests only this cookie.
     */
    public static void deleteCookie(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("My_Auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Returns null when no cookie was saved.
     */
    public static String getCookie(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("My_Auth", Context.MODE_PRIVATE);
        return sharedPreferences.getString("auth", null);
    }


    /**
     * setFlags replaces the paint's whole flag set rather than adding to it, so any flags set on
     * this paint before become cleared and only strike-through remains.
     */
    public static void addLineToTextView(TextView tv) {
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Keys are the server's field names. The images value is one string, in the comma-joined form
     * that generateString builds.
     */
    public static Map<String, String> getOrderCommentParam(String orderId, String commentContent,
                                                           String photoUrls, String star, String isanon, String skuId) {

        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        params.put("content", commentContent);
        params.put("images", photoUrls);
        params.put("star", star);
        params.put("is_anon", isanon);
        params.put("product_id", skuId);
        return params;

    }

    /**
     * Same map as the overload above but with no "images" key at all, rather than the key mapped
     * to null.
     */
    public static Map<String, String> getOrderCommentParam(String orderId, String commentContent,
                                                           String star, String isanon, String skuId) {

        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        params.put("content", commentContent);
        params.put("star", star);
        params.put("is_anon", isanon);
        params.put("product_id", skuId);
        return params;

    }

    /**
     * Appends each element followed by a comma, then cuts off the last character. For example,
     * ["a.jpg","b.jpg"] gives "a.jpg,b.jpg," and then "a.jpg,b.jpg". A null or empty list returns
     * null, not an empty string.
     */
    public static String generateString(List<String> pics) {

        if (pics != null && pics.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();

            for (String s : pics) {
                stringBuilder.append(s + ",");
            }

            // Only the final trailing comma is removed; a null element is still appended as the
            // text "null".
            return stringBuilder.toString().substring(0, stringBuilder.length() - 1);
        }

        return null;
    }

    /**
     * Accepts exactly eleven characters: the digit 1 followed by ten more digits. A country
     * prefix, spaces or a wrong length fail the match, and a null phone throws.
     */
    public static boolean checkPhone(String phone) {

        return phone.matches("^1\\d{10}$");

    }

    /**
     * The cart_total_weight format receives two arguments: the kilogram value from
     * getTotalHeavyValue and the unit "kg".
     */
    public static String getTotalHeavy(Context context, ArrayList carts) {

        String format = context.getResources().getString(R.string.cart_total_weight);
        return String.format(format, getTotalHeavyValue(carts), "kg");
    }

    /**
     * Takes a raw ArrayList because three element types are summed: cart lines, order-confirm
     * products and order-detail items. Any other element is skipped. Weights are added as grams
     * and divided by 1000 at the end. For example, cart lines of 500 g × 2 and 250 g × 4 give 2000
     * g, which is 2.0 kg before formatting. A null or empty list returns "0.00".
     */
    public static String getTotalHeavyValue(ArrayList carts) {

        if (carts != null && carts.size() > 0) {
            float totalGram = 0;
            for (int i = 0; i < carts.size(); i++) {

                Object cart = carts.get(i);
                if (cart instanceof ResCart) {
                    ResCart resCart = (ResCart) cart;
                    // A product without SKUs uses its own weight. Otherwise only the first SKU's
                    // weight counts, so each line is assumed to carry one SKU.
                    if (resCart.product.sku_list == null || resCart.product.sku_list.size() == 0) {
                        totalGram += (resCart.product.weight * resCart.amount);
                    } else {
                        totalGram += (resCart.product.sku_list.get(0).sku_weight * resCart.amount);
                    }
                } else if (cart instanceof ResOrderConfirm.OrderProduct) {
                    ResOrderConfirm.OrderProduct item = (ResOrderConfirm.OrderProduct) cart;
                    // For order-confirm items the SKU list sits on the item itself, while the
                    // fallback weight is read from its nested product.
                    if (item.sku_list == null || item.sku_list.size() == 0) {
                        totalGram += (item.product.weight * item.amount);
                    } else {
                        totalGram += (item.sku_list.get(0).sku_weight * item.amount);
                    }
                } else if (cart instanceof ResOrderDetailItem) {
                    ResOrderDetailItem item = (ResOrderDetailItem) cart;
                    totalGram += (item.product_weight * item.amount);
                }

            }

            // Converts grams to kilograms; for example, 1250 g gives 1.25.
            float result = totalGram / 1000;

            return PriceUtils.getPriceString(result);
        } else {
            return "0.00";
        }
    }


    /**
     * Reports 0 whenever station_contact is null or empty, whatever station_status the server
     * sent.
     */
    public static int getStationStatus(ResOrderDetail resOrderDetail) {

        return TextUtils.isEmpty(resOrderDetail.station_contact) ? 0 : resOrderDetail.station_status;
    }


    /**
     * Throws a NullPointerException with no message on null. Otherwise it returns the same
     * reference, so it can wrap an expression inline.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Window-relative coordinates, the same frame that showAddToCartAnim expects for
     * start_location.
     */
    public static int[] getViewLocation(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return loc;
    }

    /**
     * Bundles the cart icon, the parent group, the count view and the count into an
     * AnimatorListenerImp, which is attached to the flight animation started below.
     */
    public static void showAddToCartAnim(Context context, int[] start_location, ViewGroup mViewGroup, View ivCart,
                                         TextView mShowCount, int count) {
        showAddToCartAnim(context, start_location, mViewGroup, ivCart, new AnimatorListenerImp(context, ivCart, mViewGroup, mShowCount, count));
    }

    /**
     * Flies a new MoveImageView from start_location to the cart icon. Every window coordinate is
     * shifted by the group's own window position, because the moving view is positioned inside
     * mViewGroup.
     */
    private static void showAddToCartAnim(Context context, int[] start_location, ViewGroup mViewGroup, View ivCart, AnimatorListenerImp animatorListenerImp) {

        int[] parentLocation = new int[2];
        int[] end_location = new int[2];
        ivCart.getLocationInWindow(end_location);

        mViewGroup.getLocationInWindow(parentLocation);

        MoveImageView moveImageView = new MoveImageView(context);
        // The view must be added first: a fresh view has no layout params until addView, so the
        // getLayoutParams calls below depend on this order.
        mViewGroup.addView(moveImageView);

        // For example, a start of (300, 800) in the window with the group at (0, 200) places the
        // view at (300, 600) inside the group.
        moveImageView.setX(start_location[0] - parentLocation[0]);
        moveImageView.setY(start_location[1] - parentLocation[1]);

        moveImageView.setVisibility(View.VISIBLE);

        // Width and height both take circle_width. The existing layout params object is changed in
        // place.
        int width = context.getResources().getDimensionPixelSize(R.dimen.circle_width);
        moveImageView.getLayoutParams().width = width;
        moveImageView.getLayoutParams().height = width;


        PointF mStartPoinit = new PointF();
        PointF mEndPointF = new PointF();
        PointF mControPointF = new PointF();
        mStartPoinit.x = start_location[0] - parentLocation[0];
        mStartPoinit.y = start_location[1] - parentLocation[1];
        mEndPointF.x = end_location[0] - parentLocation[0];
        mEndPointF.y = end_location[1] - parentLocation[1];

        // The control point takes the end's x and the start's y, and it is handed to
        // PointFTypeEvaluator to shape the path between the two points.
        mControPointF.x = mEndPointF.x;
        mControPointF.y = mStartPoinit.y;

        // ObjectAnimator sets the "mPointF" property on MoveImageView on each frame through a
        // setter found by that name, feeding it points produced by the evaluator.
        ObjectAnimator anim = ObjectAnimator.ofObject(moveImageView, "mPointF",
                new PointFTypeEvaluator(mControPointF), mStartPoinit, mEndPointF);

        // The flight lasts 1000 ms; the listener then receives the animation's end events.
        anim.setDuration(1000);
        anim.addListener(animatorListenerImp);
        anim.start();
    }

    /**
     * True only when an active network exists, is available and is connected. The active network
     * is looked up again for each test. Any exception is logged and reported as not connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        try {
            return connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return false;
        }
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Routes activity results to the upload presenter. Request code 111 means files picked from
     * local storage; code 4 means a camera capture. Results that are not RESULT_OK, and other
     * request codes, are ignored.
     */
    public static void onActivityForUpload(BaseUploadPresenter baseUploadPresenter, int requestCode, int resultCode, final Intent data) {
        Timber.d("onActivityResult (ui_init)");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                Timber.d("upload file from local device, " + (data == null ? null : data.getData()));

                if (data != null) {

                    // uploadFiles runs on a plain new Thread, off the UI thread, with the captured
                    // Intent; a null Intent skips the upload entirely.
                    new Thread(() ->
                            baseUploadPresenter.uploadFiles(data)
                    ).start();
                }
            } else if (requestCode == 4) {
                Timber.e("upload image from camera");
                // The camera branch gets no Intent data; the presenter's uploadCameraFiles handles
                // the capture.
                baseUploadPresenter.uploadCameraFiles();
            }
        }
    }

    /**
     * Only request code 4 is handled, and only the first grant result is checked. On grant, the
     * camera starts with the same code 4, so its result later comes back through the camera branch
     * of onActivityForUpload.
     */
    public static void onUploadRequestPermissionsResult(Activity activity, int requestCode, @NonNull String permissions[],
                                                        @NonNull int[] grantResults) {

        // An empty result array, as on an interrupted request, returns before any toast or camera
        // start.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.show(R.string.camera_permission_hint);
                } else {
                    CameraFileHelper.startCamera(requestCode, activity);
                }
                break;
        }

    }

    public static int geConnectionType() {
        return 1;
    }


    /**
     * Sums the amount of each cart line rather than counting lines; an empty list gives 0 and a
     * null list throws.
     */
    public static int countNum(List<ResCart> value) {
        int totalNum = 0;
        for (ResCart cart : value) {
            totalNum += cart.amount;
        }
        return totalNum;
    }


    /**
     * Hides the keyboard attached to the given view's window; the view must be attached to a
     * window to have a token.
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Meant for touch dispatch. It hides the keyboard when a touch lands outside the bounds of the
     * given EditText. Bounds come from its window location plus its width and height. A null or
     * non-EditText view is left alone, and any exception is printed and swallowed.
     */
    public static void hideInput(MotionEvent ev, View view, Activity context) {

        try {
            if (view != null) {

                if (view instanceof EditText) {

                    int[] leftTop = {0, 0};
                    //获取输入框当前的location位置
                    view.getLocationInWindow(leftTop);

                    int left = leftTop[0];
                    int top = leftTop[1];
                    int bottom = top + view.getHeight();
                    int right = left + view.getWidth();

                    // Any side outside counts. For example, an EditText at left 20, top 100, width
                    // 300 and height 50 gives right 320 and bottom 150, so a touch at x 400 hides
                    // the keyboard.
                    if (ev.getRawX() < left || ev.getRawX() > right
                            || ev.getY() < top || ev.getRawY() > bottom) {
                        IBinder token = view.getWindowToken();
                        InputMethodManager  manager = (InputMethodManager) context.getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses color_53 as the default title color.
     */
    public static TextView setTitleCenter(Context context, Toolbar toolbar, String title) {
        return setTitleCenter(context, toolbar, title, R.color.color_53);
    }

    /**
     * Adds a new centered TextView to the toolbar on every call, so calling it twice on one
     * toolbar leaves two titles. The color argument is a color resource id resolved through
     * ContextCompat, and the text size is 15 dp.
     */
    public static TextView setTitleCenter(Context context, Toolbar toolbar, String title, int color) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, color));
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setGravity(Gravity.CENTER);

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        textView.setLayoutParams(params);
        toolbar.addView(textView);
        return textView;
    }


    /**
     * 检查是否登陆
     */
    public static boolean isLogin(Context context) {

        // Logged in simply means a non-empty stored cookie; no server check is made.
        String cookie = Utils.getCookie(context);

        return !TextUtils.isEmpty(cookie);
    }

    /**
     * Same cookie test as isLogin, but also shows the need_login toast when it fails.
     */
    public static boolean checkLogin(Context context) {
        String cookie = Utils.getCookie(context);
        boolean isLogin = !TextUtils.isEmpty(cookie);
        if (!isLogin) {
            ToastHelper.show(R.string.need_login);
        }
        return isLogin;
    }

    /**
     * With no cookie, this opens the login screen and finishes the calling activity. A false
     * result therefore means the caller is already closing and should stop its work.
     */
    public static boolean checkToLogin(Activity context) {
        String cookie = Utils.getCookie(context);

        if (TextUtils.isEmpty(cookie)) {
            ToastHelper.show(R.string.need_login);
            //跳到登录页面
            LoginActivity.startLogin(context);
            context.finish();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns a parsed response into a Single. Success emits the response unchanged, code 401 fails
     * with UnAuthorizeError, and any other failure fails with APIError carrying the server's msg.
     */
    public static <T extends BaseResponse>Single<T> validateNetworkError(T response) {
        // 直接校验数据中的错误码，抛出异常
        if (response.isSuccess()) {
            // 成功则继续执行
            return Single.just(response);
        } else {
            // 失败则抛出异常
            Logger.i("server", "code:" + response.code);
            // Keeping 401 as its own error type lets subscribers tell authorization failures apart
            // from other server errors.
            if (response.code == 401) {
                return Single.error(new UnAuthorizeError(response.msg));
            }

            return Single.error(new APIError(response.msg));
        }
    }

    /**
     * Maps a pay code to a display label. Null or empty gives the unpaid label, and "zfb" or "wx",
     * matched case-insensitively, give their payment-service labels. Any other non-empty code
     * falls to the user-wallet label.
     */
    public static String getOrderPayMethod(String payWay) {


        String payText;
        if (TextUtils.isEmpty(payWay)) {
            payText = "未支付";
        } else {
            if (payWay.equalsIgnoreCase("zfb")) {
                payText = "支付宝";
            } else if (payWay.equalsIgnoreCase("wx")) {
                payText = "微信";
            } else {
                payText = "用户钱包";
            }
        }

        return payText;
    }

    /**
     * Acts only on API 23 and above. It paints the status bar white and sets the light-status-bar
     * flag so the icons turn dark. setSystemUiVisibility overwrites any other system UI flags on
     * the decor view.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.white));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Each group gets its own TopGroupItem sharing the same fragment manager and parent layout. A
     * null or empty input returns null, not an empty list, so callers must check for null.
     */
    public static List<TopGroupItem> convertTopGroup(List<ResTopGroup> resTopGroups, FragmentManager fragmentManager, LinearLayout parent) {
        if (resTopGroups != null && resTopGroups.size() > 0) {
            List<TopGroupItem> topGroupItems = new ArrayList<>();
            for (ResTopGroup resTopGroup : resTopGroups) {
                TopGroupItem topGroupItem = new TopGroupItem(fragmentManager);
                topGroupItem.groupData=resTopGroup;
                topGroupItem.mParent=parent;
                topGroupItems.add(topGroupItem);
            }
            return topGroupItems;
        } else {
            return null;
        }
    }

    /**
     * topProductAndGroup itself must be non-null; a null topProducts list inside it yields null.
     */
    public static List<GoodsItem> convertTopGoods(ResTopProductAndGroup topProductAndGroup) {
        return convertTopGoods(topProductAndGroup.topProducts);
    }

    /**
     * Wraps each product in a GoodsItem in the original order; a null or empty list returns null.
     */
    public static List<GoodsItem> convertTopGoods(List<ResTopProduct> topProducts) {
        if (topProducts != null && topProducts.size() > 0) {
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (ResTopProduct topProduct : topProducts) {
                GoodsItem goodsItem = new GoodsItem();
                goodsItem.product = topProduct;
                goodsItems.add(goodsItem);
            }
            return goodsItems;
        }
        return null;
    }

    /**
     * Copies the city, district (as area), city code and province, and turns the coordinates into
     * strings. The address details gathered afterwards go only to the log and are not stored in
     * the result.
     */
    public static Location convertToMyLocation(BDLocation location) {

        Location myLocation = new Location();
        myLocation.city = location.getCity();
        myLocation.area = location.getDistrict();
        myLocation.lat = String.valueOf(location.getLatitude());
        myLocation.lng = String.valueOf(location.getLongitude());
        myLocation.code = location.getCityCode();
        myLocation.province = location.getProvince();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("buildingName:" + location.getBuildingName() + ",");
        stringBuilder.append("getAddrStr:" + location.getAddrStr() + ",");
        stringBuilder.append("district :" + location.getDistrict() + ",");
        stringBuilder.append("getLocationDescribe :" + location.getLocationDescribe() + ",");
        stringBuilder.append("getStreet :" + location.getStreet() + ",");
        stringBuilder.append("getAddress :" + location.getAddress().address + ",");
        stringBuilder.append("poiList :" + location.getPoiList());
        Logger.i("location", stringBuilder.toString());

        return myLocation;
    }

    /**
     * The platform location supplies only coordinates, so city, area, code and province stay unset
     * on the result.
     */
    public static Location convertToMyLocation(android.location.Location location) {
        Location myLocation = new Location();
        myLocation.lat = String.valueOf(location.getLatitude());
        myLocation.lng = String.valueOf(location.getLongitude());
        return myLocation;
    }


    /**
     * Buys a pre-sale item straight from the product page, and does nothing when the user is not
     * logged in. It builds a one-line cart whose amount is the SKU's goodsNum. Because sku_list
     * holds that SKU, getTotalHeavyValue weighs it by sku_weight rather than by weight. Totals are
     * goodsNum times each price; for example, 3 × 9.9 gives 29.7.
     */
    public static void buyPreGoods(Context context, long productId, ResSku skuItem, float weight,
                                   String productName, String pre_time1, String pre_time2, String coverImage) {
        if (Utils.isLogin(context)) {


            List<ResSku> skuList = new ArrayList<>();
            skuList.add(skuItem);

            ArrayList carts = new ArrayList();
            ResCart cart = new ResCart();
            ResCartProduct cartProduct = new ResCartProduct();
            cartProduct.id = productId;
            cartProduct.sku_list = skuList;
            cartProduct.weight = weight;
            cartProduct.productName = productName;
            cartProduct.pre_time1 = pre_time1;
            cartProduct.pre_time2 = pre_time2;
            cartProduct.coverImage = coverImage;
            cart.product = cartProduct;
            cart.amount = skuItem.goodsNum;
            carts.add(cart);

            OrderConfirmActivity.startOrderConfirmActivity(context, carts, skuItem.goodsNum * skuItem.sku_pre_price,
                    skuItem.goodsNum * skuItem.sku_vip_price);
        }

    }

    /**
     * This overload skips the login check, fixes the amount at 1 and leaves sku_list null, so
     * weight calculations use the product weight. The prices are passed through unchanged.
     */
    public static void buyPreGoods(Context context, long productId, float weight, float sale_price, float vip_price) {
        ArrayList carts = new ArrayList();
        ResCart cart = new ResCart();
        ResCartProduct cartProduct = new ResCartProduct();
        cartProduct.id = productId;
        cartProduct.sku_list = null;
        cartProduct.weight = weight;
        cart.product = cartProduct;
        cart.amount = 1;
        carts.add(cart);

        OrderConfirmActivity.startOrderConfirmActivity(context, carts, sale_price, vip_price);
    }


    /**
     * Below 1000 the value is formatted as metres; otherwise it is divided by 1000 and shown in
     * km, so 1500 becomes getPriceString(1.5) followed by "km".
     */
    public static String getDistance(float distance) {

        if (distance < 1000) {
            return PriceUtils.getPriceString(distance) + "m";
        } else {
            return PriceUtils.getPriceString(distance / 1000) + "km";
        }

    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer. The platform requires
     * the CALL_PHONE permission for it, otherwise startActivity throws a SecurityException.
     */
    public static void doCallPhone(Context context) {

        Intent intent = new Intent(
                Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:12300000000");
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Opens the chat only if either of the two package names is installed; otherwise nothing
     * happens and no message is shown.
     */
    public static void callQQ(Context context) {
        boolean isInstall = QQUtil.installedApp(context, "com.tencent.mobileqq") || QQUtil.installedApp(context, "com.tencent.tim");
        if (isInstall) {
            QQUtil.openPersonalQQ(context, "1234567890");
        }
    }

    /**
     * Chooses the order-list action label. Status 10 gives "go pay". Status 20 gives "confirm
     * pickup" when dispatchStatus is 422 and "confirm receipt" otherwise. Status 21 gives "review
     * order" until commented, then "delete order". Statuses 30, 31, 32, 41 and 42 give "delete
     * order", and any other status gives an empty string.
     */
    public static String getOrderOperationBtnTextByStatus(int status, int commentStatus, int dispatchStatus) {
        String btnText = "";
        switch (status) {
            case 10:
                btnText = "去支付";
                break;
            case 20:
                if (dispatchStatus == 422) {
                    btnText = "确认提货";
                } else {
                    btnText = "确认收货";
                }
                break;
            case 21:
                if (commentStatus == 0) {
                    btnText = "评价订单";
                } else {
                    btnText = "删除订单";
                }
                break;
            case 30:
            case 31:
            case 32:
            case 41:
            case 42:
                btnText = "删除订单";
                break;
            default:
        }

        return btnText;
    }

    /**
     * Same mapping as the list version, except that status 11 also gets the refund-request label
     * here.
     */
    public static String getOrderDetailOperationBtnTextByStatus(int status, int commentStatus, int dispatchStatus) {
        String btnText = "";
        switch (status) {
            case 10:
                btnText = "去支付";
                break;
            case 11:
                btnText = "申请退款";
                break;
            case 20:
                if (dispatchStatus == 422) {
                    btnText = "确认提货";
                } else {
                    btnText = "确认收货";
                }
                break;
            case 21:
                if (commentStatus == 0) {
                    btnText = "评价订单";
                } else {
                    btnText = "删除订单";
                }
                break;
            case 30:
            case 31:
            case 32:
            case 41:
            case 42:
                btnText = "删除订单";
                break;
        }

        return btnText;
    }


    /**
     * Chooses the order status label. dispatchStatus refines statuses 11, 20 and 21: 411 means
     * stocking, 420 means stocked and delivering, 422 means awaiting pickup, and 421 means picked
     * up. Any unlisted status returns null.
     */
    public static String getOrderStatusDesc(int status, int dispatchStatus) {
        String desc;
        switch (status) {

            case 11:
                // 待发货

                if (dispatchStatus == 411) {
                    desc = "备货中";
                } else {
                    desc = "待发货";
                }

                break;

            case 20:
                // 待收货
                if (dispatchStatus == 420) {
                    desc = "已备货，配送中";
                } else if (dispatchStatus == 422) {
                    desc = "待提货";
                } else {
                    desc = "配送中";
                }
                break;
            case 21:
                // 已收货

                if (dispatchStatus == 421) {
                    desc = "已提货";
                } else {
                    desc = "已完成";
                }

                break;
            case 30:
                // 取消
                desc = "已取消";
                break;
            case 10:
                // 未付款
                desc = "待付款";
                break;
            case 40:
                // 申请退款中
                desc = "待退款";
                break;
            // No break here, so 31 falls through and shares the closed label with 32.
            case 31:
                //用户确认收货
            case 32:
                //系统确认收货
                desc = "已关闭";
                break;
            case 41:
                //退款
                desc = "已退款";
                break;
            case 42:
                desc = "退款未通过";
                break;
            // Callers must handle null before displaying the result.
            default:
                desc = null;
                break;
        }

        return desc;
    }


}
