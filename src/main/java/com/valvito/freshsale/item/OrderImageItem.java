/*
 * Shows one product thumbnail from an order entry. The item wraps a ResOrderDetailItem, and render
 * loads that entry's product_image. OrderItem builds one of these per entry to fill its horizontal
 * goods list whenever an order does not have exactly one entry.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderDetailItem;
import com.valvito.freshsale.utils.ImageUtils;

public class OrderImageItem extends BaseItem<OrderImageItem, OrderImageItem.ViewHolder> {

	public ResOrderDetailItem detailItem;

	public OrderImageItem(ResOrderDetailItem item) {
		detailItem = item;
	}

	public class ViewHolder extends BaseViewHolder<OrderImageItem> {

		@BindView(R.id.item_image)
        ImageView mIcons;

		public ViewHolder(View view) {
			super(view);
		}

		@Override
		public void render(@NonNull OrderImageItem item) {
			// render reads the entry wrapped by the constructor, so that entry must not be null.
			ImageUtils.loadImage(mIcons,item.detailItem.product_image);

		}
	}

	@Override
	public ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void unbindView(ViewHolder holder) {
		super.unbindView(holder);
		holder.mIcons.setImageBitmap(null);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_image;
	}

	@Override
	public  int getType() {
		// The view type is the same resource id as the image view bound in the holder.
		return R.id.item_image;
	}
}
