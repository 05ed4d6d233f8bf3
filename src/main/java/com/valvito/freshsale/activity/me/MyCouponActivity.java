/*
 * Shows the user's coupons in two tabs, each backed by a MeCouponFragmentNew: one tab for coupons
 * that can still be used and one for coupons that cannot. initView injects mProxy, builds the
 * pager and links it to the tab layout in both directions. On each resume the coupons are fetched
 * through mProxy on an IO thread, and on the main thread setData sorts them by status into two
 * item lists and pushes each list to its fragment. The options menu opens CouponListActivity.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.adapter.ViewPagerAdapter;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.response.ResUserCoupon;
import com.valvito.freshsale.item.CouponCanNotUseItem;
import com.valvito.freshsale.item.CouponGetItem;
import com.valvito.freshsale.view.NonSwipeableViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCouponActivity extends BaseActivity {

    private ViewPagerAdapter mTabsViewPagerAdapter;

    @BindView(R.id.activity_home_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.activity_home_view_pager)
    NonSwipeableViewPager mViewPager;


    /**
     * Reused across loads; setData clears both lists before refilling them.
     */
    private ArrayList<CouponGetItem> notUsed = new ArrayList<>();
    private ArrayList<CouponCanNotUseItem> canNotUse = new ArrayList<>();
    /**
     * Created directly without arguments, so they show only what setData pushes to them.
     */
    private MeCouponFragmentNew notUsedFragment = new MeCouponFragmentNew();
    private MeCouponFragmentNew canNotUseFragment = new MeCouponFragmentNew();

    public static void startMyCouponActivity(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Fills mProxy, which loadData uses.
        MyApplication.getApp().appComponent().inject(this);
        mTabsViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTabsViewPagerAdapter.addFragment(notUsedFragment);
        mTabsViewPagerAdapter.addFragment(canNotUseFragment);
        // The limit equals the page count of 2, so both tab fragments keep their views while the
        // other tab is shown and can receive data at any time.
        mViewPager.setOffscreenPageLimit(mTabsViewPagerAdapter.getCount());
        mViewPager.setAdapter(mTabsViewPagerAdapter);
        // Tab taps move the pager, and pager changes move the selected tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_coupon_get_item) {
            CouponListActivity.startCouponListActivity(MyCouponActivity.this);
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadData() {
        // The request runs on an IO thread, and results and errors are delivered on the main
        // thread, where the fragments' views may be changed.
        mProxy.getUserCoupon().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setData, this::showError);
    }

    /**
     * Reloads on every resume, for example after returning from CouponListActivity. The load is
     * posted to the pager, so it starts once the pager has laid out both tabs to take the coupons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewPager.post(this::loadData);
    }

    /**
     * Status 0 goes to the usable tab, statuses 1, 2 and 3 go to the other tab, and any other
     * status is dropped. For example, statuses [0, 2, 0, 5] give two usable items and one unusable
     * item, and the status-5 coupon appears in neither tab. A null or empty response still clears
     * both lists and pushes them, so the first tab shows its empty page.
     */
    private void setData(List<ResUserCoupon> coupons) {
        notUsed.clear();
        canNotUse.clear();
        if (coupons != null && coupons.size() > 0) {
            for (ResUserCoupon resCoupon : coupons) {
                if (resCoupon.status == 0) {
                    notUsed.add(new CouponGetItem(resCoupon));
                } else if (resCoupon.status == 1 || resCoupon.status == 2 || resCoupon.status == 3) {
                    canNotUse.add(new CouponCanNotUseItem(resCoupon));
                }
            }
        }
        notUsedFragment.setUnUsedData(notUsed);
        canNotUseFragment.setCanNotUsedData(canNotUse);
    }


    private List<ResUserCoupon> testData() {
        List<ResUserCoupon> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ResUserCoupon resUserCoupon = new ResUserCoupon();
            resUserCoupon.status = i / 2;
            resUserCoupon.amount = 5;
            resUserCoupon.coupon_name = "优惠券";
            resUserCoupon.create_time = "2019-06-07 18:04:19";
            resUserCoupon.end_date = "2019-06-20";
            resUserCoupon.use_desc = "100减5元优惠券";
            resUserCoupon.start_date = "2019-06-01";
            resUserCoupon.face_value = 5;
            data.add(resUserCoupon);
        }
        return data;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public String getTitleName() {
        return "优惠券";
    }


    @Inject
    public OrderProxy mProxy;
}
