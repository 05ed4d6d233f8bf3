/*
 * Connects MeFragmenet to its inflated layout. The constructor finds each view by id in source,
 * casts it into the fragment's field, and for clickable views sets a DebouncingOnClickListener
 * that forwards to the fragment's handler. Each view given a listener is also kept in a private
 * field so unbind can detach it later. Display-only views get a field and no listener, while
 * click-only views get a listener and no fragment field. unbind reverses this once: it drops the
 * target reference, nulls the fragment's view fields and removes the listeners, and a second call
 * throws.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

/**
 * Implements Unbinder so whoever holds this object can release view references by calling unbind
 * once the fragment's view is gone.
 */
public class MeFragmenet_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a repeat call.
     */
    private MeFragmenet target;

    /**
     * Each ClickView field remembers the exact view a listener was attached to. unbind needs these
     * because click-only views, such as the settings icon, have no fragment field to reach them
     * through.
     */
    private View userIconClickView;

    private View userNameClickView;

    private View userAccountTypeClickView;

    private View messageNumClickView;

    private View userAccountBalanceClickView;

    private View userLeftCouponClickView;

    private View userLeftJifenClickView;

    private View mGoBuyVipClickView;

    private View settingConfigClickView;

    private View accountMessageClickView;

    private View accountManageClickView;

    private View allOrderClickView;

    private View waitToPayClickView;

    private View waitToReceiveClickView;

    private View waitToZitiClickView;

    private View waitToAssessClickView;

    private View addressClickView;

    private View feedbackClickView;

    private View contactClickView;

    private View inviteClickView;

    @UiThread
    public MeFragmenet_ViewBinding(final MeFragmenet target, View source) {
        this.target = target;

        View view;
        // The description text only appears in those error messages; it names the field and
        // handlers this view serves.
        view = Utils.findRequiredView(source, R.id.fragment_me_user_icon_image_view, "field 'userIcon' and method 'goToAccountSettingPage'");
        target.userIcon = Utils.castView(view, R.id.fragment_me_user_icon_image_view, "field 'userIcon'", ImageView.class);
        userIconClickView = view;
        // The debouncing listener ignores further clicks, on any debounced view, until a re-enable
        // posted to the main thread has run, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAccountSettingPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_user_name_text_view, "field 'userName', method 'goToAccountSettingPage', and method 'goToLogin'");
        target.userName = Utils.castView(view, R.id.fragment_me_user_name_text_view, "field 'userName'", TextView.class);
        userNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One tap on the name runs both handlers in this order. goToAccountSettingPage
                // starts account info, then goToLogin also starts login while the placeholder name
                // is showing.
                target.goToAccountSettingPage();
                target.goToLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_user_account_type_text_view, "field 'userAccountType' and method 'goToAccountSettingPage'");
        target.userAccountType = Utils.castView(view, R.id.fragment_me_user_account_type_text_view, "field 'userAccountType'", TextView.class);
        userAccountTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAccountSettingPage();
            }
        });
        // The message badge itself is clickable and shares goToMessagePage with the message icon
        // bound further down.
        view = Utils.findRequiredView(source, R.id.fragment_me_message_num_text_view, "field 'messageNum' and method 'goToMessagePage'");
        target.messageNum = Utils.castView(view, R.id.fragment_me_message_num_text_view, "field 'messageNum'", TextView.class);
        messageNumClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMessagePage();
            }
        });
        // The wallet, coupon and points views both display values and act as buttons, so each gets
        // a fragment field and a listener.
        view = Utils.findRequiredView(source, R.id.fragment_me_wallet_text_view, "field 'userAccountBalance' and method 'goToAccountBalancePage'");
        target.userAccountBalance = Utils.castView(view, R.id.fragment_me_wallet_text_view, "field 'userAccountBalance'", TextView.class);
        userAccountBalanceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAccountBalancePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_coupon_text_view, "field 'userLeftCoupon' and method 'goToCouponPage'");
        target.userLeftCoupon = Utils.castView(view, R.id.fragment_me_coupon_text_view, "field 'userLeftCoupon'", TextView.class);
        userLeftCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToCouponPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_jifen_text_view, "field 'userLeftJifen' and method 'goToJiFenPage'");
        target.userLeftJifen = Utils.castView(view, R.id.fragment_me_jifen_text_view, "field 'userLeftJifen'", TextView.class);
        userLeftJifenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToJiFenPage();
            }
        });
        // Badge and VIP description views are display-only. findRequiredViewAsType finds and casts
        // in one call, and no click view is kept since nothing needs detaching.
        target.mWaitToPayNum = Utils.findRequiredViewAsType(source, R.id.wait_to_pay_num_value, "field 'mWaitToPayNum'", TextView.class);
        target.mWaitToPayReceiverNum = Utils.findRequiredViewAsType(source, R.id.wait_to_receive_num_value, "field 'mWaitToPayReceiverNum'", TextView.class);
        target.mWaitToAssessNum = Utils.findRequiredViewAsType(source, R.id.wait_to_assess_num_value, "field 'mWaitToAssessNum'", TextView.class);
        target.mWaitToZitiNum = Utils.findRequiredViewAsType(source, R.id.wait_to_ziti_num_value, "field 'mWaitToZitiNum'", TextView.class);
        target.mVipDesc = Utils.findRequiredViewAsType(source, R.id.vipDesc, "field 'mVipDesc'", TextView.class);
        // The VIP action label is rewritten by showUserInfo and is also clickable, so it gets both
        // a field and a listener.
        view = Utils.findRequiredView(source, R.id.goBuyVipAction, "field 'mGoBuyVip' and method 'goAccountPagePage'");
        target.mGoBuyVip = Utils.castView(view, R.id.goBuyVipAction, "field 'mGoBuyVip'", TextView.class);
        mGoBuyVipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAccountPagePage();
            }
        });
        // From here on the views are click-only. The fragment has no field for them, so the view
        // is stored here only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.fragment_me_user_config_image_view, "method 'goToSettingPage'");
        settingConfigClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSettingPage();
            }
        });
        // This is the second entry into goToMessagePage, alongside the badge bound above.
        view = Utils.findRequiredView(source, R.id.fragment_me_user_account_message_image_view, "method 'goToMessagePage'");
        accountMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMessagePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_user_account_manage_text_view, "method 'goToManagePage'");
        accountManageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToManagePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_all_order_text_view, "method 'goToAllMyOrderPage'");
        allOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAllMyOrderPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_wait_to_pay_text_view, "method 'goToWaitPayOrderPage'");
        waitToPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToWaitPayOrderPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_wait_to_receive_text_view, "method 'goToWaitReceiveOrderPage'");
        waitToReceiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToWaitReceiveOrderPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_wait_to_ziti_view, "method 'goToWaitZitiOrderPage'");
        waitToZitiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToWaitZitiOrderPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_wait_to_assess_text_view, "method 'goToWaitToCommentOrderPage'");
        waitToAssessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToWaitToCommentOrderPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_address_text_view, "method 'goToAddressManagePage'");
        addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAddressManagePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_feedback_text_view, "method 'goToFeedbackPage'");
        feedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToFeedbackPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_contact_text_view, "method 'goToContactPage'");
        contactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToContactPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_me_invite_text_view, "method 'goToInviteFriendPage'");
        inviteClickView = view;
        // The listener is set regardless of login; goToInviteFriendPage itself ignores taps until
        // a user is loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToInviteFriendPage();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this one so the fragment's fields and listeners
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Takes the target into a local and nulls the field before any clearing. A repeat call
        // then hits the check even if this call fails partway.
        MeFragmenet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field on the fragment so it stops holding the old view hierarchy.
        // Fragment code touching these fields after unbind sees null.
        target.userIcon = null;
        target.userName = null;
        target.userAccountType = null;
        target.messageNum = null;

        target.userAccountBalance = null;
        target.userLeftCoupon = null;
        target.userLeftJifen = null;

        // The badge and VIP description fields never had listeners, so clearing the field is all
        // they need.
        target.mWaitToPayNum = null;
        target.mWaitToPayReceiverNum = null;
        target.mWaitToAssessNum = null;
        target.mWaitToZitiNum = null;

        target.mVipDesc = null;
        target.mGoBuyVip = null;

        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing at the anonymous listeners and, through them, at the fragment. Every stored
        // click view is non-null after construction, so these calls rely on the constructor having
        // completed.
        userIconClickView.setOnClickListener(null);
        userIconClickView = null;
        userNameClickView.setOnClickListener(null);
        userNameClickView = null;
        userAccountTypeClickView.setOnClickListener(null);
        userAccountTypeClickView = null;
        messageNumClickView.setOnClickListener(null);
        messageNumClickView = null;
        userAccountBalanceClickView.setOnClickListener(null);
        userAccountBalanceClickView = null;
        userLeftCouponClickView.setOnClickListener(null);
        userLeftCouponClickView = null;
        userLeftJifenClickView.setOnClickListener(null);
        userLeftJifenClickView = null;
        mGoBuyVipClickView.setOnClickListener(null);
        mGoBuyVipClickView = null;
        settingConfigClickView.setOnClickListener(null);
        settingConfigClickView = null;
        accountMessageClickView.setOnClickListener(null);
        accountMessageClickView = null;
        accountManageClickView.setOnClickListener(null);
        accountManageClickView = null;
        allOrderClickView.setOnClickListener(null);
        allOrderClickView = null;
        waitToPayClickView.setOnClickListener(null);
        waitToPayClickView = null;
        waitToReceiveClickView.setOnClickListener(null);
        waitToReceiveClickView = null;
        waitToZitiClickView.setOnClickListener(null);
        waitToZitiClickView = null;
        waitToAssessClickView.setOnClickListener(null);
        waitToAssessClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
        contactClickView.setOnClickListener(null);
        contactClickView = null;
        inviteClickView.setOnClickListener(null);
        inviteClickView = null;
    }
}
