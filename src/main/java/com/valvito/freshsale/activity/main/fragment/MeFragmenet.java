/*
 * Shows the signed-in user's profile screen: avatar, name, membership tier, VIP prompt, wallet
 * balance, points, coupons, and badge counts for order states and unread messages, with most
 * entries acting as buttons into other activities. initView resets the displayed values to
 * logged-out defaults. onResume, only while Utils.isLogin holds, asks the presenter to load user
 * info, wallet info and unread messages. The contract's View methods showUserInfo,
 * showUserCenterInfo and showUnReadMessage fill the screen with loaded data. showUserInfo also
 * stores the user in mUser, which the navigation handlers read, so before it runs they pass null
 * or fall back to zero defaults.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.account.AccountInfoActivity;
import com.valvito.freshsale.activity.account.SettingActivity;
import com.valvito.freshsale.activity.contract.IMeFragmentContract;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.me.AccountBalanceActivity;
import com.valvito.freshsale.activity.me.AccountPageActivity;
import com.valvito.freshsale.activity.me.AddressManageActivity;
import com.valvito.freshsale.activity.me.FeedbackActivity;
import com.valvito.freshsale.activity.me.InviteFriendActivity;
import com.valvito.freshsale.activity.me.MyCouponActivity;
import com.valvito.freshsale.activity.me.SystemMessageActivity;
import com.valvito.freshsale.activity.me.UserPointActivity;
import com.valvito.freshsale.activity.order.OrderListActivity;
import com.valvito.freshsale.activity.presenter.MeFragmentPresenter;
import com.valvito.freshsale.dialog.ThreeItemSelectDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.http.response.ResUserCenterInfo;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;

/**
 * Implements the View half of IMeFragmentContract. createPresenter builds a MeFragmentPresenter,
 * and initView caches getPresenter() in mPresenter.
 */
public class MeFragmenet extends BaseFragment<IMeFragmentContract.View, MeFragmentPresenter> implements IMeFragmentContract.View {

    @BindView(R.id.fragment_me_user_icon_image_view)
    ImageView userIcon;
    @BindView(R.id.fragment_me_user_name_text_view)
    TextView userName;
    @BindView(R.id.fragment_me_user_account_type_text_view)
    TextView userAccountType;
    @BindView(R.id.fragment_me_message_num_text_view)
    TextView messageNum;

    @BindView(R.id.fragment_me_wallet_text_view)
    TextView userAccountBalance;
    @BindView(R.id.fragment_me_coupon_text_view)
    TextView userLeftCoupon;
    @BindView(R.id.fragment_me_jifen_text_view)
    TextView userLeftJifen;

    /**
     * Badge counts sit next to each order-state entry; each badge is hidden whenever its count is
     * zero or below.
     */
    @BindView(R.id.wait_to_pay_num_value)
    TextView mWaitToPayNum;
    @BindView(R.id.wait_to_receive_num_value)
    TextView mWaitToPayReceiverNum;
    @BindView(R.id.wait_to_assess_num_value)
    TextView mWaitToAssessNum;
    @BindView(R.id.wait_to_ziti_num_value)
    TextView mWaitToZitiNum;
    /**
     * The VIP row's description and action label both switch on membership in showUserInfo.
     */
    @BindView(R.id.vipDesc)
    TextView mVipDesc;
    @BindView(R.id.goBuyVipAction)
    TextView mGoBuyVip;

    /**
     * Set in initView; loadData skips its requests while this is still null.
     */
    private MeFragmentPresenter mPresenter;
    /**
     * Null until the first showUserInfo call and never cleared in this class, so it keeps the last
     * loaded user.
     */
    private ResUser mUser;

    @Override
    public void initView() {
        // This is the placeholder name. goToLogin compares the label against this exact text to
        // decide whether to open login, so both strings must change together.
        userName.setText("点击登录");
        // Zero wallet, points and coupons go through the same formatters as real values, so the
        // layout and highlight match once data arrives.
        showWalletInfo(PriceUtils.getPriceStringWithSymbol(0.0F));
        showJifenInfo(String.valueOf(0));
        showCouponInfo(String.valueOf(0));

        // Fetch the presenter only once; later initView calls keep the existing one.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        userIcon.setImageDrawable(getResources().getDrawable(R.drawable.default_portrait));

        // All badges start hidden until counts arrive.
        messageNum.setVisibility(View.GONE);
        mWaitToAssessNum.setVisibility(View.GONE);
        mWaitToPayNum.setVisibility(View.GONE);
        mWaitToPayReceiverNum.setVisibility(View.GONE);
        mWaitToZitiNum.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public MeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter();
    }

