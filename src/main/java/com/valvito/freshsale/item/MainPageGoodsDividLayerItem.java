/*
 * A fixed divider row. It inflates item_goods_divid_layer and binds no data, so its render does
 * nothing and its unbindView only runs the base behaviour.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.valvito.freshsale.R;

public class MainPageGoodsDividLayerItem extends BaseItem<MainPageGoodsDividLayerItem, MainPageGoodsDividLayerItem.ViewHolder> {

    public class ViewHolder extends BaseViewHolder<MainPageGoodsDividLayerItem> {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull MainPageGoodsDividLayerItem item) {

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
        return R.layout.item_goods_divid_layer;
    }

    @Override
    public int getType() {
        // Its type id, itemGoodsDividLayer, is distinct from the type ids of the other items in
        // this package.
        return R.id.itemGoodsDividLayer;
    }

}
