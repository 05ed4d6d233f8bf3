/*
 * Shows a bottom sheet with three text options whose meaning depends on an action code passed in
 * the arguments. showItemSelectDialog stores the labels and the code; onCreateView binds the
 * views, and initView sets labels and listeners, fetching an RxBus only for TAKE_SEX. Depending on
 * the code, item0 and item1 then take a photo, open the image picker, post the tapped sex label,
 * or start a phone call or Utils.callQQ, while item2 only dismisses. Any click on the three items
 * closes the sheet.
 */
package com.valvito.freshsale.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.upload.CameraFileHelper;
import com.valvito.freshsale.upload.PermissionHelper;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;

import timber.log.Timber;

public class ThreeItemSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener{

    @BindView(R.id.item0)
    TextView mItem0;

    @BindView(R.id.item1)
    TextView mItem1;

    @BindView(R.id.item2)
    TextView mItem2;

    /**
     * Holds the labels from the arguments; it needs at least three entries because initView reads
     * indexes 0 to 2.
     */
    String[] mItems;

    /**
     * These codes select what item0 and item1 do in onClick; any other code, including the -1
     * default when none is stored, makes both items only dismiss.
     */
    public static final int TAKE_PICTURE = 1;

    public static final int TAKE_SEX = 2;

    public static final int SERVICE = 3;

    int action;

    /**
     * The array order maps to item0, item1 and item2, and it must hold three or more labels.
     */
    public static void showItemSelectDialog(FragmentManager manager, String[] data, int action) {

        ThreeItemSelectDialog instance = new ThreeItemSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("data", data);
        bundle.putInt("action", action);
        instance.setArguments(bundle);
        instance.show(manager, "time");
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_three_item, container);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        action = bundle.getInt("action", -1);
        if (action == TAKE_SEX) {
            // mRxBus is set only for TAKE_SEX, and onClick reads it only under that same code.
            mRxBus =  MyApplication.getApp().appComponent().getRxBus();
        }
        mItems = bundle.getStringArray("data");
        mItem0.setOnClickListener(this);
        mItem1.setOnClickListener(this);
        mItem2.setOnClickListener(this);
        mItem0.setText(mItems[0]);
        mItem1.setText(mItems[1]);
        mItem2.setText(mItems[2]);
    }

    RxBus mRxBus;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item0:
                if (action == TAKE_SEX) {
                    // The posted value is the tapped view's own label, so the strings passed in
                    // are the values sent.
                    String sex = ((TextView) v).getText().toString();
                    mRxBus.post(new Event.ModifySexEvent(sex));
                } else if (action == TAKE_PICTURE) {
                    CameraFileHelper.startCamera(4, getActivity());
                } else if (action == SERVICE) {
                    callPhone(getContext());
                }
                dismiss();
                break;

            case R.id.item1:
                if (action == TAKE_SEX) {
                    String sex = ((TextView) v).getText().toString();
                    mRxBus.post(new Event.ModifySexEvent(sex));
                } else if (action == TAKE_PICTURE) {
                    startAmblum(getActivity());
                } else if (action == SERVICE) {
                    Utils.callQQ(getContext());
                }
                dismiss();
                break;

            case R.id.item2:
                dismiss();
                break;

            default:
                break;
        }
    }




    /**
     * From API level M on, CALL_PHONE is checked first; if it is missing, it is only requested
     * with code 3 and no call is made on that tap.
     */
    private void callPhone(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FragmentActivity activity = getActivity();
            Timber.d("startCamera permission =" +
                      PermissionHelper.isPermissionGranted(activity, Manifest.permission.CALL_PHONE));
            if (!PermissionHelper.isPermissionGranted(activity, Manifest.permission.CALL_PHONE)) {
                PermissionHelper.requestPermission(activity, Manifest.permission.CALL_PHONE, 3);
            } else {
                Utils.doCallPhone(context);
            }
        }  else {
            Utils.doCallPhone(context);
        }
    }

    private void startAmblum(Activity activity){
        if (PermissionHelper.isStoragePermissionGranted(activity)) {
            ToastHelper.show(R.string.multi_upload_hint);
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");//选择图片
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 111);
        } else {
            PermissionHelper.requestStoragePermission(activity);
        }
    }


}
