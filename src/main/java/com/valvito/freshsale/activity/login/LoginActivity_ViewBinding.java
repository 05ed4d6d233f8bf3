/*
 * Ties a LoginActivity to the views of its layout. The constructor looks up each required view and
 * stores most of them in the activity's fields. It also attaches click listeners that forward taps
 * to the activity's handler methods. The six clickable views are kept in this object's own fields
 * so that unbind can later detach their listeners. Binding must happen after the layout is in
 * place, and unbind may run only once; after it, the activity's view fields are null.
 */
package com.valvito.freshsale.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses this null to detect a second unbind call.
     */
    private LoginActivity target;

    /**
     * Each of these six fields holds a view that was given a click listener; they are kept only so
     * unbind can remove those listeners.
     */
    private View view2131296510;
    private View view2131296511;
    private View view2131296400;
    private View view2131296676;
    private View view2131296680;
    private View view2131296331;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole window; the
        // content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the view is absent or has
        // another type, so a layout mismatch shows up at bind time instead of as a later null
        // field.
        target.mLoginWay = Utils.findRequiredViewAsType(source, R.id.loginWay, "field 'mLoginWay'", RadioGroup.class);
        target.mPhoneValue = Utils.findRequiredViewAsType(source, R.id.inputPhoneNum, "field 'mPhoneValue'", EditText.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPwd'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so the
        // stored field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.getValidOrPwd, "field 'mGetValidOrForgetPwd' and method 'clickGetValidOrPwdAction'");
        target.mGetValidOrForgetPwd = Utils.castView(view, R.id.getValidOrPwd, "field 'mGetValidOrForgetPwd'", TextView.class);
        view2131296510 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickGetValidOrPwdAction(clickedView);
            }
        });
        target.mPwd1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'mPwd1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getValidOrPwd1, "field 'mGetValidOrForgetPwd1' and method 'clickForgetPwdAction'");
        target.mGetValidOrForgetPwd1 = Utils.castView(view, R.id.getValidOrPwd1, "field 'mGetValidOrForgetPwd1'", TextView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickForgetPwdAction(clickedView);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.loginWithPhone, "field 'mPhone'", RadioButton.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.loginWithAccount, "field 'mAccount'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.contract, "field 'mLoginContract' and method 'toCheckContract'");
        target.mLoginContract = Utils.castView(view, R.id.contract, "field 'mLoginContract'", TextView.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toCheckContract();
            }
        });
        target.mValidationLayer = Utils.findRequiredViewAsType(source, R.id.validationLayer, "field 'mValidationLayer'", RelativeLayout.class);
        target.mPwdLayer = Utils.findRequiredViewAsType(source, R.id.pwdLayer, "field 'mPwdLayer'", RelativeLayout.class);
        // The last three views get only a listener and no activity field, so this object holds the
        // only stored reference to them.
        view = Utils.findRequiredView(source, R.id.loginAction, "method 'login'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.login(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginWithWechat, "method 'loginWithWechat'");
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loginWithWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_action, "method 'backAction'");
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released so this object stops referring to the activity.
        this.target = null;

        target.mLoginWay = null;
        target.mPhoneValue = null;
        target.mPwd = null;
        target.mGetValidOrForgetPwd = null;
        target.mPwd1 = null;
        target.mGetValidOrForgetPwd1 = null;
        target.mPhone = null;
        target.mAccount = null;
        target.mLoginContract = null;
        target.mValidationLayer = null;
        target.mPwdLayer = null;

        // Detaching drops the anonymous listeners, and with them their reference to the activity,
        // so views that outlive the activity do not keep it reachable.
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
