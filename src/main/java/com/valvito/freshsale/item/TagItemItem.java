/*
 * Shows one category in a list row as a square icon above its name, and opens the category screen
 * for that category's id when the row is tapped. The adapter asks for the layout, type id and
 * holder. render sizes and fills the views from the category field. unbindView blanks them so a
 * recycled row shows no stale text or image.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.ClassifyActivity;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.mob.tools.utils.ResHelper;

public class TagItemItem extends BaseItem<TagItemItem, TagItemItem.ViewHolder> {
    /**
     * Must be set before the row renders, because render reads its icon, name and id.
     */
    public ResCategory category;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        super.unbindView(viewHolder);
        // Clear any associated resources
        viewHolder.mTitle.setText(null);
        viewHolder.mIcon.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_item_tag;
    }

    @Override
    public int getType() {
        return R.id.itemItemTag;
    }

    public class ViewHolder extends BaseViewHolder<TagItemItem> {

        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.tagName)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void render(@NonNull final TagItemItem item) {
            int screenWidth = ResHelper.getScreenWidth(itemView.getContext());
            int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.goods_detail_mark_right_margin);
            // Five icons share the screen width after fourteen margins. For example, 1080 px with
            // a 10 px margin gives (1080 - 140) / 5 = 188 px, rounded down by integer division.
            int width = (screenWidth - margin * 14)/5;

            Logger.i("width"," width ="+width+" margin ="+margin);

            // The cast holds only while the icon's parent in the layout is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(width, width);
            } else {
                params.height = width;
                params.width = width;
            }
            mIcon.setLayoutParams(params);

            ImageUtils.loadImage(mIcon, item.category.categoryIcon,width,width);
            mTitle.setText(item.category.categoryName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassifyActivity.startClassifyActivity(itemView.getContext(), item.category.id);
                }
            });
        }

    }

}
