/*
 * Shows one product group as an optional banner image sized to the screen width, with a
 * three-column grid of TopGoodsItem cells below it built from the group's product list. render
 * builds a fresh grid adapter on every bind, and tapping a cell opens that product's detail
 * screen. Each cell receives this item's fragment manager and mParent for its own add-to-cart
 * handling. groupData and mParent are public and must be assigned before render runs.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.view.XCRoundRectImageView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

public class TopGroupItem extends BaseItem<TopGroupItem, TopGroupItem.ViewHolder> {

    public ResTopGroup groupData;
    /**
     * Handed to every TopGoodsItem as the layout named in its add-to-cart events; if it is still
     * null at that point, the cells receive null.
     */
    public LinearLayout mParent;
    private FragmentManager manager;

    public TopGroupItem(FragmentManager m) {
        manager = m;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        super.unbindView(viewHolder);
        //clear any associated resources
        viewHolder.mImage.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_top_group;
    }

    @Override
    public int getType() {
        return R.id.itemTopGroup;
    }

    public class ViewHolder extends BaseViewHolder<TopGroupItem> {

        @BindView(R.id.mainImage)
        XCRoundRectImageView mImage;
        @BindView(R.id.topGroupGoodsList)
        RecyclerView mList;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void render(@NonNull TopGroupItem item) {
            // 是否展示 组头

            if (item.groupData.isAppShow == 1) {
                int screenWidth = ResHelper.getScreenWidth(itemView.getContext());
                int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.goods_detail_mark_right_margin);
                int width = screenWidth - margin * 4;
                // The banner keeps a fixed aspect ratio. A 1040 px width, from 1080 px less four
                // 10 px margins, gives 1040 * 0.39930555 = 415.28, truncated to 415 px.
                int height = (int) (width * 0.39930555f);

                Logger.i("width", "topGroup width =" + width + " height =" + height);

                // The cast needs the banner's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImage.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(width, height);
                } else {
                    params.height = height;
                    params.width = width;
                }
                mImage.setLayoutParams(params);
                ImageUtils.loadImage(mImage, item.groupData.groupImage, width, height);
                mImage.setVisibility(View.VISIBLE);
            } else {
                mImage.setVisibility(View.GONE);
            }
            //2 创建列表适配器（groupdata.产品集合
            if (item.groupData.productlist != null && item.groupData.productlist.size() > 0) {
                //2.1 设置layoutManager
                GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
                // A new three-column grid manager is set on each render, replacing any left from
                // the row's previous bind.
                mList.setLayoutManager(manager);
                // The holder keeps its divider from an earlier render.
                if (mList.getItemDecorationCount() == 0) {
                    mList.addItemDecoration(new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL));
                }

                // Each render makes a fresh adapter, so a recycled row never mixes cells from two
                // groups.
                FastItemAdapter<TopGoodsItem> adapter = new FastItemAdapter<>();
                mList.setAdapter(adapter);

                List<TopGoodsItem> data = new ArrayList<>();
                for (int i = 0; i < item.groupData.productlist.size(); i++) {
                    // The local grid manager shadows the field, so TopGroupItem.this.manager is
                    // needed to pass the fragment manager.
                    data.add(new TopGoodsItem(TopGroupItem.this.manager, item.groupData.productlist.get(i), mParent));
                }
                //2.2 设置适配器
                adapter.set(data);
                // Tells the adapter to refresh its rows for the list just set.
                adapter.notifyAdapterDataSetChanged();
                //2.4 设置ItemClickListener
                //2.5 设置EventHookListener

                adapter.withOnClickListener(new FastAdapter.OnClickListener<TopGoodsItem>() {
                    @Override
                    public boolean onClick(View v, IAdapter adapter, TopGoodsItem item, int position) {
                        // The inner item parameter shadows the outer one and is the tapped cell;
                        // returning false leaves the click unconsumed.
                        GoodsDetailActivityCommon.startGoodsDetailActivity(itemView.getContext(), String.valueOf(item.product.id));
                        return false;
                    }
                });

                adapter.withEventHook(new ClickEventHook<TopGoodsItem>() {
                    @Nullable
                    @Override
                    public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                        if (viewHolder instanceof TopGoodsItem.ViewHolder) {
                            // Points the hook at each cell's add-to-cart button; holders of other
                            // types fall back to the default binding.
                            return ((TopGoodsItem.ViewHolder) viewHolder).mAddAction;
                        }
                        return super.onBind(viewHolder);
                    }

                    @Override
                    public void onClick(View v, int position, FastAdapter<TopGoodsItem> fastAdapter, TopGoodsItem item) {
                    }
                });
            } else {
                // A group without products shows none of the previous group's.
                mList.setAdapter(null);
            }

        }

    }

}
