/*
 * Renders two group images side by side; tapping either one opens the goods page of its group. No
 * constructor is declared, so both data fields must be assigned before render reads their images
 * and ids. Render derives one size from the screen width and a margin dimension, applies that size
 * to both views and loads each image at it. unbindView clears both bitmaps.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.GroupGoodsActivity;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.view.XCRoundRectImageView;
import com.mob.tools.utils.ResHelper;

public class JiFenGroupItem extends BaseItem<JiFenGroupItem, JiFenGroupItem.ViewHolder> {

    /**
     * Render reads groupImage and id from both fields, so both must be assigned before binding.
     */
    public ResTopGroup firstGroupData;
    public ResTopGroup secondGroupData;

    public class ViewHolder extends BaseViewHolder<JiFenGroupItem> {
        @BindView(R.id.firstGroupImage)
        public XCRoundRectImageView mFirstImage;
        @BindView(R.id.secondGroupImage)
        public XCRoundRectImageView mSecondImage;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull JiFenGroupItem item) {
            int screenWidth = ResHelper.getScreenWidth(itemView.getContext());
            int offset = (int) itemView.getContext().getResources().getDimension(R.dimen.goods_detail_mark_right_margin);

            // Six offsets come off the screen width and the rest is halved. With a 1080-pixel
            // screen and a 20-pixel offset, width = (1080 - 120) / 2 = 480 and height = (int)(480
            // * 0.3993...f) = 191.
            int width = (screenWidth - offset * 3 *2) / 2;
            int height = (int) (width * 0.39930555555556f);
            Logger.i("width"," width ="+width + " height ="+height);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFirstImage.getLayoutParams();
            // New params are built only when the view has none yet; otherwise the existing params
            // are resized in place.
            if (params == null) {
                params = new LinearLayout.LayoutParams(width,height);
            } else {
                params.height = height;
                params.width = width;
            }
            mFirstImage.setLayoutParams(params);
            // The second image gets a copy, so the margin leaves the first one's as it is.
            params = new LinearLayout.LayoutParams(params);
            // The second image sits offset*2 to the right of the first, which is 40 pixels in the
            // example above.
            params.leftMargin = offset*2;
            mSecondImage.setLayoutParams(params);

            // Both loads receive the computed width and height along with the URL.
            ImageUtils.loadImage(mFirstImage,item.firstGroupData.groupImage,width,height);
            ImageUtils.loadImage(mSecondImage,item.secondGroupData.groupImage,width,height);

            // The listeners are replaced on every render. A reused holder therefore opens the
            // group of the item it shows now, not the group of an earlier item.
            mFirstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 // The numeric group id is turned into a string for the activity starter.
                 toSpecialGoodsPage(String.valueOf(item.firstGroupData.id));
                }
            });

            mSecondImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSpecialGoodsPage(String.valueOf(item.secondGroupData.id));
                }
            });
        }

        private void toSpecialGoodsPage(String id) {
            GroupGoodsActivity.startGroupGoodsActivity(itemView.getContext(),id);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mFirstImage.setImageBitmap(null);
        holder.mSecondImage.setImageBitmap(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_jifen_top_grouop;
    }

    @Override
    public int getType() {
        return R.id.jifenTopGroup;
    }

}
