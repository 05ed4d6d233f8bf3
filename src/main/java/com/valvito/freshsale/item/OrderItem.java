/*
 * Renders one order in an order list: its number, status, goods, total and an operation button.
 * The order status decides which of the complete icon, delete icon and second action are visible,
 * and how the status text and the button look. The number of entries in itemlist chooses between
 * an inline single-product layout and a horizontal list of OrderImageItem thumbnails. unbindView
 * returns texts, images and some visibilities to defaults, and render depends on that for the
 * button, which render itself only ever hides.
 */
package com.valvito.freshsale.item;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResOrderDetailItem;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderItem extends BaseItem<OrderItem, OrderItem.ViewHolder> {

    /**
     * No constructor sets this field, so it must be assigned before the item is bound; render
     * reads it throughout.
     */
    public ResOrderDetail orderDetail;

    public class ViewHolder extends BaseViewHolder<OrderItem> {
        @BindView(R.id.item_order_num)
        TextView mOrderNo;
        @BindView(R.id.item_order_status)
        public TextView mOrderStatus;
        @BindView(R.id.item_order_info)
        TextView mOrderInfoTotal;
        @BindView(R.id.item_order_complete_icon)
        ImageView mCompleteICon;
        @BindView(R.id.item_order_status_when_have_delete_icon)
        public ImageView mDeleteICon;

        @BindView(R.id.item_order_goods_image_list)
        public RecyclerView mGoodsList;

        @BindView(R.id.item_order_one_goods_layer)
        public LinearLayout mOneGoodsLayer;

        @BindView(R.id.item_order_goods_icon_image)
        public ImageView mOneGoodsImage;
        @BindView(R.id.item_order_goods_title)
        TextView mOneGoodsTitle;
        @BindView(R.id.item_order_delete_action)
        public TextView mOrderOperation;
        @BindView(R.id.item_order_other_action)
        public TextView mOrderOtherOperation;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull OrderItem item) {

            Resources resources = itemView.getResources();

            // The order number is appended to a fixed prefix.
            mOrderNo.setText("订单编号：" + item.orderDetail.order_no);
            // INVISIBLE keeps the icon's space in the layout. Only status 21 turns it back on
            // further down.
            mCompleteICon.setVisibility(View.INVISIBLE);

            // statuses 21, 30, 31 and 32 show the delete icon
            if (item.orderDetail.order_status == 21
                    || item.orderDetail.order_status == 30
                    || item.orderDetail.order_status == 31
                    || item.orderDetail.order_status == 32) {

                // In this group the second action is made INVISIBLE, which keeps its space, while
                // the branch below uses GONE.
                mOrderOtherOperation.setVisibility(View.INVISIBLE);
                mDeleteICon.setVisibility(View.VISIBLE);
                // Status 21 shows the complete icon but does not set the status text, so the text
                // keeps what the view already holds; unbindView resets that to null. Statuses 30,
                // 31 and 32 show the canceled string.
                if (item.orderDetail.order_status == 21) {
                    mCompleteICon.setVisibility(View.VISIBLE);
                } else {
                    mOrderStatus.setText(R.string.order_page_tab_canceled);
                }

            } else {

                // Outside the group above, only status 10 shows the second action. Every other
                // status removes it from the layout.
                if (item.orderDetail.order_status == 10) {
                    mOrderOtherOperation.setVisibility(View.VISIBLE);
                } else {
                    mOrderOtherOperation.setVisibility(View.GONE);
                }
                // The status text depends on both the order status and the station status derived
                // from the whole order.
                mOrderStatus.setText(Utils.getOrderStatusDesc(item.orderDetail.order_status,
                        Utils.getStationStatus(item.orderDetail)));
                mDeleteICon.setVisibility(View.GONE);
            }

            // Exactly one entry uses the inline image and title. Zero or several entries take the
            // list branch, where an empty itemlist produces an empty list.
            if (item.orderDetail.itemlist.size() == 1) {
                mOneGoodsLayer.setVisibility(View.VISIBLE);
                mGoodsList.setVisibility(View.GONE);

                mOneGoodsTitle.setText(item.orderDetail.itemlist.get(0).product_name);
                ImageUtils.loadImage(mOneGoodsImage, item.orderDetail.itemlist.get(0).product_image);
            } else {
                mOneGoodsLayer.setVisibility(View.GONE);
                mGoodsList.setVisibility(View.VISIBLE);

                // A new adapter and layout manager are created on every render, replacing whatever
                // the row used for its previous item.
                FastItemAdapter adapter = new FastItemAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mGoodsList.setLayoutManager(layoutManager);
                mGoodsList.setAdapter(adapter);

                // Each order entry becomes its own OrderImageItem, in itemlist order.
                List<OrderImageItem> list = new ArrayList<>();
                for (ResOrderDetailItem i : item.orderDetail.itemlist) {
                    list.add(new OrderImageItem(i));
                }
                adapter.set(list);
                adapter.notifyAdapterDataSetChanged();
            }

            // The format string receives the entry count and the price with its currency symbol,
            // both passed as strings.
            String content = String.format(resources.getString(R.string.item_order_total_info),
                    String.valueOf(item.orderDetail.itemlist.size()),
                    PriceUtils.getPriceStringWithSymbol(item.orderDetail.total_amount)
            );
            // Styling starts at the first "¥", so only the text from that symbol to the end gets
            // color_53 and size 15.
            int startIndex = content.indexOf("¥");
            mOrderInfoTotal.setText(StringUtils.getSpannedText(content, startIndex, content.length(),
                    resources.getColor(R.color.color_53), 15));

            // The station status is passed only when station_contact is non-empty; otherwise 0 is
            // passed in its place. The status and is_comment are passed unchanged.
            mOrderOperation.setText(Utils.getOrderOperationBtnTextByStatus(item.orderDetail.order_status,
                    item.orderDetail.is_comment,
                    TextUtils.isEmpty(item.orderDetail.station_contact)?0:item.orderDetail.station_status));

            // Status 10 gets the green bordered style and every other status gets the grey one.
            // Both branches set the background and the text color, so no earlier style carries
            // over to a reused row.
            if (item.orderDetail.order_status == 10) {
                mOrderOperation.setBackgroundResource(R.drawable.green_round_border_bg);
                mOrderOperation.setTextColor(itemView.getResources().getColor(R.color.green_login));
            } else {
                mOrderOperation.setBackgroundResource(R.drawable.btn_c7_desc_bg);
                mOrderOperation.setTextColor(itemView.getResources().getColor(R.color.color_7a));
            }

            // Render hides the button when its text is empty but never makes it visible again.
            // unbindView sets it back to VISIBLE before the holder is reused.
            if (TextUtils.isEmpty(mOrderOperation.getText().toString())) {
                mOrderOperation.setVisibility(View.GONE);
            }

            // The button is also hidden when the delete icon is showing and the button text
            // matches this fixed label, compared ignoring case.
            if (mDeleteICon.getVisibility() == View.VISIBLE) {
                if (mOrderOperation.getText().toString().equalsIgnoreCase("删除订单")) {
                    mOrderOperation.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // mDeleteICon, mOneGoodsLayer and mGoodsList are not reset here because render sets them
        // on every path. The status text is cleared because status 21 leaves it unset.
        holder.mOrderNo.setText(null);
        holder.mOrderStatus.setText(null);
        holder.mOneGoodsImage.setImageBitmap(null);
        holder.mCompleteICon.setVisibility(View.INVISIBLE);
        holder.mOrderInfoTotal.setText(null);
        holder.mOrderOperation.setText(null);
        holder.mOneGoodsTitle.setText(null);
        // This restores the visibility that render can take away, so the next bind starts with the
        // button shown. The complete icon goes back to INVISIBLE and the second action back to
        // GONE.
        holder.mOrderOperation.setVisibility(View.VISIBLE);
        holder.mOrderOtherOperation.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order;
    }

    @Override
    public int getType() {
        return R.id.itemOrder;
    }
}
