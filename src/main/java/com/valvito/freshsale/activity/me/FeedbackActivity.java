/*
 * Feedback form screen. initView asks the presenter for the user, and showUserInfo stores that
 * user and shows a masked phone number. The menu's commit item sends the typed text, together with
 * the stored number, through the presenter. showActionResult toasts the presenter's message and
 * closes the screen only on success.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IFeedbackAddContract;
import com.valvito.freshsale.activity.presenter.FeedbacAddPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.utils.ToastHelper;

public class FeedbackActivity extends BaseMvpWithTitleActivity<IFeedbackAddContract.View, FeedbacAddPresenter> implements IFeedbackAddContract.View {
    @BindView(R.id.feedback_edit_text)
    EditText mContent;

    @BindView(R.id.feedback_phone_edit_text)
    EditText mMobile;


    /**
     * Set only by showUserInfo; until it is set, addFeedback sends nothing.
     */
    ResUser mUser;

    public static void startFeedbackActivity(Context act)
    {
        Intent intent = new Intent(act, FeedbackActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void initView() {
        getPresenter().getUserInfo();
    }

    @NonNull
    @Override
    public FeedbacAddPresenter createPresenter() {
        return new FeedbacAddPresenter();
    }

    public void addFeedback()
    {
        Utils.hideInput(this, mContent);
        // The number sent is the stored user's number, not the masked text in mMobile. When no
        // user is loaded, or checkPhone rejects the number, no request is made.
        if (mUser != null && Utils.checkPhone(mUser.mobile))
        {
            getPresenter().addFeedback(mUser.mobile, mContent.getText().toString());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.menu_feedback_commit:
                addFeedback();
                break;
        }
        // Super is called for every item, including the commit item already handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showActionResult(boolean result, String errorMsg) {
        ToastHelper.show(errorMsg);
        if (result) {
            finish();
        }

    }

    @Override
    public void showUserInfo(ResUser user) {
        if (user != null)
        {
            mUser = user;
            // Keeps the first three characters, adds four stars, then keeps everything from index
            // 7 on, so 13800001234 becomes 138****1234. The number needs at least seven characters
            // for substring(7).
            String mobile = mUser.mobile.substring(0,3) + "****" +  mUser.mobile.substring(7);
            mMobile.setText(mobile);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public String getTitleName() {
        return "意见反馈";
    }
}
