/*
 * Shows order goods in an expandable list where only the group at index childStart has children,
 * and that group is drawn as a "more" summary row. Every other group draws its own ExpandableBean
 * with the shared goods layout, and the children under childStart reuse that same layout.
 * getGroupType picks the row kind for a position. getChildrenCount, getChild, getChildId and
 * getChildView all test the same childStart index, so they agree on which group owns the child
 * beans.
 */
package com.valvito.freshsale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.ImageUtils;

import java.util.List;

public class ExpandableAdatper<T> extends BaseExpandableListAdapter {
    private List<ExpandableBean<T>> parent;
    private List<ExpandableBean<T>> child;
    private Context context;
    /**
     * Index of the single group that owns every child bean; a value outside the parent range means
     * no group has children.
     */
    private int childStart;

    public ExpandableAdatper(Context context, List<ExpandableBean<T>> parent, List<ExpandableBean<T>> child, int childStart) {
        this.parent = parent;
        this.child = child;
        this.context = context;
        this.childStart = childStart;
    }

    @Override
    public int getGroupCount() {
        return parent != null ? parent.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With childStart 3 and five child beans, group 3 reports five children and every other
        // group reports none.
        if (groupPosition == childStart && child != null) {
            return child.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == childStart && child != null) {
            return child.get(childPosition);
        } else {
            return null;
        }

    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        if (groupPosition == childStart) {
            return 2;
        } else {
            return 1;
        }

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if (groupPosition == childStart) {
            return childPosition;
        } else {
            return -1;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);
        // The summary row is inflated fresh on each call and ignores convertView.
        if (type == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_goods_more, null);
            TextView moreText = view.findViewById(R.id.order_detail_goods_more_text);
            // The count is parent size plus child size minus one, leaving out the summary group's
            // own slot: 3 parent entries and 4 children show 6.
            moreText.setText(String.format(context.getResources().getString(R.string.item_order_detail_more_info), "" + (this.parent.size() + this.child.size() - 1)));
            // The no-op listener makes the row itself clickable, so taps land on it and do
            // nothing.
            view.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { } });
            return view;
        } else if (type == 1) {
            return getGoodsView(convertView, this.parent.get(groupPosition));
        }
        return null;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children exist only under childStart, so any other group yields no child view.
        if (groupPosition == childStart) {
            return getGoodsView(convertView, this.child.get(childPosition));
        }
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private View getGoodsView(View convertView, ExpandableBean bean) {
        final ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_goods, null);
            viewHolder = new ViewHolder(convertView);
        }
        viewHolder.mPrice.setTextColor(convertView.getResources().getColor(R.color.red_price));
        viewHolder.mTotalPrice.setTextColor(convertView.getResources().getColor(R.color.red_price));

        viewHolder.mPrice.setText(bean.price);
        viewHolder.mTitle.setText(bean.title);
        ImageUtils.loadImage(viewHolder.mIcon, bean.imageUrl);
        viewHolder.mAmount.setText(bean.amount);
        viewHolder.mTotalPrice.setText(bean.totalPrice);
        viewHolder.mUnit.setText(bean.unit);
        // INVISIBLE rather than GONE keeps the space of the promotion label and original price, so
        // rows without a promotion keep the same layout.
        if (TextUtils.isEmpty(bean.promotion)) {
            viewHolder.mPromotion.setVisibility(View.INVISIBLE);
            viewHolder.mOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mPromotion.setVisibility(View.VISIBLE);
            viewHolder.mPromotion.setText(bean.promotion);
            viewHolder.mOriginalPrice.setVisibility(View.VISIBLE);
            viewHolder.mOriginalPrice.setText(bean.originalPrice);
        }

        return convertView;
    }

    /**
     * Holds the widget lookups of one goods row so they are found once per inflated view.
     */
    public class ViewHolder {

        public ImageView mIcon;
        public TextView mTitle;
        public TextView mPrice;
        public TextView mPromotion;
        public TextView mUnit;
        public TextView mAmount;
        public TextView mTotalPrice;
        public TextView mOriginalPrice;

        public ViewHolder(View convertView) {
            mIcon = convertView.findViewById(R.id.mCartGoodsIcon);
            mTitle = convertView.findViewById(R.id.goodsName);
            mPrice = convertView.findViewById(R.id.goodsPrice);
            mPromotion = convertView.findViewById(R.id.promotionDesc);
            mUnit = convertView.findViewById(R.id.goodsUnit);
            mAmount = convertView.findViewById(R.id.order_detail_goods_num);
            mTotalPrice = convertView.findViewById(R.id.order_detail_goods_price);
            mOriginalPrice = convertView.findViewById(R.id.originalPrice);
        }
    }

}
