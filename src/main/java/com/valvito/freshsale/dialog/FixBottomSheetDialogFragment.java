/*
 * A bottom sheet fragment whose dialog is a FixHeightBottomSheetDialog, so its sheet opens at
 * three quarters of the screen height.
 */
package com.valvito.freshsale.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

public class FixBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FixHeightBottomSheetDialog(getContext());
    }
}
