/*
 * Shows one ResArea as a row that holds only its name. The adapter creates the holder through
 * getViewHolder, BaseItem.bindView calls render to set the name, and unbindView clears the text
 * before the holder is reused.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResArea;

public class AreaItem extends BaseItem<AreaItem, AreaItem.ViewHolder> {

    /**
     * Public and set through the constructor; render reads only its name field.
     */
    public ResArea originalData;

    public AreaItem(ResArea originalData) {
        this.originalData = originalData;
    }


    @Override
    public AreaItem.ViewHolder getViewHolder(View v) {
        return new AreaItem.ViewHolder(v);
    }

    @Override
    public void unbindView(AreaItem.ViewHolder holder) {
        super.unbindView(holder);
        holder.mLeftInfo.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_area;
    }

    @Override
    public int getType() {
        return R.id.itemArea;
    }

    public class ViewHolder extends BaseViewHolder<AreaItem> {

        @BindView(R.id.areaValue)
        TextView mLeftInfo;

        public ViewHolder(View view) {
            super(view);
        }
        @Override
        public void render(@NonNull AreaItem item) {
            // A null name leaves the TextView empty.
            mLeftInfo.setText(item.originalData.name);
        }
    }
}
