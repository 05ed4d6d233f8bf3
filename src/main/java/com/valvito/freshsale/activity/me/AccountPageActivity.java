/*
 * Shows the signed-in user's profile and membership state, and lets them pick a VIP plan and go to
 * payment. initView injects dependencies, reads the user from the intent and draws the header. It
 * then loads the plans from the server into three radio buttons, wires their check listeners and
 * subscribes to purchase events. Each button carries its plan as its tag, and radioAction copies
 * the checked plan into selectedChargeType, which the pay action reads. A successful purchase
 * event refreshes the login, updates the app-wide membership flag and profile, and redraws the
 * header and pay label.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.http.response.ResUserProfile;
import com.valvito.freshsale.http.response.ResVipChargeType;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountPageActivity extends BaseActivity {
    @BindView(R.id.fragment_me_user_icon_image_view)
    ImageView userIcon;

    @BindView(R.id.fragment_me_user_name_text_view)
    TextView userName;

    @BindView(R.id.fragment_me_user_account_type_text_view)
    TextView userAccountType;

    @BindView(R.id.expiredDate)
    TextView expiredDate;

    @BindView(R.id.month)
    RadioButton mFirst;

    @BindView(R.id.quarter)
    RadioButton mSecond;

    @BindView(R.id.year)
    RadioButton mThird;

    @BindView(R.id.buyVipAction)
    TextView mBuyVip;

    /**
     * Replaced with the refreshed user after a successful purchase.
     */
    private ResUser mUser;

    /**
     * Set only in radioAction, when a button that has a plan tag becomes checked.
     */
    private ResVipChargeType selectedChargeType;

    @Inject
    UserProxy mUserProxy;

    @Inject
    RxBus mRxBus;

    /**
     * Holds the purchase-event subscription so that onDestroy can end it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void startAccountPageActivity(Context context, ResUser user) {
        Intent intent = new Intent(context, AccountPageActivity.class);
        intent.putExtra("userInfo", user);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_page;
    }

    @Override
    public void initView() {
        // Injection must come first, because the plan load and the event subscription below use
        // mUserProxy and mRxBus.
        MyApplication.getApp().appComponent().inject(this);
        Intent intent = getIntent();
        // initViewValue dereferences mUser, so it runs only when there is an intent.
        if (intent != null) {
            mUser = (ResUser) intent.getSerializableExtra("userInfo");
            initViewValue();
        }

        // The plan list arrives later on the main thread, after setRadioButtonAction has
        // registered its listeners. Checking the year button there therefore goes through
        // radioAction and sets selectedChargeType.
        getMemeberTypeList();
        setRadioButtonAction();
        subscribeBuyVipEvent();
    }

    @OnClick(R.id.buyVipAction)
    public void toPayMethodActivity() {
        // Stays null until a tagged button is checked, for example when the plan list failed or
        // had no matching plan.
        if (selectedChargeType == null) {
            ToastHelper.show("请选择要买的会员时间");
        } else {
            // Payment receives the plan id as a string, its price, the flag true and the type
            // "vip".
            PayMethodActivity.startPayMethodActivity(this, String.valueOf(selectedChargeType.id), selectedChargeType.require_money, true, "vip");
        }

    }

    @Override
    public String getTitleName() {
        return "宜生鲜会员";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing then disposing ends the event subscription and refuses any later additions.
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    private void getMemeberTypeList() {
        mUserProxy.getVipChargeType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list != null && list.size() > 0) {
                        for (ResVipChargeType memberType : list) {
                            // Matching is case-insensitive: month with 1 goes to the first button,
                            // month with 3 to the second, and year with 1 to the third. For
                            // example, {expire_type "MONTH", expire_num 3} lands on mSecond. Any
                            // other pair is skipped and leaves its button without a tag.
                            if ("month".equalsIgnoreCase(memberType.expire_type)) {
                                if (memberType.expire_num == 1) {
                                    mFirst.setTag(memberType);
                                    mFirst.setText(StringUtils.getUnSelectedMemberTypeText(this, memberType));
                                } else if (memberType.expire_num == 3) {
                                    mSecond.setTag(memberType);
                                    mSecond.setText(StringUtils.getUnSelectedMemberTypeText(this, memberType));
                                }
                            } else if (memberType.expire_num == 1 && "year".equalsIgnoreCase(memberType.expire_type)) {
                                mThird.setTag(memberType);
                                // The yearly plan is the default choice; checking it fires
                                // radioAction before the text below is set again.
                                mThird.setChecked(true);
                                mThird.setText(StringUtils.getSelectedMemberTypeText(memberType));
                                setVipAmountButtonString(memberType);
                            }
                        }
                    }
                }, this::showError);
    }

    private void refreshUserInfo() {
        mUserProxy.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Builds the cached profile from the refreshed login's sign-in state and user
                    // fields.
                    ResUserProfile profile = new ResUserProfile();
                    profile.has_signed = res.has_signed;
                    profile.id = res.user.id;
                    profile.roleDate = res.user.role_date;
                    profile.roleId = res.user.role_id;
                    profile.point = res.user.point;

                    mUser = res.user;

                    Utils.saveCookie(MyApplication.getContext(), res.authmark);
                    // The flag is set before initViewValue and setVipAmountButtonString because
                    // both read it. A role_id of "vip" in any case counts as a member.
                    MyApplication.setIsMember("vip".equalsIgnoreCase(res.user.role_id));
                    MyApplication.setProfile(profile);
                    initViewValue();

                    // Relabels the pay button so that a user who just became a member sees the
                    // renewal wording.
                    setVipAmountButtonString(selectedChargeType);
                }, this::showError);
    }

    private void subscribeBuyVipEvent() {
        compositeDisposable.add(mRxBus.subscribe(Event.BuyVipEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Failed purchase events are ignored and leave the screen unchanged.
                    if (res.isSuccess()) {
                        refreshUserInfo();
                    }
                }));
    }

    private void initViewValue() {
        ImageUtils.loadImage(userIcon, mUser.img, R.drawable.default_portrait);
        userName.setText(mUser.name);
        // The label follows the app-wide membership flag, not any field of mUser.
        userAccountType.setText(MyApplication.isMemeber() ? "高级会员" : "普通会员");
        userIcon.setImageDrawable(getResources().getDrawable(R.drawable.default_portrait));
        // The expiry line is shown only for members and removed from the layout otherwise.
        if (MyApplication.isMemeber()) {
            expiredDate.setText(StringUtils.getVipExpireDate());
            expiredDate.setVisibility(View.VISIBLE);
        } else {
            expiredDate.setVisibility(View.GONE);
        }
    }

    private void setRadioButtonAction() {
        mFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radioAction(buttonView);
            }
        });

        mSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radioAction(buttonView);
            }
        });

        mThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radioAction(buttonView);
            }
        });
    }

    /**
     * Runs on both check and uncheck. The plan shown on each button is carried in its tag; a button
     * whose plan has not loaded, or that the server has no plan for, selects nothing.
     */
    private void radioAction(CompoundButton button) {
        ResVipChargeType memberType = (ResVipChargeType) button.getTag();
        if (memberType == null) {
            // Unchecking an untagged button keeps the current selection; checking one clears it.
            if (button.isChecked()) {
                selectedChargeType = null;
            }
            return;
        }
        if (button.isChecked()) {
            button.setText(StringUtils.getSelectedMemberTypeText(memberType));
            selectedChargeType = memberType;
            setVipAmountButtonString(selectedChargeType);
        } else {
            // An unchecked button goes back to its unselected plan text.
            button.setText(StringUtils.getUnSelectedMemberTypeText(this, memberType));
        }
    }

    private void setVipAmountButtonString(ResVipChargeType type) {
        // Members see a renewal label and others an activation label, each followed by the plan
        // price formatted with its currency symbol.
        if (MyApplication.isMemeber()) {
            mBuyVip.setText("立即续费" + PriceUtils.getPriceStringWithSymbol(type.require_money));
        } else {
            mBuyVip.setText("立即开通" + PriceUtils.getPriceStringWithSymbol(type.require_money));
        }
    }
}
