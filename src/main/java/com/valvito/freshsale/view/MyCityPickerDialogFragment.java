/*
 * Shows the cities as an AlertDialog list and turns each outcome into a call on the OnPickListener
 * given to newInstance: a tapped row gives onPick, 定位 gives onLocate, and 取消 or any other cancel
 * of the dialog gives onCancel.
 */
package com.valvito.freshsale.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.adapter.InnerListener;
import com.valvito.freshsale.adapter.OnPickListener;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.model.City;

import java.util.List;

import javax.inject.Inject;

/**
 * 城市选择: a list of the given cities plus 定位 and 取消. Its rows report through InnerListener,
 * which hands the choice on to the host's OnPickListener.
 */
public class MyCityPickerDialogFragment extends DialogFragment implements InnerListener {

    @Inject
    AppDataBase mDb;

    private List<City> mCities;
    private OnPickListener mOnPickListener;

    public static MyCityPickerDialogFragment newInstance(List<City> cities, OnPickListener listener) {
        MyCityPickerDialogFragment fragment = new MyCityPickerDialogFragment();
        fragment.mCities = cities;
        fragment.mOnPickListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger sets mDb here, before onCreateDialog runs.
        MyApplication.getApp().appComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // names keeps mCities' order, so the tapped position which picks the matching City.
        String[] names = new String[mCities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCities.get(i).name;
        }
        // The list row's position goes on as onPick's type. Tapping a row or the 定位 button closes
        // the AlertDialog on its own without cancelling it, so onCancel is not called for them.
        return new AlertDialog.Builder(getContext())
                .setTitle("选择城市")
                .setItems(names, (dialog, which) -> dismiss(which, mCities.get(which)))
                .setNeutralButton("定位", (dialog, which) -> locate())
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // mOnPickListener must be non-null, as newInstance sets it.
        mOnPickListener.onCancel();
    }

    @Override
    public void dismiss(int type, City city) {
        dismiss();
        mOnPickListener.onPick(type, city);
    }

    @Override
    public void locate() {
        mOnPickListener.onLocate();
    }
}
