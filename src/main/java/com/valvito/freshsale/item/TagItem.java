/*
 * Models one list row that holds a nested five-column grid of category tags. The item carries a
 * list of ResCategory. On each render the holder builds a fresh grid layout manager and
 * FastItemAdapter, wraps every category in a TagItemItem, and loads them into the nested
 * RecyclerView. When the list is empty, the holder detaches the adapter.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResCategory;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagItem extends BaseItem<TagItem, TagItem.ViewHolder> {

    /**
     * Set by the caller before rendering. Each element becomes one grid cell, in list order.
     */
    public List<ResCategory> list;
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tag_list;
    }

    @Override
    public int getType() {
        return R.id.itemTagList;
    }

    public class ViewHolder extends BaseViewHolder<TagItem> {
        @BindView(R.id.itemTagList)
        RecyclerView recyclerView;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull TagItem item) {
            // A null or empty list empties the nested RecyclerView.
            if(item.list!=null && item.list.size()>0){
                // Five columns per row. For example, 12 categories fill rows of 5, 5 and 2 cells.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 5);
                FastItemAdapter<TagItemItem> fastItemAdapter = new FastItemAdapter<>();
                recyclerView.setLayoutManager(gridLayoutManager);
                // The adapter is attached before its items are set. Because a new adapter is built
                // on every render, a recycled row never shows the previous row's tags.
                recyclerView.setAdapter(fastItemAdapter);
                fastItemAdapter.set(convert(item.list));
                fastItemAdapter.notifyAdapterDataSetChanged();
                fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<TagItemItem>() {
                    @Override
                    public boolean onClick(View v, IAdapter<TagItemItem> adapter, TagItemItem item, int position) {
                        // Returning false leaves the click unconsumed, so a tap on a tag is not
                        // handled here.
                        return false;
                    }
                });
            } else {
                recyclerView.setAdapter(null);
            }

        }

        /**
         * Wraps each category in its own TagItemItem and keeps the input order. An empty input
         * gives an empty list, and the input is only read, never changed.
         */
        private List<TagItemItem> convert(List<ResCategory> datas){
            List<TagItemItem> result = new ArrayList<>();
            for(ResCategory category : datas){
                TagItemItem tagItem = new TagItemItem();
                tagItem.category = category;
                result.add(tagItem);
            }
            return result;

        }
    }

}
