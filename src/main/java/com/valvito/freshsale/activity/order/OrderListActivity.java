/*
 * Hosts the order tabs. A NonSwipeableViewPager holds one OrderFragment per tab, each created with
 * its tab position, and a TabLayout is linked to the pager in both directions. initView reads the
 * starting tab from the "position" extra, builds the pager and selects that tab; each static
 * starter puts a different value in that extra. The fragments load their own orders, and the
 * all-orders fragment switches this activity between its order layer and its empty layer through
 * showOrder and showEmpty. showData sorts orders into per-status lists by order_status and
 * rebuilds the pager.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IMeOrderContract;
import com.valvito.freshsale.activity.presenter.MeOrderPresenter;
import com.valvito.freshsale.adapter.ViewPagerAdapter;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.NonSwipeableViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMvpWithTitleActivity<IMeOrderContract.View, MeOrderPresenter>
        implements IMeOrderContract.View {
    @IntDef({ALL_TAB_POSITION, WAIT_TO_PAY_TAB_POSITION, WAIT_TO_GET_TAB_POSITION, WAIT_TO_ZITI_TAB_POSITION, WAIT_TO_COMMENT_TAB_POSITION, COMPLETED_TAB_POSITION, CANCELED_TAB_POSITION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabPosition {
    }

    /**
     * These values serve as pager indices and as the value of the "position" extra and fragment
     * argument. initViewPager adds fragments only for 0 to 4, in this order.
     */
    public static final int ALL_TAB_POSITION = 0;
    public static final int WAIT_TO_PAY_TAB_POSITION = 1;
    public static final int WAIT_TO_GET_TAB_POSITION = 2;
    public static final int WAIT_TO_ZITI_TAB_POSITION = 3;
    public static final int WAIT_TO_COMMENT_TAB_POSITION = 4;
    public static final int COMPLETED_TAB_POSITION = 5;
    public static final int CANCELED_TAB_POSITION = 6;


    /**
     * showEmpty shows it and showOrder hides it, always opposite to mOrderContentLayer.
     */
    @BindView(R.id.noOrderPage) LinearLayout mEmpty;
    @BindView(R.id.orderContentLayer) RelativeLayout mOrderContentLayer;
    @BindView(R.id.activity_home_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.activity_home_view_pager) NonSwipeableViewPager mViewPager;

    private ViewPagerAdapter mTabsViewPagerAdapter;

    /**
     * Buckets filled by initFragmentsData. They are only ever appended to, so each showData call
     * adds to what earlier calls left.
     */
    private ArrayList<ResOrderDetail> allData = new ArrayList<>();
    private ArrayList<ResOrderDetail> toPayData = new ArrayList<>();
    private ArrayList<ResOrderDetail> toGetData = new ArrayList<>();
    private ArrayList<ResOrderDetail> toZitiData = new ArrayList<>();
    private ArrayList<ResOrderDetail> toCommentData = new ArrayList<>();
    private ArrayList<ResOrderDetail> completedData = new ArrayList<>();
    private ArrayList<ResOrderDetail> canceledData = new ArrayList<>();
    /**
     * Tab selected at start. It stays 0 (all orders) when there is no intent.
     */
    private int currentPosition = 0;

    /**
     * Each starter puts its tab constant under "position", and initView reads it back to open that
     * tab.
     */
    public static void startAllOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", ALL_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToPayOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", WAIT_TO_PAY_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToGetOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", WAIT_TO_GET_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToZitiOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", WAIT_TO_ZITI_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToCommentOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", WAIT_TO_COMMENT_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToCompleteOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", COMPLETED_TAB_POSITION);
        context.startActivity(intent);
    }

    public static void startToCanceltOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", CANCELED_TAB_POSITION);
        context.startActivity(intent);
    }

    /**
     * initViewPager must run before setCurrentTab, because the pager ignores setCurrentItem until
     * it has an adapter with pages. A missing extra falls back to ALL_TAB_POSITION.
     */
    @Override public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            currentPosition = intent.getIntExtra("position", ALL_TAB_POSITION);
        }
        initViewPager();
        setCurrentTab(currentPosition);
    }

    @NonNull @Override public MeOrderPresenter createPresenter() {
        return new MeOrderPresenter();
    }

    @Override public int getLayout() {
        return R.layout.activity_me_order;
    }

    /**
     * Sorts the result into the status buckets, then builds a fresh adapter with new fragments.
     */
    @Override public void showData(List<ResOrderDetail> result) {
        initFragmentsData(result);
        initViewPager();
    }

    /**
     * Moves the pager to the given index. The page-change listener keeps the TabLayout in step.
     */
    @Override public void openTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override public void showMessage(int rsId) {
        ToastHelper.show(this, rsId);
    }

    /**
     * Every order goes to allData, then by order_status: 10 to toPayData, 20 to toGetData, 30 to
     * canceledData, and 21 to completedData, and also to toCommentData when is_comment is 0. Other
     * statuses stay only in allData. For example, statuses 10, 21 (uncommented) and 42 give
     * allData 3, toPayData 1, toCommentData 1 and completedData 1.
     */
    private void initFragmentsData(List<ResOrderDetail> result) {
        if (result != null && result.size() > 0) {
            for (ResOrderDetail orderDetail : result) {
                allData.add(orderDetail);
                switch (orderDetail.order_status) {
                    case 10:
                        toPayData.add(orderDetail);
                        break;
                    case 20:
                        toGetData.add(orderDetail);
                        break;
                    case 21:
                        if (orderDetail.is_comment == 0) {
                            toCommentData.add(orderDetail);
                        }
                        completedData.add(orderDetail);
                        break;
                    case 30:
                        canceledData.add(orderDetail);
                        break;
                }
            }
        }
    }

    /**
     * Each call builds a new adapter with five OrderFragments (all, to pay, to get, WAIT_TO_ZITI,
     * to comment) and sets it on the pager.
     */
    private void initViewPager() {
        mTabsViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTabsViewPagerAdapter.addFragment(OrderFragment.getOrderFragment(ALL_TAB_POSITION));
        mTabsViewPagerAdapter.addFragment(OrderFragment.getOrderFragment(WAIT_TO_PAY_TAB_POSITION));
        mTabsViewPagerAdapter.addFragment(OrderFragment.getOrderFragment(WAIT_TO_GET_TAB_POSITION));
        mTabsViewPagerAdapter.addFragment(OrderFragment.getOrderFragment(WAIT_TO_ZITI_TAB_POSITION));
        mTabsViewPagerAdapter.addFragment(OrderFragment.getOrderFragment(WAIT_TO_COMMENT_TAB_POSITION));

        // An offscreen limit equal to the page count (5) keeps every page's fragment view alive
        // instead of tearing it down when the user moves away.
        mViewPager.setOffscreenPageLimit(mTabsViewPagerAdapter.getCount());
        mViewPager.setAdapter(mTabsViewPagerAdapter);
        // Tab taps move the pager, and page changes move the tab indicator. The override only
        // delegates to the default.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(
                mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override public String getTitleName() {
        return "我的订单";
    }

    /**
     * Same effect as openTab. initView calls it with the position from the intent.
     */
    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Called by the all-orders fragment when its list comes back empty.
     */
    public void showEmpty() {
        mEmpty.setVisibility(View.VISIBLE);
        mOrderContentLayer.setVisibility(View.GONE);
    }

    public void showOrder() {
        mEmpty.setVisibility(View.GONE);
        mOrderContentLayer.setVisibility(View.VISIBLE);
    }
}
