/*
 * Shows the cart as a list of selectable items and keeps the selection and totals in step with it.
 * Cart edits go out as RxBus events, and the local list is changed right away. initView wires the
 * list, the per-row click hooks and select-all, then asks for the minimum order price. onResume
 * reloads when the user is logged in, and showData turns the results into items that all start
 * selected. Every local change goes through refreshData, which redraws the list and recomputes the
 * totals and the checkout button from the selected items. The right menu switches between normal
 * and edit layouts.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.ICartFragmentContract;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.order.OrderConfirmActivity;
import com.valvito.freshsale.activity.presenter.CartPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResMiniOrderPrice;
import com.valvito.freshsale.item.CartGoodsItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<ICartFragmentContract.View, CartPresenter> implements ICartFragmentContract.View {

  /**
   * Only onClickRightMenu sets this; showData reads it to keep the current layout after a reload.
   */
  private boolean isEidtMode = false;
  // 选中的商品的总价格
  float totalPrice = 0f;
  // 选中的商品的总的会员价格
  float totalVipPrice = 0f;

  FastItemAdapter mAdapter;

  /**
   * Ids of the selected carts, kept alongside each item's isSelect flag; showData compares its
   * size with the result count to set select-all.
   */
  List<Long> mSelectedCarts = new ArrayList<>();

  List<ResCart> mListData;

  @BindView(R.id.cartListData) RecyclerView mList;
  @BindView(R.id.totalDesc) TextView mDesc;
  @BindView(R.id.isSelectAll) CheckBox mSelectAll;
  @BindView(R.id.jieshuanInfo) TextView mJieShuanInfo;
  @BindView(R.id.cartTotalPrice) TextView mTotalPrice;
  @BindView(R.id.huiyuanPrice) TextView mHuiYuanPrice;

  @BindView(R.id.rightMenu) TextView mRightMenu;
  @BindView(R.id.clearCart) TextView mClrearCart;
  @BindView(R.id.deleteSelectedCarts) TextView mDelete;
  @BindView(R.id.noCartPage) LinearLayout mEmptyView;
  @BindView(R.id.operationLayer) RelativeLayout mOperationLayer;
  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.backAction) ImageView mBackAction;

  private CartPresenter mPresenter;

  RxBus mRxBus;

  ResMiniOrderPrice mMiniPrice;

  public static final String IS_MAIN = "isMain";

  @Override
  public int getLayout() {
    return R.layout.fragment_cart;
  }

  boolean isMain = false;

  /**
   * Stays 0 until onGetMiniPrice arrives, so any total passes the minimum check in initTotalDesc
   * until then.
   */
  float miniPrice = 0.0f;

  @Override
  public void initView() {
    Bundle extras = getArguments();
    // Without arguments isMain stays false and the back arrow is hidden.
    if (extras != null) {
      isMain = extras.getBoolean(IS_MAIN, false);
    }

    if (isMain) {
      mBackAction.setVisibility(View.VISIBLE);
    } else {
      mBackAction.setVisibility(View.GONE);
    }

    mTitle.setText("购物车");
    mRightMenu.setVisibility(View.GONE);
    mRxBus = MyApplication.getApp().appComponent().getRxBus();

    setHasOptionsMenu(true);

    mList.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapter = new FastItemAdapter();
    mList.setAdapter(mAdapter);

    // The page starts in the normal layout before any data has arrived.
    showNormalView();

    mPresenter = getPresenter();

    // Each hook attaches to one child view of a row; onBind returns null for other holder types,
    // so those rows get no hook.
    mAdapter.withEventHook(new ClickEventHook<CartGoodsItem>() {
      @Nullable
      @Override
      public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CartGoodsItem.ViewHolder) {
          return ((CartGoodsItem.ViewHolder) viewHolder).mAddAction;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter fastAdapter, CartGoodsItem item) {
        // The amount changes locally and the event carries the new value, so the totals update
        // without waiting for a reply.
        item.cart.amount++;
        mRxBus.post(new Event.EditCartEvent("" + item.cart.id, item.cart.amount));
        refreshData();
      }
    });

    mAdapter.withEventHook(new ClickEventHook<CartGoodsItem>() {
      @Nullable
      @Override
      public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CartGoodsItem.ViewHolder) {
          return ((CartGoodsItem.ViewHolder) viewHolder).mMinusAction;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter fastAdapter, CartGoodsItem item) {

        // At amount 1 the minus button asks to delete the item instead of going to 0; nothing
        // changes unless the user confirms.
        if (item.cart.amount == 1) {
          showDeleteDialog("" + item.cart.id);
        } else {
          item.cart.amount--;
          mRxBus.post(new Event.EditCartEvent("" + item.cart.id, item.cart.amount));
          refreshData();
        }
      }
    });

    mAdapter.withEventHook(new ClickEventHook<CartGoodsItem>() {
      @Nullable
      @Override
      public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CartGoodsItem.ViewHolder) {
          return ((CartGoodsItem.ViewHolder) viewHolder).mRemoveFromCart;
        }
        return null;
      }

      @Override public void onClick(View v, int position, FastAdapter fastAdapter, CartGoodsItem item) {
        showDeleteDialog("" + item.cart.id);
      }
    });

    mAdapter.withEventHook(new ClickEventHook<CartGoodsItem>() {
      @Nullable
      @Override
      public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CartGoodsItem.ViewHolder) {
          return ((CartGoodsItem.ViewHolder) viewHolder).mSelected;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter fastAdapter, final CartGoodsItem item) {
        CheckBox box = (CheckBox) v;
        // The click has already toggled the checkbox, so its new state is copied into the item.
        item.isSelect = box.isChecked();

        List<CartGoodsItem> list = mAdapter.getAdapterItems();

        // Rebuilt from all items on each click. For example, with 3 items and 2 selected, count 2
        // ≠ 3 leaves select-all unchecked.
        mSelectedCarts.clear();
        int count = 0;
        for (CartGoodsItem re : list) {
          if (re.isSelect) {
            mSelectedCarts.add(re.cart.id);
            count++;
          }
        }

        if (count == list.size()) {
          mSelectAll.setChecked(true);
        } else {
          mSelectAll.setChecked(false);
        }

        refreshData();
      }
    });

    mAdapter.withOnClickListener(new FastAdapter.OnClickListener<CartGoodsItem>() {
      @Override
      public boolean onClick(View v, IAdapter adapter, CartGoodsItem item, int position) {
        GoodsDetailActivityCommon.startGoodsDetailActivity(getContext(), String.valueOf(item.cart.productId));
        // Returning false leaves the click unconsumed, so FastAdapter can go on with its own
        // handling.
        return false;
      }
    });

    mSelectAll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        isSelectAll(mSelectAll.isChecked());
      }
    });

    // The adapter is still empty here, so isSelectAll only sets the checkbox; items are selected
    // later, in convert.
    mSelectAll.setChecked(true);
    isSelectAll(true);

    // The minimum price is asked for once per view creation, and the answer arrives in
    // onGetMiniPrice.
    getPresenter().getMinPrice();
  }

  @Override public CartPresenter createPresenter() {
    return new CartPresenter();
  }

  @Override
  public void showData(List<ResCart> res) {
    mListData = res;

    // A null or empty result shows the empty page and posts a count event with no value.
    if (res != null && res.size() > 0) {
      if (isEidtMode) {
        showEditModeView();
      } else {
        showNormalView();
      }
      List<CartGoodsItem> list = convert(res);
      // convert has just added every id in res, so the sizes differ only if mSelectedCarts still
      // holds ids not in res. For example, 2 results plus one leftover id give 3 ≠ 2, which leaves
      // select-all unchecked.
      if (res.size() == mSelectedCarts.size()) {
        mSelectAll.setChecked(true);
      } else {
        mSelectAll.setChecked(false);
      }

      mAdapter.set(list);
      refreshData();

      // The count is the number of cart lines, not the sum of their amounts.
      mRxBus.post(new Event.CartNumEvent("" + res.size()));

    } else {
      showEmptyView();
      mRxBus.post(new Event.CartNumEvent());
    }
  }

  @Override
  public void onGetMiniPrice(ResMiniOrderPrice price) {
    mMiniPrice = price;
    // Float.valueOf throws NumberFormatException if value is not a number. The totals shown aren't
    // redrawn here, so the new minimum takes effect on the next refreshData.
    miniPrice = Float.valueOf(price.value);
  }

  @OnClick(R.id.backAction) public void backAction() {
    FragmentActivity activity = getActivity();

    // Only a CartActivity host is finished; in any other host the back arrow does nothing.
    if (activity instanceof CartActivity) {
      activity.finish();
    }
  }

  /**
   * Sums only the selected items, each as unit price × amount. The first SKU's values replace the
   * product's own when a SKU list exists, and the presale price is used once the presale has
   * started.
   */
  private void initTotalDesc(List<CartGoodsItem> list) {
    totalPrice = 0f;
    totalVipPrice = 0f;
    float goodWeight = 0f;
    int count = 0;
    for (CartGoodsItem re : list) {
      // 只统计选中的商品
      if (re.isSelect) {
        boolean isPresaleStart = DateUtils.isStartPreSale(re.cart.product.pre_time1, re.cart.product.pre_time2);

        if (re.cart.product.sku_list != null && re.cart.product.sku_list.size() > 0) {
          // Only the first SKU counts. For example, sku_price 12.5 with amount 2 adds 25.
          totalPrice += (isPresaleStart ? re.cart.product.sku_list.get(0).sku_pre_price : re.cart.product.sku_list.get(0).sku_price) * re.cart.amount;
          totalVipPrice += re.cart.product.sku_list.get(0).sku_vip_price * re.cart.amount;
          goodWeight += re.cart.product.sku_list.get(0).sku_weight * re.cart.amount;
        } else {
          totalPrice += (isPresaleStart ? re.cart.product.product_pre_price : re.cart.product.price) * re.cart.amount;
          totalVipPrice += re.cart.product.vipPrice * re.cart.amount;
          goodWeight += re.cart.product.weight * re.cart.amount;
        }
        count++;
        Logger.e("cart", " totalPrice :" + totalPrice + "totalVip : " + totalVipPrice + " goodWeight :" + goodWeight);
      }
    }

    // The sum is divided by 1000 and shown with a kg unit. For example, two items of weight 750
    // give 1500, shown as 1.5.
    goodWeight /= 1000;
    Logger.e("cart", "weight :" + goodWeight);

    mDesc.setText(String.format(getString(R.string.cart_total_weight), PriceUtils.getPriceString(goodWeight), "kg"));
    mTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(totalPrice));
    mHuiYuanPrice.setText(String.format(getString(R.string.cart_total_vip_price), PriceUtils.getPriceString(totalVipPrice)));

    // Checkout is disabled and greyed out while the total is below the minimum. A total equal to
    // the minimum passes: with 30 and 30 the test is false.
    if (totalPrice < miniPrice) {
      mJieShuanInfo.setText("满" + PriceUtils.getPriceString(miniPrice) + "元起送");
      mJieShuanInfo.setEnabled(false);
      mJieShuanInfo.setBackgroundColor(getResources().getColor(R.color.color_7a));
    } else {
      mJieShuanInfo.setText(String.format(getString(R.string.cart_total_count), String.valueOf(count)));
      mJieShuanInfo.setEnabled(true);
      mJieShuanInfo.setBackgroundColor(getResources().getColor(R.color.main_page_green_color_end));
    }
  }

  private void showDeleteDialog(final String id) {
    DialogUtils.showTwoButtonDialog(getContext(),
        getString(R.string.cart_delete_info),
        getString(R.string.cart_delete_action),
        getString(R.string.cart_delete_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            // The event is posted first; the local list is then changed without waiting for the
            // result.
            mRxBus.post(new Event.DeleteCartEvent(id));

            List<CartGoodsItem> list = mAdapter.getAdapterItems();
            if (list != null && list.size() > 0) {
              for (CartGoodsItem re : list) {
                if (String.valueOf(re.cart.id).equalsIgnoreCase(id)) {
                  // The break right after remove keeps the for-each from advancing its iterator
                  // past the change, which would throw ConcurrentModificationException.
                  list.remove(re);
                  // Boxing to Long makes this remove by value, not by index.
                  mSelectedCarts.remove(Long.valueOf(re.cart.id));
                  refreshData();
                  break;
                }
              }
            }
          }
        }
    ).show();
  }

  @OnClick(R.id.clearCart) public void clearCart(View view) {
    DialogUtils.showTwoButtonDialog(getContext(),
        getString(R.string.cart_clear_info),
        getString(R.string.cart_delete_action),
        getString(R.string.cart_delete_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            // The clear request goes out as a delete event with id "-1". The adapter and the
            // selection are emptied locally at once.
            mRxBus.post(new Event.DeleteCartEvent("-1"));

            mAdapter.clear();
            mSelectedCarts.clear();
            refreshData();
          }
        }
    ).show();
  }

  @OnClick(R.id.deleteSelectedCarts) public void deleteCarts() {
    // The selection is collected when the button is pressed, not on confirm. The count can be 0,
    // and confirming then posts an empty list.
    final List<CartGoodsItem> list = mAdapter.getAdapterItems();
    final List<CartGoodsItem> selectedItems = new ArrayList<>();
    if (list != null && list.size() > 0) {
      final ArrayList<String> selectedCarts = new ArrayList<>();
      int count = 0;

      for (CartGoodsItem re : list) {
        if (re.isSelect) {
          selectedCarts.add("" + re.cart.id);
          selectedItems.add(re);
          count++;
        }
      }

      DialogUtils.showTwoButtonDialog(getContext(),
          String.format(getString(R.string.cart_delete_carts_info), count),
          getString(R.string.cart_delete_action),
          getString(R.string.cart_delete_cancel),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

              mRxBus.post(new Event.DeleteCartsEvent(selectedCarts));

              // Removes exactly the items collected above, then drops their ids from the
              // selection.
              list.removeAll(selectedItems);
              for (CartGoodsItem re : selectedItems) {
                mSelectedCarts.remove(Long.valueOf(re.cart.id));
              }
              refreshData();
            }
          }
      ).show();
    }
  }

  @OnClick(R.id.jieshuanInfo) public void goToConfirmOrderPage() {
    ArrayList<ResCart> list = new ArrayList<>();
    List<CartGoodsItem> listAll = mAdapter.getAdapterItems();
    List<ResCart> preSaleList = new ArrayList<>();
    boolean preSaleFlag = false;
    for (CartGoodsItem re : listAll) {
      if (re.isSelect) {
        list.add(re.cart);
        if (DateUtils.isStartPreSale(re.cart.product.pre_time1, re.cart.product.pre_time2)) {
          preSaleFlag = true;
          preSaleList.add(re.cart);
        }
      }
    }

    // Items whose presale has started must be ordered on their own. With 3 selected and 1 such
    // item, 1 < 3 shows the toast; with all 3 such items the order goes ahead. An empty selection
    // never sets the flag, so it falls through to the next check.
    if (preSaleFlag && preSaleList.size() < list.size()) {
      ToastHelper.show("有预售商品，需要单独下订单。");
    } else if (list.size() == 0) {
      ToastHelper.show("请至少选择一个商品");
    } else {
      // The totals come from the last initTotalDesc, which matches this selection because every
      // selection change here calls refreshData.
      OrderConfirmActivity.startOrderConfirmActivity(getContext(), list, totalPrice, totalVipPrice);
    }
  }

  @OnClick(R.id.toMainPage)
  public void goToHomePage() {
    // MainActivity opens its home tab. CartActivity goes back to the home screen below it, which
    // opens the home tab on the new intent.
    FragmentActivity activity = getActivity();
    if (activity instanceof MainActivity) {
      ((MainActivity) activity).openTab(0);
    } else if (activity != null) {
      // CLEAR_TOP with SINGLE_TOP finishes the activities above the existing MainActivity and
      // hands it the intent instead of creating a new instance.
      activity.startActivity(new Intent(activity, MainActivity.class)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
  }

  public void isSelectAll(boolean select) {
    List<CartGoodsItem> list = mAdapter.getAdapterItems();

    // An empty list returns early and leaves mSelectedCarts as it was; select false otherwise
    // leaves it empty.
    if (list != null && list.size() > 0) {
      mSelectedCarts.clear();

      for (CartGoodsItem re : list) {
        re.isSelect = select;
        if (select) {
          mSelectedCarts.add(re.cart.id);
        }
      }

      refreshData();
    }
  }

  public void showNormalView() {
    mDelete.setVisibility(View.GONE);
    mClrearCart.setVisibility(View.GONE);

    mJieShuanInfo.setVisibility(View.VISIBLE);
    mTotalPrice.setVisibility(View.VISIBLE);
    mHuiYuanPrice.setVisibility(View.VISIBLE);

    mEmptyView.setVisibility(View.GONE);
    mDesc.setVisibility(View.VISIBLE);
    mList.setVisibility(View.VISIBLE);
    mRightMenu.setVisibility(View.VISIBLE);
    mOperationLayer.setVisibility(View.VISIBLE);

    // The menu text also holds the mode: onClickRightMenu reads it to decide which way to switch.
    mRightMenu.setText(R.string.edit_action);
  }

  public void showEditModeView() {
    mDesc.setVisibility(View.VISIBLE);
    mList.setVisibility(View.VISIBLE);
    mOperationLayer.setVisibility(View.VISIBLE);
    mDelete.setVisibility(View.VISIBLE);
    mClrearCart.setVisibility(View.VISIBLE);
    mRightMenu.setVisibility(View.VISIBLE);

    mJieShuanInfo.setVisibility(View.GONE);
    mTotalPrice.setVisibility(View.GONE);
    mHuiYuanPrice.setVisibility(View.GONE);

    mEmptyView.setVisibility(View.GONE);
    mRightMenu.setText(R.string.complete_action);
  }

  public void showEmptyView() {
    mDesc.setVisibility(View.GONE);
    mList.setVisibility(View.GONE);
    mOperationLayer.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.VISIBLE);
    mRightMenu.setVisibility(View.GONE);
  }

  @OnClick(R.id.rightMenu) public void onClickRightMenu(View v) {

    // The text is matched against the two action strings; any other text changes nothing.
    String title = mRightMenu.getText().toString();
    if (title.equalsIgnoreCase(getResources().getString(R.string.edit_action))) {
      isEidtMode = true;
      showEditModeView();
    } else if (title.equalsIgnoreCase(getResources().getString(R.string.complete_action))) {
      isEidtMode = false;
      showNormalView();
    }
  }

  public void loadData() {
    // mPresenter is set in initView, so calls made before that are ignored; the results come back
    // through showData.
    if (mPresenter != null) {
      Logger.e("cart", "cartFragment loadData");
      mPresenter.loadData();
    }
  }

  private List<CartGoodsItem> convert(List<ResCart> res) {
    List<CartGoodsItem> result = new ArrayList<>();

    for (ResCart cart : res) {
      CartGoodsItem item = new CartGoodsItem();
      item.cart = cart;

      item.isSelect = true;
      // The contains check keeps an id from being added twice when the same carts are loaded
      // again.
      if (item.isSelect && !mSelectedCarts.contains(cart.id)) {
        mSelectedCarts.add(cart.id);
      }

      result.add(item);
    }

    if (mSelectedCarts.size() == 0) {
      result.get(0).isSelect = true;
      mSelectedCarts.add(result.get(0).cart.id);
    }

    return result;
  }

  private boolean initIsSelectedValue(ResCart cart) {
    // 如果还没初始化过选中的商品的数据的话就全部选中
    if (mSelectedCarts.size() == 0) {
      return true;
    } else {
      return mSelectedCarts.contains(cart.id);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // When the user is not logged in, no reload happens and the current list stays.
    if (Utils.isLogin(getContext())) {
      Logger.e("cart", "cartFragment onResume");
      loadData();
    }

    // Selects every current item before the reload returns. isEidtMode keeps its value, so the
    // next showData can switch back to the edit layout.
    isSelectAll(true);
    showNormalView();
  }

  private void refreshData() {
    // The list is redrawn first, then the totals are recomputed from the same items.
    mAdapter.notifyAdapterDataSetChanged();
    initTotalDesc(mAdapter.getAdapterItems());
  }
}