    @OnClick(R.id.fragment_me_user_config_image_view)
    public void goToSettingPage() {
        // mUser may still be null here if user info has not loaded yet.
        SettingActivity.startSettingActivity(getContext(), mUser);
    }

    @OnClick({R.id.fragment_me_user_account_message_image_view, R.id.fragment_me_message_num_text_view})
    public void goToMessagePage() {
        SystemMessageActivity.startSystemMessageActivity(getContext());
    }

    @OnClick(R.id.fragment_me_user_account_manage_text_view)
    public void goToManagePage() {
        AccountInfoActivity.startAccountInfoActivity(getContext(), mUser);
    }

    @OnClick(R.id.goBuyVipAction)
    public void goAccountPagePage() {
        // Opens the account page only when Utils.checkLogin returns true; otherwise the tap ends
        // here.
        if (Utils.checkLogin(getContext())) {
            AccountPageActivity.startAccountPageActivity(getContext(), mUser);
        }
    }

    @OnClick(R.id.fragment_me_wallet_text_view)
    public void goToAccountBalancePage() {
        // Signed in, the balance screen fetches the current balance (-1); before login it opens
        // with 0.0.
        AccountBalanceActivity.startAccountBalanceActivity(getContext(), mUser != null ? -1.0 : 0.0);
    }

    @OnClick(R.id.fragment_me_coupon_text_view)
    public void goToCouponPage() {
        MyCouponActivity.startMyCouponActivity(getContext());
    }

    @OnClick(R.id.fragment_me_jifen_text_view)
    public void goToJiFenPage() {
        // Falls back to 0.0 points when mUser is null.
        UserPointActivity.startUserPointActivity(getContext(), mUser != null ? mUser.point : 0.0);
    }

    @OnClick(R.id.fragment_me_all_order_text_view)
    public void goToAllMyOrderPage() {
        OrderListActivity.startAllOrderList(getContext());
    }

    @OnClick(R.id.fragment_me_wait_to_pay_text_view)
    public void goToWaitPayOrderPage() {
        OrderListActivity.startToPayOrderList(getContext());
    }

    @OnClick(R.id.fragment_me_wait_to_receive_text_view)
    public void goToWaitReceiveOrderPage() {
        OrderListActivity.startToGetOrderList(getContext());
    }

    @OnClick(R.id.fragment_me_wait_to_ziti_view)
    public void goToWaitZitiOrderPage() {
        OrderListActivity.startToZitiOrderList(getContext());
    }

    @OnClick(R.id.fragment_me_wait_to_assess_text_view)
    public void goToWaitToCommentOrderPage() {
        OrderListActivity.startToCommentOrderList(getContext());
    }

    @OnClick(R.id.fragment_me_address_text_view)
    public void goToAddressManagePage() {
        AddressManageActivity.startAddressManageActivity(getContext());
    }

    @OnClick(R.id.fragment_me_feedback_text_view)
    public void goToFeedbackPage() {
        FeedbackActivity.startFeedbackActivity(getContext());
    }

    @OnClick(R.id.fragment_me_contact_text_view)
    public void goToContactPage() {
        // Shows the three option labels in a dialog on the child fragment manager; no selection
        // handling lives in this class.
        ThreeItemSelectDialog.showItemSelectDialog(getChildFragmentManager(), new String[]{"拔打电话", "客服QQ", "取消"}, 3);
    }

    @OnClick(R.id.fragment_me_invite_text_view)
    public void goToInviteFriendPage() {
        // Does nothing until showUserInfo has supplied a user. The id becomes text by
        // concatenation, e.g. id 42 becomes "42".
        if (mUser != null) {
            InviteFriendActivity.startInviteFriendActivity(getContext(), mUser.id + "");
        }
    }

    /**
     * The user name view is also bound to goToLogin, and its binding calls this handler first,
     * then goToLogin.
     */
    @OnClick({R.id.fragment_me_user_icon_image_view, R.id.fragment_me_user_name_text_view, R.id.fragment_me_user_account_type_text_view})
    public void goToAccountSettingPage() {
        AccountInfoActivity.startAccountInfoActivity(getContext(), mUser);
    }

    @OnClick(R.id.fragment_me_user_name_text_view)
    public void goToLogin() {
        // Only the placeholder text from initView triggers login. Once showUserInfo has set a real
        // name, a tap on the name just opens account info.
        if ("点击登录".equalsIgnoreCase(userName.getText().toString())) {
            LoginActivity.startLogin(getContext());
        }
    }

