/*
 * Static helpers that build the app's Android dialogs: confirmations, picture-source and sex
 * choices, contact options, date and time pickers, alerts, a loading view, a notice and a
 * pickup-station order confirmation. Some methods only build and return the dialog for the caller
 * to show: showTwoButtonDialog, the three list dialogs, showBirthdayDialog and getLoadingDialog.
 * The others call show themselves before returning. Choices reach the caller through
 * DialogCallback, a DialogInterface.OnClickListener or OrderConfirmActivity.OnCommitOrder. The
 * private helpers at the bottom start the phone, chat and file-picker activities that the list
 * dialogs launch.
 */
package com.valvito.freshsale.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.order.OrderConfirmActivity;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResDict;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.upload.CameraFileHelper;
import com.valvito.freshsale.upload.PermissionHelper;
import com.valvito.freshsale.view.TimerPickerDialog;

import java.util.List;

public class DialogUtils {


    /**
     * Single-method callback through which a dialog hands back the value the user chose;
     * showChooseSexDialog uses it with a String.
     */
    public interface DialogCallback<T>{
        void onResult(T result);
    }


    /**
     * Builds the dialog without showing it. leftText labels the positive button, which runs
     * onClickListener. rightText labels the negative button, which has no listener and only closes
     * the dialog.
     */
    public static Dialog showTwoButtonDialog(Context context, String content, String leftText, String rightText, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content)
                .setNegativeButton(rightText, null)
                .setPositiveButton(leftText, onClickListener);

