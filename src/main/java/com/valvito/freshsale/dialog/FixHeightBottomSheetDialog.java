/*
 * A bottom sheet dialog that fixes its sheet at three quarters of the screen height. Both View
 * overloads of setContentView record the content view. After the base class has started, onStart
 * uses that view's parent, the sheet that BottomSheetBehavior.from looks up. It sets the sheet's
 * peek height and layout height to 75% of the screen and anchors it at the top, centered
 * horizontally.
 */
package com.valvito.freshsale.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.freshsale.utils.Logger;
import com.mob.tools.utils.ResHelper;

public class FixHeightBottomSheetDialog extends BottomSheetDialog {
    /**
     * Set only by the two overridden setContentView overloads.
     */
    private View mContentView;

    public FixHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
    }
    public FixHeightBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fixHeight();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        mContentView = view;
    }

    private void fixHeight() {
        // Without a recorded content view there is no sheet to resize, so nothing changes.
        if (mContentView == null) return;
        View parent = ((View) mContentView.getParent());
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with unspecified size for both dimensions gives the content's natural height,
        // which is used only in the log line.
        mContentView.measure(0, 0);
        // Truncated to int, so a 1920 px screen gives 1440 px, and 1921 px gives 1440 as well.
        final int peakHeight = (int) (ResHelper.getScreenHeight(getContext()) * 0.75);
        Logger.e("bottomSheet", " height :" + mContentView.getMeasuredHeight() + "screenHeight" + ResHelper.getScreenHeight(getContext()) + "h:" + peakHeight);
        behavior.setPeekHeight(peakHeight);
        // The cast relies on the sheet sitting in a CoordinatorLayout, which BottomSheetBehavior
        // also needs. The new height takes effect once the params are set back on the parent.
        CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) ((View) mContentView.getParent()).getLayoutParams());
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.height = peakHeight;
        parent.setLayoutParams(params);
    }
}
