/*
 * Shows one image in the comment-upload list. render loads imageUrl into the main image view.
 * unbindView clears that bitmap so a reused row does not briefly show the previous picture.
 * orderId and item travel with the URL, but render reads only imageUrl.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderDetailItem;
import com.valvito.freshsale.utils.ImageUtils;

public class OrderCommentImageItem extends BaseItem<OrderCommentImageItem, OrderCommentImageItem.ViewHolder> {

    /**
     * No constructor sets these fields; callers assign them directly before the item is bound.
     */
    public String imageUrl;
    public String orderId;
    public ResOrderDetailItem item;

    public class ViewHolder extends BaseViewHolder<OrderCommentImageItem> {

        @BindView(R.id.item_upload_image)
        public ImageView mIcons;
        @BindView(R.id.item_upload_delete)
        public ImageView mDeleteaction;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull OrderCommentImageItem item) {
            ImageUtils.loadImage(mIcons,item.imageUrl);

        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Only the main image is cleared; nothing is reset on the delete view.
        holder.mIcons.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_upload_comment_image;
    }

    @Override
    public int getType() {
        return R.id.itemUploadCommentImage;
    }
}