        return builder.create();
    }

    /**
     * 选择照片
     *
     * @param activity
     * @return
     */
    public static Dialog showChoosePictureDialog(final Activity activity) {
        // Item positions drive the click handler below: index 0 starts the camera helper, 1 opens
        // the file picker and 2 only dismisses, so reordering this array changes which action each
        // label runs.
        String[] items = new String[]{"拍照", "相册", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Item 0 starts pre-checked. A tap fires this listener at once, so there is no OK button
        // and each case dismisses the dialog itself.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        CameraFileHelper.startCamera(4, activity);
                        dialog.dismiss();
                        break;

                    case 1:
                        // Without storage permission startAmblum only requests it and opens
                        // nothing, so the user must pick again after granting.
                        startAmblum(activity);
                        dialog.dismiss();
                        break;

                    case 2:
                        dialog.dismiss();
                        break;

                    default:

                        break;
                }
            }
        });

        return builder.create();
    }

    /**
     * 选择性别
     *
     * @param context
     * @return 结果要用户自己处理 （0：女 1 ：男）
     */
    public static Dialog showChooseSexDialog(Context context, DialogCallback<String> callback) {
        // The label order fixes the codes the listener reports: position 0 sends "1" and position
        // 1 sends "0", so swapping these labels swaps the stored values.
        String[] items = new String[]{"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // callback may be null; the tap then only closes the dialog through the
                        // dismiss after the switch.
                        if(callback != null){
                            callback.onResult("1");
                        }
                        break;
                    case 1:
                        if(callback != null){
                            callback.onResult("0");
                        }
                        break;
                }
                // Sits outside the switch so the dialog closes after either choice.
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Builds the dialog without showing it. Position 0 dials a fixed number, position 1 opens a
     * chat with a fixed account, and position 2 only closes the dialog.
     */
    public static Dialog showContactSurviceDialog(final Context context) {
        String[] items = new String[]{"拔打电话", "客服QQ", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        callPhone(context, "13800000000");
                        break;

                    case 1:
                        callQQ(context, "100000000");
                        break;

                    case 2:
                        dialog.dismiss();
                        break;

                    default:

                        break;
                }
                // Runs for every position, so the dialog closes after the phone or chat activity
                // has been started.
                dialog.dismiss();
            }
        });

        return builder.create();

    }

    /**
     * 配送时间
     *
     * @param context
     * @param list
     * @return
     */
    public static Dialog showSendTimeSelectDialog(Context context, List<ResDict> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_deliver_time, null);
        RadioGroup group = layout.findViewById(R.id.daySelectLayer);
        RadioButton today = layout.findViewById(R.id.dialog_deliver_today);
        RadioButton tomorrow = layout.findViewById(R.id.dialog_deliver_tomorrow);
        RadioButton afterToday = layout.findViewById(R.id.dialog_deliver_after_tomorrow);
        RadioButton afterTomorrow = layout.findViewById(R.id.dialog_deliver_after_after_tomorrow);
        RecyclerView gridView = layout.findViewById(R.id.dialog_deliver_time);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });



        AlertDialog dialog = builder.create();
        // Unlike most builders in this class, this one shows the dialog before returning it.
        dialog.show();

        return dialog;
    }

    /**
     * 选择时间
     *
     * @param context
     * @param listener
     * @return
     */
    public static TimePickerView showBirthdayDialog(Context context, OnTimeSelectListener listener) {
        // Builds a dialog-style picker but does not show it. The caller must call show(), and the
        // chosen date arrives through listener.
        return new TimePickerBuilder(context, listener).isDialog(true)
                .setCancelText("取消")
                .setSubmitText("确定")
                .build();
    }


    /**
     * 选择时间弹框
     *
     * @param context
     * @return
     */
    public static TimerPickerDialog showStatisticTimeDialog(Context context) {
        // Shows the dialog at once and returns it so the caller can attach listeners or dismiss it
        // later.
        TimerPickerDialog dialog = new TimerPickerDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * 显示提示框，提示框后面没有相关联的事件
     *
     * @param context
     * @param message
     */

    public static void showAlert(Context context, String message) {
        // Delegates with a null dismiss listener, so closing the alert triggers nothing.
        showAlert(context, message, null);
    }

    public static void showAlert(Context context, String message, DialogInterface.OnDismissListener onDismissListener) {
        // onDismissListener runs however the alert closes, whether by the button, back press or an
        // outside tap, not only on the button.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.submit_action, null)
                .setOnDismissListener(onDismissListener)
                .show();
    }

    /**
     * Returns the dialog without showing it and leaves cancelable at its default, so back press
     * can close it unless the caller changes that.
     */
    public static AlertDialog getLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.loading_view);
        final AlertDialog dialog = builder.create();

        return dialog;
    }


    /**
     * Shows a custom-layout notice that closes either through its okBtn or a tap outside.
     */
    public static void showJifenDialog(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jifen, null);

        TextView okButton = view.findViewById(R.id.okBtn);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        // Declared final so the click listener below can reach it; the listener is attached after
        // create() because the dialog must exist before it can be dismissed.
        final Dialog dialog = builder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 自提模式下提交订单时的弹框
     * @param context
     * @param station
     * @param callback
     */

    public static void showZiTiOrderConfirmDialog(Context context, ResSelfGet station, final OrderConfirmActivity.OnCommitOrder callback){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_station_order, null);

        TextView ziTiName = view.findViewById(R.id.ziTiName);
        TextView ziTiDistance = view.findViewById(R.id.ziTiDistance);
        TextView ziTiAddr = view.findViewById(R.id.ziTiAddr);

        ImageView closeAction = view.findViewById(R.id.closeAction);

        TextView commitBtn = view.findViewById(R.id.commit);

        // station must be non-null. Its name and detail are set as given, and the distance text
        // comes from Utils.getDistance applied to station.far.
        ziTiAddr.setText(station.station_detail);
        ziTiName.setText(station.station_name);
        ziTiDistance.setText(Utils.getDistance(station.far));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final Dialog dialog = builder.create();


        closeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is told about the commit before the dialog closes. With a null
                // callback, commit only closes the dialog, like closeAction.
                if(callback != null){
                    callback.onCommitOrderClick();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// private /////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    private static void callPhone(Context context, String phone) {
        // ACTION_CALL places the call with no confirmation step and needs the CALL_PHONE runtime
        // permission; without it startActivity throws SecurityException. The tel: URI carries the
        // number unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 跳转到qq聊天页面
     *
     * @param context
     * @param qq
     */
    private static void callQQ(Context context, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;//uin是发送过去的qq号码
        // If no installed app handles this URI scheme, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startAmblum(Activity activity) {
        // With permission granted, this shows a hint and opens a multi-select file picker. The
        // result returns to the activity's onActivityResult with request code 111, so the handler
        // there must check that same code.
        if (PermissionHelper.isStoragePermissionGranted(activity)) {
            ToastHelper.show(R.string.multi_upload_hint);

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 111);
        } else {
            PermissionHelper.requestStoragePermission(activity);
        }
    }
}
