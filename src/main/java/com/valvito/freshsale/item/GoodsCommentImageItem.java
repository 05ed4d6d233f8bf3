/*
 * Displays one comment image from a URL as a list cell. render passes the ImageView and the URL to
 * ImageUtils.loadImage on each bind. unbindView sets the bitmap to null so a reused cell does not
 * keep showing the previous picture.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.ImageUtils;

public class GoodsCommentImageItem extends BaseItem<GoodsCommentImageItem, GoodsCommentImageItem.ViewHolder>
{
    /**
     * The image address is passed unchanged to ImageUtils.loadImage; nothing here checks it for
     * null or empty.
     */
    public String imageUrl;

    public GoodsCommentImageItem(String imageUrl)
    {
        this.imageUrl = imageUrl;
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
        holder.mIcons.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.item_comment_image;
    }

    @Override
    public int getType()
    {
        return R.id.itemCommentImage;
    }

    public class ViewHolder extends BaseViewHolder<GoodsCommentImageItem>
    {
        @BindView(R.id.item_image)
        ImageView mIcons;

        public ViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void render(@NonNull GoodsCommentImageItem item)
        {
            ImageUtils.loadImage(mIcons, item.imageUrl);
        }
    }
}
