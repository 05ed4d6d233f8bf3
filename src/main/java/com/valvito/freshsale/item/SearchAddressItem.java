/*
 * Models one row of an address search list and the holder that draws it. The row shows the stored
 * address alone, or a POI's name above the address when poiInfo has been set. getViewHolder wraps
 * the row view inflated from item_search_address, render fills the text, and unbindView blanks it
 * so a recycled row does not briefly show an old address.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.StringUtils;

public class SearchAddressItem extends BaseItem<SearchAddressItem, SearchAddressItem.ViewHolder> {
    public String address;
    public PoiInfo poiInfo;
    public SuggestionResult.SuggestionInfo suggestionInfo;

    public SearchAddressItem(String address){
        this.address = address;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mAddressInfo.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_address;
    }

    @Override
    public int getType() {
        // The row's root view id doubles as the item type id, so it must not clash with the type
        // ids of other item classes shown in the same list.
        return R.id.itemSearchAddress;
    }

    public class ViewHolder extends BaseViewHolder<SearchAddressItem>{

        @BindView(R.id.itemSearchAddress)
        TextView mAddressInfo;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull SearchAddressItem item) {
            // Example: with name "Park" and address "1 Rd", the text is "Park\n\n1 Rd" (length 10)
            // and the first newline is at index 4. Styling therefore runs from 5 to 10, which
            // leaves the name plain and gives the second line and the address color_7a with the
            // extra argument 13. A newline inside the name would move the split point earlier.
            if(item.poiInfo != null){
                String changeLineAddress = item.poiInfo.name+"\n\n"+item.address;
                int changeLineIndex = changeLineAddress.indexOf("\n");
                mAddressInfo.setText(StringUtils.getSpannedText(changeLineAddress,changeLineIndex+1
                        ,changeLineAddress.length(),itemView.getResources().getColor(R.color.color_7a),13));
            } else {
                mAddressInfo.setText(item.address);
            }

        }
    }
}
