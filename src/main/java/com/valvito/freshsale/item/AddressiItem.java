/*
 * Wraps one ResAddress as a list row. The adapter takes the layout and type from this item, builds
 * the holder through getViewHolder, and BaseItem.bindView then calls render to fill it. unbindView
 * blanks the name, the address and the default checkbox, so a recycled holder shows no data from
 * the previous row.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResAddress;

public class AddressiItem extends BaseItem<AddressiItem, AddressiItem.ViewHolder> {

    /**
     * Set once through the constructor; render reads receiver, tel, detail and is_default from it.
     */
    public ResAddress address;

    public AddressiItem(ResAddress address) {
        this.address = address;
    }


    @Override
    public AddressiItem.ViewHolder getViewHolder(View v) {
        return new AddressiItem.ViewHolder(v);
    }

    @Override
    public void unbindView(AddressiItem.ViewHolder holder) {
        super.unbindView(holder);
        holder.mUserInfo.setText(null);
        holder.mAddress.setText(null);
        holder.mIsSetDefault.setChecked(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address_manage;
    }

    @Override
    public int getType() {
        return R.id.itemWalletBalance;
    }

    public class ViewHolder extends BaseViewHolder<AddressiItem> {

        @BindView(R.id.item_address_username)
        TextView mUserInfo;

        @BindView(R.id.item_address_info)
        TextView mAddress;

        @BindView(R.id.item_address_manage_checkbox)
        public CheckBox mIsSetDefault;

        @BindView(R.id.item_address_manage_edit)
        public TextView mEidtAction;

        @BindView(R.id.item_address_manage_delete)
        public TextView mDeleteAction;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull AddressiItem item) {
            // Receiver and phone are joined with two spaces; by string concatenation, a null field
            // shows up as the text "null".
            mUserInfo.setText(item.address.receiver + "  " + item.address.tel);
            mAddress.setText(item.address.detail);
            // Only is_default == 1 checks the box; 0 or any other value leaves it unchecked.
            mIsSetDefault.setChecked(item.address.is_default == 1);
        }
    }
}
