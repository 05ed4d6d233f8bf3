/*
 * Shows one recharge option as a checkable row, with a title line above a styled description line.
 * The caller fills title, desc, id and isSelected. render reads title, desc and isSelected and
 * styles the description differently when the row is selected. unbindView clears the text and the
 * check before the holder is reused; data and id are not read here.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResRechargeType;
import com.valvito.freshsale.utils.StringUtils;

public class ChongZhiSelectItem extends BaseItem<ChongZhiSelectItem,ChongZhiSelectItem.ViewHolder> {
    public ResRechargeType data;
    public String title;
    public String desc;
    public String id;
    /**
     * Sets both the check state and the span style of the description; this class never changes
     * it.
     */
    public boolean isSelected;

    @Override
    public ChongZhiSelectItem.ViewHolder getViewHolder(View v) {
        return new ChongZhiSelectItem.ViewHolder(v);
    }

    @Override
    public void unbindView(ChongZhiSelectItem.ViewHolder holder) {
        super.unbindView(holder);

        holder.mValue.setText(null);
        holder.mValue.setChecked(false);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_chongzhi;
    }

    @Override
    public int getType() {
        return R.id.itemChongZhi;
    }

    public class ViewHolder extends BaseViewHolder<ChongZhiSelectItem> {

        @BindView(R.id.chongZhiValue)
        public CheckBox mValue;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull final ChongZhiSelectItem item) {
            mValue.setChecked(item.isSelected);
            // The span runs from title.length() + 1, just past the newline, to the end. For
            // example, title "100" and desc "bonus" give "100\nbonus", spanning indices 4 to 9; a
            // null title throws on length().
            String name = item.title + "\n" + item.desc;
            if (item.isSelected) {
                mValue.setText(StringUtils.getSpannedSizeChangedText(name, item.title.length() + 1, name.length(), 15));
            } else {
                // Unselected rows also get the color_7a colour on the description; both branches
                // pass 15 as the size argument.
                mValue.setText(StringUtils.getSpannedText(name, item.title.length() + 1, name.length(), itemView.getResources().getColor(R.color.color_7a), 15));
            }
        }
    }
}