    @Override
    public void showUserInfo(ResUser user) {
        // Stored for the navigation handlers. The user must be non-null, since its fields are read
        // right away.
        mUser = user;
        ImageUtils.loadImage(userIcon, user.img, R.drawable.default_portrait);
        userName.setText(user.name);
        // The same flag drives both the tier label and the VIP row. A member sees the expiry text
        // from StringUtils.getVipExpireDate and a renew action; a non-member sees an upgrade
        // prompt and action.
        if (MyApplication.isMemeber()) {
            userAccountType.setText("高级会员");
        } else {
            userAccountType.setText("普通会员");
        }
        if (MyApplication.isMemeber()) {
            mVipDesc.setText(StringUtils.getVipExpireDate());
            mGoBuyVip.setText("去续费");
        } else {
            mVipDesc.setText("升级高级会员专享超值权益");
            mGoBuyVip.setText("去升级");
        }
    }

    @Override
    public void showUserCenterInfo(ResUserCenterInfo uerCenterInfo) {
        // Expects non-null info. Money goes through the price formatter with its symbol; points
        // and coupons go through String.valueOf.
        showWalletInfo(PriceUtils.getPriceStringWithSymbol(uerCenterInfo.money));
        showJifenInfo(String.valueOf(uerCenterInfo.point));
        showCouponInfo(String.valueOf(uerCenterInfo.coupons));
        // Every order badge follows the same rule: a count above zero shows the badge with that
        // number (e.g. wait_pay 3 shows "3"), while 0 or a negative count hides it.
        if (uerCenterInfo.wait_comment > 0) {
            mWaitToAssessNum.setVisibility(View.VISIBLE);
            mWaitToAssessNum.setText(String.valueOf(uerCenterInfo.wait_comment));
        } else {
            mWaitToAssessNum.setVisibility(View.GONE);
        }
        if (uerCenterInfo.wait_pay > 0) {
            mWaitToPayNum.setVisibility(View.VISIBLE);
            mWaitToPayNum.setText(String.valueOf(uerCenterInfo.wait_pay));
        } else {
            mWaitToPayNum.setVisibility(View.GONE);
        }
        if (uerCenterInfo.wait_receive > 0) {
            mWaitToPayReceiverNum.setVisibility(View.VISIBLE);
            mWaitToPayReceiverNum.setText(String.valueOf(uerCenterInfo.wait_receive));
        } else {
            mWaitToPayReceiverNum.setVisibility(View.GONE);
        }
        // wait_station feeds the Ziti badge.
        if (uerCenterInfo.wait_station > 0) {
            mWaitToZitiNum.setVisibility(View.VISIBLE);
            mWaitToZitiNum.setText(String.valueOf(uerCenterInfo.wait_station));
        } else {
            mWaitToZitiNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnReadMessage(int leftMessageNum) {
        // Uses the same show-above-zero rule as the order badges: 5 unread shows "5", and 0 hides
        // the badge.
        if (leftMessageNum > 0) {
            messageNum.setVisibility(View.VISIBLE);
            messageNum.setText(String.valueOf(leftMessageNum));
        } else {
            messageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the value into the me_wallet_balance format string, then highlights the part before
     * its first newline; the coupon and points methods below work the same way with their own
     * strings.
     */
    public void showWalletInfo(String walletInfo) {
        userAccountBalance.setText(getSpannedText(String.format(getResources().getString(R.string.me_wallet_balance), walletInfo)));
    }

    public void showCouponInfo(String couponInfo) {
        userLeftCoupon.setText(getSpannedText(String.format(getResources().getString(R.string.me_coupon), couponInfo)));
    }

    public void showJifenInfo(String jifenInfo) {
        userLeftJifen.setText(getSpannedText(String.format(getResources().getString(R.string.me_jifen), jifenInfo)));
    }

    /**
     * Both requests go through the presenter cached by initView; if initView has not run yet,
     * nothing is requested.
     */
    public void loadData() {
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
            mPresenter.loadWalletInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, but only while signed in. When signed out nothing reloads,
        // and the last displayed values and mUser stay as they were.
        if (Utils.isLogin(getContext())) {
            Logger.e("cart", "me on Resume loadData");
            loadData();
            // Unread messages use getPresenter() directly rather than mPresenter, so this request
            // is not covered by loadData's null check.
            getPresenter().loadUnReadMessage();
        }

    }

    private SpannableStringBuilder getSpannedText(String text) {
        // Passes the range from 0 up to the index of the first newline with color_ff8019, so the
        // emphasized part is the text before the line break.
        return StringUtils.getSpannedText(text, 0, text.indexOf("\n"), getResources().getColor(R.color.color_ff8019), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
