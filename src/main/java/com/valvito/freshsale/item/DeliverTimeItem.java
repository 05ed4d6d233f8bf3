/*
 * Shows one delivery time window as a row, with a check icon on the left when the window is
 * chosen. render builds the hour-range text from the Deliver record and sets or removes the left
 * drawable according to isSelect. unbindView clears the text when the row is released.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderConfirm;

public class DeliverTimeItem extends BaseItem<DeliverTimeItem, DeliverTimeItem.ViewHolder>
{
    public ResOrderConfirm.Deliver deliver;
    /**
     * Selection flag read on every render; it defaults to false, so a new item shows no check
     * icon.
     */
    public boolean isSelect;
    public DeliverTimeItem(ResOrderConfirm.Deliver deliver)
    {
        this.deliver = deliver;
    }

    @Override
    public ViewHolder getViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder)
    {
        super.unbindView(holder);
        holder.mContent.setText(null);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.item_deliver_time;
    }

    @Override
    public int getType()
    {
        return R.id.itemDeliverTime;
    }

    public class ViewHolder extends BaseViewHolder<DeliverTimeItem>
    {
        @BindView(R.id.deliver_time_text_view)
        TextView mContent;

        public ViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void render(@NonNull DeliverTimeItem item)
        {
            // Each hour gets the " 点" (o'clock) suffix, so timeStart 9 and timeEnd 12 give "9 点 -
            // 12 点".
            mContent.setText(item.deliver.timeStart + " 点" + " - " + item.deliver.timeEnd + " 点");
            if (item.isSelect)
            {
                mContent.setCompoundDrawablesWithIntrinsicBounds(itemView.getResources().getDrawable(R.mipmap.gwc_checkbox_1), null, null, null);
            } else
            {
                // Clearing all four drawables removes a check icon that a reused row may still
                // carry from a selected item.
                mContent.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
