/*
 * Connects AccountBalanceActivity's balance text and record list to its fields and sends clicks on
 * the top-up view to toChongZhiPage. unbind undoes each of these steps.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class AccountBalanceActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private AccountBalanceActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131297001;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // The activity's window decor view is the root that every view id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time if the id is absent or has another view type.
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance_value_text_view, "field 'mBalance'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.wallet_balance_list, "field 'mList'", RecyclerView.class);
    view2131297001 = Utils.findRequiredView(source, R.id.wallet_chongzhi_text_view, "method 'toChongZhiPage'");
    // A debouncing listener drops rapid repeated taps, so the top-up screen opens once per burst.
    view2131297001.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChongZhiPage();
      }
    });
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;
    target.mList = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;

    // The base class bindings are cleared after this class's own.
    super.unbind();
  }
}
