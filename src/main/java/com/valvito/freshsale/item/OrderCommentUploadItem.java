/*
 * A row that holds an order's details and inflates item_upload_comment_operation. Its holder binds
 * no views and its render does nothing, so what the row shows comes from the layout alone.
 * orderDetail stays reachable through the item.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderDetail;

public class OrderCommentUploadItem extends BaseItem<OrderCommentUploadItem, OrderCommentUploadItem.ViewHolder> {

    public ResOrderDetail orderDetail;

    /**
     * The reference is stored as given, with no check for null.
     */
    public OrderCommentUploadItem(ResOrderDetail order) {
        orderDetail = order;
    }

    public class ViewHolder extends BaseViewHolder<OrderCommentUploadItem> {


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull OrderCommentUploadItem item) {

        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_upload_comment_operation;
    }

    @Override
    public int getType() {
        return R.id.itemUploadCommentOperation;
    }
}
