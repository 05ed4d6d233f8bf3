/*
 * Shows one tab's order list. On every resume, loadData asks the presenter for orders filtered by
 * this fragment's tab position, and showData wraps each returned ResOrderDetail in an OrderItem
 * for a FastItemAdapter. Taps on a row's buttons lead, by the order's order_status and is_comment,
 * to commenting, paying, confirming receipt, cancelling or deleting through the presenter. When
 * the presenter reports operation type 1, the fragment posts an OrderStatusChangedEvent on the
 * shared RxBus, and every fragment subscribed to it reloads its list, so all tabs refresh
 * together. On the all-orders tab, showData also switches the hosting activity between its order
 * layer and its empty layer.
 */
package com.valvito.freshsale.activity.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IOrderFragmentContract;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.main.fragment.BaseFragment;
import com.valvito.freshsale.activity.presenter.OrderFragmentPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.item.OrderItem;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * View half of IOrderFragmentContract. showData, onOperateOrderSuccess and showLoginPage are its
 * callbacks, while loadData and the click hooks drive the presenter returned by getPresenter().
 */
public class OrderFragment extends BaseFragment<IOrderFragmentContract.View, OrderFragmentPresenter>
        implements IOrderFragmentContract.View {

    @BindView(R.id.order_list) RecyclerView    mList;

    /**
     * Created in initView together with its three event hooks. showData replaces its whole item
     * set on each load.
     */
    FastItemAdapter<OrderItem> mAdater;
    /**
     * Orders last shown. initView sets it from the "data" argument, which is null when the
     * one-argument factory was used, and each showData result replaces it.
     */
    ArrayList<ResOrderDetail> mData;
    /**
     * One of OrderListActivity's tab constants, read from the "position" argument. loadData uses
     * it to pick the order-list type, and showData compares it with ALL_TAB_POSITION.
     */
    int tabPosition;
    /**
     * Application-wide bus taken from the app component. It is used both to post and to receive
     * OrderStatusChangedEvent.
     */
    RxBus mRxBus;
    /**
     * Holds the bus subscription so onDestroy can end it. After dispose() it also disposes
     * anything added later.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Stores the orders as a Serializable under "data" and the tab under "position". ArrayList is
     * used because putSerializable needs a Serializable type, which List does not guarantee.
     */
    public static OrderFragment getOrderFragment(ArrayList<ResOrderDetail> data, int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", tabPosition);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Variant without preloaded orders, used by OrderListActivity for every tab. mData stays null
     * until the first showData.
     */
    public static OrderFragment getOrderFragment(int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", tabPosition);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Only operation type 1 is handled: it posts an OrderStatusChangedEvent, which makes this tab
     * and every other subscribed tab run loadData again. Other types do nothing.
     */
    @Override
    public void onOperateOrderSuccess(int operateType, boolean success) {
        switch (operateType) {
            case 1:
                mRxBus.post(new Event.OrderStatusChangedEvent());
                break;
        }
    }

    /**
     * The cast works only if the presenter hands over an ArrayList or null; any other List type
     * throws ClassCastException. A null or empty result clears the list and, on tab 0, shows the
     * activity's empty layer.
     */
    @Override
    public void showData(List<ResOrderDetail> result) {
        mData = (ArrayList<ResOrderDetail>)result;
        // Null when the fragment is no longer attached. Both branches check for that before
        // calling into the activity.
        OrderListActivity activity = (OrderListActivity) getActivity();
        if (result != null && result.size() > 0) {
            if (tabPosition == OrderListActivity.ALL_TAB_POSITION && activity != null) {
                activity.showOrder();
            }
            // Clear followed by set replaces the whole list. convert keeps the order, so three
            // orders become three OrderItems in the same sequence.
            mAdater.clear();
            mAdater.set(convert(mData));
            mAdater.notifyAdapterDataSetChanged();
        } else {
            mAdater.clear();
            if (tabPosition == OrderListActivity.ALL_TAB_POSITION && activity != null) {
                activity.showEmpty();
            }
        }
    }

    /**
     * Order matters here: mRxBus must be fetched before subscribeOrderStatusChangeEvent reads it,
     * and the adapter must exist before hooks are added. Each hook's onBind picks one child view
     * of OrderItem.ViewHolder, and its onClick fires only for taps on that view. The row-level
     * listener at the end handles taps elsewhere on the row.
     */
    @Override public void initView() {
        Bundle bundle = getArguments();
        mRxBus = MyApplication.getApp().appComponent().getRxBus();
        subscribeOrderStatusChangeEvent();
        if (bundle != null) {
            mData = (ArrayList<ResOrderDetail>)bundle.getSerializable("data");
            tabPosition = bundle.getInt("position");
            // A RecyclerView lays out nothing without a layout manager. LinearLayoutManager gives
            // a vertical list.
            mList.setLayoutManager(new LinearLayoutManager(getContext()));

            mAdater = new FastItemAdapter<>();
            mList.setAdapter(mAdater);
            // Hook on mOrderOperation. Status 21 with is_comment 0 opens the comment screen.
            // Status 21 already commented, or status 30, 31, 32, 41 or 42, asks to delete. Status
            // 20 calls confirmReceiveOrder, and status 10 opens the pay-method screen. Any other
            // status does nothing.
            mAdater.withEventHook(new ClickEventHook<OrderItem>() {
                @Override
                public void onClick(View v, int position, FastAdapter fastAdapter, OrderItem item) {
                    if (item.orderDetail.is_comment == 0 && item.orderDetail.order_status == 21) {
                        OrderCommentActivity.startOrderCommentActivity(getContext(), item
                                .orderDetail.id + "");
                    } else if (item.orderDetail.order_status == 21
                            || item.orderDetail.order_status == 30
                            || item.orderDetail.order_status == 31
                            || item.orderDetail.order_status == 32
                            || item.orderDetail.order_status == 41
                            || item.orderDetail.order_status == 42) {
                        DialogUtils
                                .showTwoButtonDialog(getContext(), "确定要删除此订单吗？",
                                                     "确定", "取消",
                                                     new DialogInterface.OnClickListener() {
                                                         public void onClick(
                                                                 DialogInterface dialog, int which) {
                                                             getPresenter().deleteOrder(
                                                                     String.valueOf(
                                                                             item.orderDetail.id));
                                                         }
                                                     }).show();
                    } else {
                        if (item.orderDetail.order_status == 20) {
                            // Status 20 confirms receipt at once, with no dialog.
                            getPresenter().confirmReceiveOrder(
                                    String.valueOf(item.orderDetail.id));
                        } else if (item.orderDetail.order_status == 10) {
                            // Status 10 passes the order id and total_amount on to the pay-method
                            // screen.
                            PayMethodActivity.startPayMethodActivity(OrderFragment.this.getActivity(), item
                                    .orderDetail.id + "", item.orderDetail.total_amount, false);
                        }
                    }
                }

                @Nullable
                @Override
                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof OrderItem.ViewHolder) {
                        return ((OrderItem.ViewHolder)viewHolder).mOrderOperation;
                    }
                    return null;
                }
            });
            // Hook on mOrderOtherOperation. It offers cancellation whatever the order status, and
            // cancelOrder receives the id as a String once the dialog's listener runs.
            mAdater.withEventHook(new ClickEventHook<OrderItem>() {
                @Override
                public void onClick(View v, int position, FastAdapter fastAdapter, OrderItem item) {
                    DialogUtils
                            .showTwoButtonDialog(getContext(), "确定要取消此订单吗？",
                                                 "确定", "取消",
                                                 new DialogInterface.OnClickListener() {
                                                     public void onClick(
                                                             DialogInterface dialog, int which) {
                                                         getPresenter()
                                                                 .cancelOrder(String
                                                                                      .valueOf(item.orderDetail.id));
                                                     }
                                                 }).show();
                }

                @Nullable
                @Override
                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof OrderItem.ViewHolder) {
                        return ((OrderItem.ViewHolder)viewHolder).mOrderOtherOperation;
                    }
                    return null;
                }
            });
            // Hook on mDeleteICon. It offers deletion only for statuses 21, 30, 31 and 32,
            // regardless of is_comment; taps on rows with any other status are ignored.
            mAdater.withEventHook(new ClickEventHook<OrderItem>() {
                @Override
                public void onClick(View v, int position, FastAdapter fastAdapter, OrderItem item) {
                    if (item.orderDetail.order_status == 21
                            || item.orderDetail.order_status == 30
                            || item.orderDetail.order_status == 31
                            || item.orderDetail.order_status == 32) {
                        DialogUtils
                                .showTwoButtonDialog(getContext(), "确定要删除此订单吗？",
                                                     "确定", "取消",
                                                     new DialogInterface.OnClickListener() {
                                                         public void onClick(
                                                                 DialogInterface dialog, int which) {
                                                             getPresenter().deleteOrder(
                                                                     String.valueOf(
                                                                             item.orderDetail.id));
                                                         }
                                                     }).show();
                    }
                }

                @Nullable
                @Override
                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof OrderItem.ViewHolder) {
                        return ((OrderItem.ViewHolder)viewHolder).mDeleteICon;
                    }
                    return null;
                }
            });
        }

        // A tap on the row outside the hooked views opens the order detail screen. Returning false
        // leaves the click unconsumed.
        mAdater.withOnClickListener(new FastAdapter.OnClickListener<OrderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<OrderItem> adapter, OrderItem item,
                                   int position) {
                OrderDetailActivity.startOrderDetailActivity(getContext(),
                                                             String.valueOf(item.orderDetail.id));
                return false;
            }
        });
    }

    @Override public OrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter();
    }

    @Override public int getLayout() {
        return R.layout.fragment_me_order;
    }

    /**
     * clear() and dispose() end the bus subscription, so events no longer reach a destroyed
     * fragment.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    /**
     * Drops the cookie through Utils.deleteCookie, then opens the login screen.
     */
    @Override public void showLoginPage() {
        Utils.deleteCookie(getContext());
        LoginActivity.startLogin(getContext());
    }

    /**
     * Wraps each order in a fresh OrderItem, in list order. A null list would throw in the loop,
     * so showData calls this only after its non-empty check.
     */
    private List<OrderItem> convert(List<ResOrderDetail> data) {

        List<OrderItem> result = new ArrayList<>();
        for (ResOrderDetail orderDetail : data) {
            OrderItem item = new OrderItem();
            item.orderDetail = orderDetail;
            result.add(item);
        }
        return result;
    }

    /**
     * Reloads on every resume, so returning from the detail, comment or payment screens refreshes
     * the list.
     */
    @Override public void onResume() {
        super.onResume();
        loadData();
    }

    // Each tab maps to the order-list type requested from the presenter.
    private void loadData() {
        // The all tab calls the no-argument getOrderList; the others pass a type code that does
        // not follow tab order. For example, WAIT_TO_ZITI_TAB_POSITION (3) sends 4, and
        // WAIT_TO_COMMENT_TAB_POSITION (4) sends 2. COMPLETED_TAB_POSITION has no case, so that
        // position requests nothing.
        switch (tabPosition) {
            case OrderListActivity.ALL_TAB_POSITION:
                getPresenter().getOrderList();
                break;
            case OrderListActivity.WAIT_TO_PAY_TAB_POSITION:
                getPresenter().getOrderList(0);
                break;
            case OrderListActivity.WAIT_TO_GET_TAB_POSITION:
                getPresenter().getOrderList(1);
                break;
            case OrderListActivity.WAIT_TO_ZITI_TAB_POSITION:
                getPresenter().getOrderList(4);
                break;
            case OrderListActivity.WAIT_TO_COMMENT_TAB_POSITION:
                getPresenter().getOrderList(2);
                break;
            case OrderListActivity.CANCELED_TAB_POSITION:
                getPresenter().getOrderList(3);
                break;

        }
    }

    /**
     * Events are handed to the main thread, so loadData and the view updates that follow run on
     * the UI thread. The Disposable is added to compositeDisposable for onDestroy.
     */
    private void subscribeOrderStatusChangeEvent() {
        compositeDisposable.add(mRxBus
                                        .subscribe(Event.OrderStatusChangedEvent.class)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Event.OrderStatusChangedEvent>() {
                                            @Override
                                            public void accept(Event.OrderStatusChangedEvent orderStatusChangedEvent) throws Exception {
                                                loadData();
                                            }
                                        }));
    }
}
