package com.valvito.freshsale.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IModifyUserNameContract;
import com.valvito.freshsale.activity.presenter.ModifyUserNamePresenter;
import com.valvito.freshsale.http.response.ResUser;

/**
 * Edits the current user's nickname and returns it to the caller. The starter puts the user into
 * the intent, and initView shows the current name. The save menu item calls saveName, which asks
 * the presenter to change the name on the server. The presenter then calls onResultFinish, which
 * updates the locally stored user and finishes with the new name as the result.
 */
public class ModifyUserNameActivity extends BaseMvpWithTitleActivity<IModifyUserNameContract.View, ModifyUserNamePresenter> implements IModifyUserNameContract.View {

    @BindView(R.id.modifyUserNameEdit)
    EditText mUserName;

    private ResUser mUser;

    /**
     * The caller receives the new name under "name" in onActivityResult for requestCode.
     */
    public static void startModifyUserNameActivityForResult(Activity activity, ResUser user, int requestCode) {
        Intent intent = new Intent(activity, ModifyUserNameActivity.class);
        intent.putExtra("user", user);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mUser = (ResUser) intent.getSerializableExtra("user");
            mUserName.setText(mUser.name);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_modify_username;
    }

    @Override
    public String getTitleName() {
        return "修改昵称";
    }

    @NonNull
    @Override
    public ModifyUserNamePresenter createPresenter() {
        return new ModifyUserNamePresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps only this screen's save item, dropping any items added earlier.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_address_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_address_edit_save) {
            saveName();
        }
        // Always delegates, so other items, such as the title bar's home action, still reach the
        // base class.
        return super.onOptionsItemSelected(item);
    }

    private void saveName() {
        String name = mUserName.getText().toString();
        // Empty input or a name equal to the current one ignoring case sends no request, so "Tom"
        // to "tom" is treated as unchanged.
        if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase(mUser.name)) {
            // The numeric id is turned into a string by concatenation with "".
            getPresenter().modifyUserName("" + mUser.id, name);
        }
    }

    @Override
    public void onResultFinish(String name) {
        // Local data is updated before finishing so screens reading the stored user see the new
        // name.
        getPresenter().updateLocalData(mUser, name);
        Intent result = new Intent();
        result.putExtra("name", name);
        setResult(RESULT_OK, result);
        finish();
    }
}
