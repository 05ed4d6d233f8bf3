/*
 * Base for every row item in this package. bindView lets AbstractItem bind first and then passes
 * this item to the holder's render, so each subclass only supplies the layout, the type, the
 * holder and render.
 */
package com.valvito.freshsale.item;

import com.mikepenz.fastadapter.IClickable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public abstract class BaseItem<Item extends IItem & IClickable, VH extends BaseViewHolder> extends AbstractItem<Item, VH> {

    @Override
    public void bindView(VH holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.render(this);
    }
}
