/*
 * Models one selectable sku tag and the holder that draws it as a RadioButton. The item keeps the
 * server's ResSku and its own isChecked flag. render copies the sku name and that flag into the
 * button, and unbindView clears the label when the row is recycled.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResSku;

public class SkuItem extends BaseItem<SkuItem, SkuItem.ViewHolder> {
    public ResSku originalData;
    /**
     * Selection state lives on the item and not on the view, so it survives row recycling. Code
     * that changes it must re-render the row before the button reflects the change.
     */
    public boolean isChecked = false;

    public SkuItem(ResSku resSku){
        originalData = resSku;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mSku.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sku_tag;
    }

    @Override
    public int getType() {
        return R.id.itemSku;
    }

    public class ViewHolder extends BaseViewHolder<SkuItem> {
        @BindView(R.id.skuItem)
        public RadioButton mSku;
        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull SkuItem item) {
            // originalData must be non-null, since its sku_name is read without a check.
            mSku.setText(item.originalData.sku_name);
            // The checked state is set on every render, so a recycled button never carries over
            // the previous row's selection.
            mSku.setChecked(item.isChecked);
        }
    }
}
