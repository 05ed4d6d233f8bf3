/*
 * Shows a dialog titled 选择时间 whose only content is a TimePicker in 24-hour view; touching outside
 * the dialog cancels it.
 */
package com.valvito.freshsale.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * 选择时间弹框：24 小时制的时间选择
 */
public class TimerPickerDialog extends Dialog {

    public TimerPickerDialog(Context context) {
        super(context);
        setTitle("选择时间");
        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        setContentView(picker);
        setCanceledOnTouchOutside(true);
    }
}
