/*
 * Models one system message row. The item wraps a ResMessage, and the holder shows its creation
 * time and content text as they arrive, with no formatting. getViewHolder wraps the row inflated
 * from item_system_message, render fills both texts, and unbindView blanks them before reuse.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResMessage;

public class SystemMessageItem extends BaseItem<SystemMessageItem, SystemMessageItem.ViewHolder> {
    /**
     * Must be non-null at render time; its create_time is shown as the raw string without parsing.
     */
    public ResMessage message;
    public SystemMessageItem(ResMessage message){
        this.message = message;
    }
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mTime.setText(null);
        holder.mContent.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_system_message;
    }

    @Override
    public int getType() {
        return R.id.itemSystemMessage;
    }

    public class ViewHolder extends BaseViewHolder<SystemMessageItem> {
        @BindView(R.id.item_system_message_time)
        TextView mTime;

        @BindView(R.id.item_system_message_content)
        TextView mContent;
        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull SystemMessageItem item) {
            // Both fields go straight to setText, so a null value simply leaves the view empty.
            mTime.setText(item.message.create_time);
            mContent.setText(item.message.content);
        }
    }
}
