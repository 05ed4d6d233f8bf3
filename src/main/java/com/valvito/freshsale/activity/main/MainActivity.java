package com.valvito.freshsale.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpActivity;
import com.valvito.freshsale.activity.contract.IMainActivityContract;
import com.valvito.freshsale.activity.main.fragment.CartFragment;
import com.valvito.freshsale.activity.main.fragment.ClassifyFragment;
import com.valvito.freshsale.activity.main.fragment.MainPageFragment;
import com.valvito.freshsale.activity.main.fragment.MeFragmenet;
import com.valvito.freshsale.activity.me.UserSignActivity;
import com.valvito.freshsale.activity.presenter.HomePresenter;
import com.valvito.freshsale.adapter.ViewPagerAdapter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResCheckVersion;
import com.valvito.freshsale.http.response.ResUserProfile;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.NonSwipeableViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页: the launcher, with the tabs home, categories, cart and me. The "position" extra opens a
 * tab. It adds to the cart what the home pages post and shows the cart line count on the cart tab.
 */
public class MainActivity extends BaseMvpActivity<IMainActivityContract.View, HomePresenter>
        implements IMainActivityContract.View {

    private static final int TAB_CART = 2;

    @BindView(R.id.activity_home_view_pager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.activity_home_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.mRegisterBtn)
    ImageButton mFloatBtnSignIn;

    private CartFragment mCartFragment = new CartFragment();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainPageFragment());
        adapter.addFragment(new ClassifyFragment());
        adapter.addFragment(mCartFragment);
        adapter.addFragment(new MeFragmenet());
        // All pages stay alive, so each keeps its state and bus subscriptions behind another tab.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The cart page loads itself only on resume, so it is reloaded when its tab opens.
                if (tab.getPosition() == TAB_CART && Utils.isLogin(MainActivity.this)) {
                    mCartFragment.loadData();
                }
            }
        });
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        openTab(getIntent().getIntExtra("position", 0));

        RxBus rxBus = MyApplication.getApp().appComponent().getRxBus();
        compositeDisposable.add(rxBus.subscribe(Event.AddToCartEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.isSuccess() && event.isAdd) {
                        // The goods fly from the tapped button to the cart tab.
                        View cartTab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(TAB_CART);
                        Utils.showAddToCartAnim(this, event.clickViewCoordinate, event.container, cartTab, null, 0);
                        getPresenter().addToCart(event.productId, event.sku);
                    }
                }));
        compositeDisposable.add(rxBus.subscribe(Event.CartNumEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showCartNum(event.isSuccess() ? event.countNum : null)));

        getPresenter().checkVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openTab(intent.getIntExtra("position", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signing in needs a user, so the button stays hidden until the profile arrives.
        if (Utils.isLogin(this)) {
            getPresenter().getUserProfile();
        } else {
            mFloatBtnSignIn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @OnClick(R.id.mRegisterBtn)
    public void goToSign(View view) {
        ResUserProfile profile = MyApplication.getProfile();
        UserSignActivity.startUserSignActivity(this, profile.point, profile.has_signed == 1);
    }

    @Override
    public void openTab(int tab) {
        mViewPager.setCurrentItem(tab);
    }

    @Override
    public void updateShoppingCartNum(List<ResCart> data) {
        showCartNum(data != null && data.size() > 0 ? String.valueOf(data.size()) : null);
    }

    /**
     * A null count leaves the plain title, e.g. "购物车"; otherwise "购物车(3)".
     */
    private void showCartNum(String num) {
        mTabLayout.getTabAt(TAB_CART).setText(num == null ? "购物车" : "购物车(" + num + ")");
    }

    @Override
    public void showMessage(int msg) {
        ToastHelper.show(msg);
    }

    /**
     * A version number above the installed versionCode offers the download page. A forced update
     * cannot be dismissed, and leaving the dialog closes the app.
     */
    @Override
    public void checkVersion(ResCheckVersion version) {
        int current = 0;
        try {
            current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (version.num <= current) {
            return;
        }
        Dialog dialog = DialogUtils.showTwoButtonDialog(this, "发现新版本 " + version.version + "\n" + version.description,
                "立即更新", version.forced == 1 ? "退出" : "以后再说",
                (d, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))));
        if (version.forced == 1) {
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> finish());
        }
        dialog.show();
    }

    /**
     * The floating button invites to the daily sign-in until it is done today; the profile also tells
     * membership.
     */
    @Override
    public void showSignButton(ResUserProfile data) {
        MyApplication.setProfile(data);
        MyApplication.setIsMember("vip".equalsIgnoreCase(data.roleId));
        mFloatBtnSignIn.setVisibility(data.has_signed == 1 ? View.GONE : View.VISIBLE);
    }
}
