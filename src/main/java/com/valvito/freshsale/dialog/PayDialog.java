/*
 * A bottom sheet that takes a payment password from an on-screen keypad and hands it to a
 * PayPassView.OnPayClickListener. Key presses go into a PayEditText by position: value keys
 * append, one key deletes and one confirms. The edit text's own input-finished callback confirms
 * in the same way. Each confirmation passes the current text to the listener, if there is one, and
 * dismisses the sheet.
 */
package com.valvito.freshsale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valvito.freshsale.Constants;
import com.valvito.freshsale.R;
import com.valvito.freshsale.view.Keyboard;
import com.valvito.freshsale.view.PayEditText;
import com.valvito.freshsale.view.PayPassView;

/**
 * app支付
 */

public class PayDialog extends BottomSheetDialogFragment {
    private PayEditText payEditText;
    private Keyboard keyboard;
    /**
     * Null when the fragment came from the no-argument constructor, so every call checks it first.
     */
    PayPassView.OnPayClickListener mListener;
    private Context mContext;

    /**
     * The listener is kept only in this field, not in the fragment arguments.
     */
    public PayDialog(PayPassView.OnPayClickListener listener) {
        mListener = listener;
    }

    /**
     * Used by the framework to re-create the dialog after a rotation or a process restore; the
     * re-created dialog has no listener.
     */
    public PayDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//此处没有标题
        final View view = inflater.inflate(R.layout.view_paypass_layout, container);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        payEditText = rootView.findViewById(R.id.payEditPwd);
        keyboard = rootView.findViewById(R.id.KeyboardView_pay);
        // The position checks below treat index 9 as delete and 11 as confirm, so the order of
        // Constants.KEY must match that layout.
        keyboard.setKeyboardKeys(Constants.KEY);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 append their value. Position 9 removes the last character,
                // position 11 confirms, and any higher position is ignored.
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 9) {
                    payEditText.remove();
                } else if (position == 11) {
                    if (mListener!=null)
                    {
                        mListener.onPassFinish(payEditText.getText());
                    }
                    dismiss();
                }
            }
        });
        // Fires when the edit text reports complete input. It sends getText() rather than the psd
        // argument and then dismisses, just like the confirm key.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psd) {


                if (mListener!=null)
                {
                    mListener.onPassFinish(payEditText.getText());
                }
                dismiss();

            }
        });

    }

}
