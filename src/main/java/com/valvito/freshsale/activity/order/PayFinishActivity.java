/*
 * Shows the end of a payment, either for an order or for a recharge, as chosen by the isRecharge
 * extra. The check-order link is visible only for order payments. goToOrderList opens the order's
 * detail screen for orders and the account balance screen for recharges. The completion button
 * only closes this screen.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.activity.me.AccountBalanceActivity;

public class PayFinishActivity extends BaseActivity {

    @BindView(R.id.backTocheckOrder) TextView mBackCheckOrder;

    private String orderId;
    private boolean isRecharge;

    /**
     * Passes the order id and the recharge flag as extras, and initView reads them back under the
     * same keys.
     */
    public static void showPaySuccessActivity(Context context, String orderId, boolean isRecharge) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isRecharge", isRecharge);
        context.startActivity(intent);
    }

    @Override public int getLayout() {
        return R.layout.activity_pay_finish;
    }

    @Override public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            isRecharge = intent.getBooleanExtra("isRecharge", false);
        }
        // With no intent or no extra, isRecharge stays false and the check-order link is shown.
        if (!isRecharge) {
            mBackCheckOrder.setVisibility(View.VISIBLE);
        } else {
            mBackCheckOrder.setVisibility(View.GONE);
        }
    }

    @Override public String getTitleName() {
        return "支付完成";
    }

    @OnClick(R.id.payCompleteAction)
    public void payFinish() {
        finish();
    }

    @OnClick(R.id.backTocheckOrder)
    public void backToOrderList() {
        // The next screen is started first, and finish() then removes this one, so going back from
        // that screen skips this one.
        goToOrderList();
        finish();
    }

    private void goToOrderList() {
        if (!isRecharge) {
            OrderDetailActivity.startOrderDetailActivity(this, orderId);
        } else {
            AccountBalanceActivity.startAccountBalanceActivity(this, -1.0);
        }
    }

}
