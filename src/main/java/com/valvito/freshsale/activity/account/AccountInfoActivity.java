/*
 * Shows the profile of the ResUser passed as the "user" extra and lets each part change: the
 * portrait through the choose-picture dialog and upload, the nickname through
 * ModifyUserNameActivity for a result, sex and birthday through dialogs whose choices go to
 * UserInfoPresenter. The contract callbacks showData, updatePortrait, updateSex and updateBirthday
 * write each new value into both mUser and its view. Activity and permission results are handed on
 * to the upload helpers in Utils.
 */
package com.valvito.freshsale.activity.account;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IUserInfoContract;
import com.valvito.freshsale.activity.presenter.UserInfoPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.ToastHelper;

/**
 * 个人信息: portrait (camera or album, uploaded), nickname, sex and birthday. mUser is kept in step
 * with every change, since ModifyUserNameActivity writes the whole user it is given to the database.
 */
public class AccountInfoActivity extends BaseMvpWithTitleActivity<IUserInfoContract.View, UserInfoPresenter>
        implements IUserInfoContract.View {

    /**
     * Request code for the nickname screen; onActivityResult uses it to tell that result apart
     * from the upload ones.
     */
    private static final int REQUEST_NAME = 1;

    ImageView mPortrait;
    TextView mName;
    TextView mSex;
    TextView mBirthday;

    private ResUser mUser;

    public static void startAccountInfoActivity(Context context, ResUser user) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mUser = (ResUser) getIntent().getSerializableExtra("user");
        // 未登录时没有用户信息
        if (mUser == null) {
            finish();
            return;
        }
        mPortrait = findViewById(R.id.accountInfoPortrait);
        mName = findViewById(R.id.accountInfoName);
        mSex = findViewById(R.id.accountInfoSex);
        mBirthday = findViewById(R.id.accountInfoBirthday);
        // The four views must be found before showData, which writes into all of them.
        showData(mUser);

        findViewById(R.id.accountInfoPortraitLayer).setOnClickListener(v ->
                DialogUtils.showChoosePictureDialog(this).show());
        findViewById(R.id.accountInfoNameLayer).setOnClickListener(v ->
                ModifyUserNameActivity.startModifyUserNameActivityForResult(this, mUser, REQUEST_NAME));
        findViewById(R.id.accountInfoSexLayer).setOnClickListener(v ->
                DialogUtils.showChooseSexDialog(this, sex -> getPresenter().updateSex(sex)).show());
        findViewById(R.id.accountInfoBirthdayLayer).setOnClickListener(v ->
                DialogUtils.showBirthdayDialog(this, (date, view) ->
                        getPresenter().updateBirthday(DateUtils.formatDashDate(date))).show());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_info;
    }

    @Override
    public String getTitleName() {
        return "个人信息";
    }

    @NonNull
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed nickname change is applied; a cancelled one leaves mUser and the view
        // as they were.
        if (requestCode == REQUEST_NAME && resultCode == RESULT_OK) {
            mUser.name = data.getStringExtra("name");
            mName.setText(mUser.name);
            // 昵称已由 ModifyUserNameActivity 存入数据库，重新读取，免得之后的修改写回旧昵称
            getPresenter().loadData();
        }
        // 拍照(4)、相册(111)的结果交给上传
        Utils.onActivityForUpload(getPresenter(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission answer is also passed to the upload helper in Utils.
        Utils.onUploadRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showData(ResUser user) {
        ImageUtils.loadImage(mPortrait, user.img, R.drawable.default_portrait);
        mName.setText(user.name);
        // "1" 男, "0" 女 (DialogUtils.showChooseSexDialog)
        mSex.setText(TextUtils.isEmpty(user.sex) ? "" : ("1".equals(user.sex) ? "男" : "女"));
        mBirthday.setText(user.birthday);
    }

    @Override
    public void onUploadingProgress(String path, Throwable throwable) {
        // The loading dialog closes on both outcomes; only a failure shows a toast, with the
        // error's message.
        hideLoadingProgress();
        if (throwable != null) {
            ToastHelper.show("上传失败：" + throwable.getMessage());
        }
    }

    @Override
    public void showUploadingProgress(int progress) {
        // The percentage is ignored; each call shows the same uploading text.
        showLoddingProgress("正在上传...");
    }

    @Override
    public void updatePortrait(String portrait) {
        mUser.img = portrait;
        ImageUtils.loadImage(mPortrait, portrait, R.drawable.default_portrait);
    }

    @Override
    public void updateBirthday(String birthday) {
        mUser.birthday = birthday;
        mBirthday.setText(birthday);
    }

    @Override
    public void updateSex(String sex) {
        // Turns the label back into the stored code, the reverse of showData: "男" gives "1", any
        // other label "0", while the view keeps the label.
        mUser.sex = "男".equals(sex) ? "1" : "0";
        mSex.setText(sex);
    }
}
