/*
 * Models one address suggestion row built from a map POI. The holder shows the POI's name as the
 * title and its address below. getViewHolder wraps the row inflated from item_suggestion_address,
 * render copies the two strings, and unbindView blanks both so recycled rows start empty.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.valvito.freshsale.R;

public class SuggestionAddressItem extends BaseItem<SuggestionAddressItem, SuggestionAddressItem.ViewHolder> {

    /**
     * Must be non-null when the row renders, since render reads name and address from it directly.
     */
    public PoiInfo message;

    public SuggestionAddressItem(PoiInfo message){
        this.message = message;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mAddress.setText(null);
        holder.mTitle.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_suggestion_address;
    }

    @Override
    public int getType() {
        // The type id is a view id from this row's layout, distinct from the other item classes'
        // ids.
        return R.id.itemSuggestionAddress;
    }

    public class ViewHolder extends BaseViewHolder<SuggestionAddressItem> {

        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.name)
        TextView mTitle;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull SuggestionAddressItem item) {
            mTitle.setText(item.message.name);
            mAddress.setText(item.message.address);
        }
    }
}
