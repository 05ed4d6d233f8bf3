package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for OnTimeSelectListener of Android-PickerView (com.bigkoo.pickerview), which no
 * registry serves: given the chosen date when the picker is submitted.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
