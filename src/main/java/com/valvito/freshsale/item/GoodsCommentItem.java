/*
 * Shows one product review in a list row: author name, time, text, a five-checkbox star rating and
 * an optional grid of photos. render reads the item's ResComment and checks the first boxes up to
 * the rating. For a non-empty image string, it builds a three-column nested list whose clicks open
 * the whole photo set in PictureViewComponent at the tapped position. unbindView clears the texts,
 * resets the boxes and detaches the nested adapter, so a recycled row starts without the previous
 * review's content.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.PictureViewComponent;
import com.valvito.freshsale.http.response.ResComment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentItem extends BaseItem<GoodsCommentItem,GoodsCommentItem.ViewHolder> {
    /**
     * Review shown by this row; it is set through the constructor, and render reads its fields
     * directly, so it must not be null.
     */
    public ResComment comment;

    public GoodsCommentItem(ResComment comment) {
        this.comment = comment;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseViewHolder<GoodsCommentItem>{

        @BindView(R.id.userName)
        TextView mUserName;

        @BindView(R.id.createTime)
        TextView mCreateTime;

        @BindView(R.id.commentsInfo)
        TextView mCommentInfo;

        @BindView(R.id.commentImages)
        RecyclerView mImages;

        @BindView(R.id.order_comment_first_evaluate)
        CheckBox mFav1;

        @BindView(R.id.order_comment_second_evaluate)
        CheckBox mFav2;

        @BindView(R.id.order_comment_third_evaluate)
        CheckBox mFav3;

        @BindView(R.id.order_comment_forth_evaluate)
        CheckBox mFav4;

        @BindView(R.id.order_comment_fifth_evaluate)
        CheckBox mFav5;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void render(@NonNull GoodsCommentItem item) {
            String userName = "";
            // The anonymous flag arrives as a string. "1" (in any case) replaces the author's name
            // with a fixed anonymous label; any other value shows comment_username.
            if(item.comment.is_anon.equalsIgnoreCase("1")){
                userName = "匿名用户";
            }else {
                userName = item.comment.comment_username;
            }
            mUserName.setText(userName);
            mCreateTime.setText(item.comment.create_time);
            mCommentInfo.setText(item.comment.comment_content);
            // A star value of 3, for example, checks mFav1 to mFav3 and clears mFav4 and mFav5.
            // Each case sets all five boxes because a recycled holder may still show an earlier
            // row's rating. Values outside 0 to 5 match no case and leave the boxes as they were.
            switch (item.comment.star){
                case 5:
                    mFav1.setChecked(true);
                    mFav2.setChecked(true);
                    mFav3.setChecked(true);
                    mFav4.setChecked(true);
                    mFav5.setChecked(true);
                    break;
                case 4:
                    mFav1.setChecked(true);
                    mFav2.setChecked(true);
                    mFav3.setChecked(true);
                    mFav4.setChecked(true);
                    mFav5.setChecked(false);
                    break;
                case 3:
                    mFav1.setChecked(true);
                    mFav2.setChecked(true);
                    mFav3.setChecked(true);
                    mFav4.setChecked(false);
                    mFav5.setChecked(false);
                    break;
                case 2:
                    mFav1.setChecked(true);
                    mFav2.setChecked(true);
                    mFav3.setChecked(false);
                    mFav4.setChecked(false);
                    mFav5.setChecked(false);
                    break;
                case 1:
                    mFav1.setChecked(true);
                    mFav2.setChecked(false);
                    mFav3.setChecked(false);
                    mFav4.setChecked(false);
                    mFav5.setChecked(false);
                    break;
                case 0:
                    mFav1.setChecked(false);
                    mFav2.setChecked(false);
                    mFav3.setChecked(false);
                    mFav4.setChecked(false);
                    mFav5.setChecked(false);
                    break;
            }

            if (!TextUtils.isEmpty(item.comment.comment_images)) {
                // recycled holders may have been hidden by an earlier comment without images
                mImages.setVisibility(View.VISIBLE);
                int column = 3;
                // A new grid layout manager and adapter are made on every render, so nothing from
                // the previous review's thumbnails is reused.
                mImages.setLayoutManager(new GridLayoutManager(itemView.getContext(),column));
                final FastItemAdapter itemAdapter = new FastItemAdapter();
                mImages.setAdapter(itemAdapter);
                itemAdapter.set(getImageItem(item.comment.comment_images));
                // The listener builds the gallery from the adapter's items at click time, in
                // adapter order, so the position passed on indexes the same picture. Tapping the
                // second of three thumbnails opens the viewer at index 1 of a three-URL list.
                itemAdapter.withOnClickListener(new FastAdapter.OnClickListener<GoodsCommentImageItem>(){
                    @Override
                    public boolean onClick(View v, IAdapter adapter, GoodsCommentImageItem item, int position) {
                        List items = itemAdapter.getAdapterItems();
                        ArrayList<String> gallery = new ArrayList<>();
                        for (GoodsCommentImageItem goodsCommentImageItem:(List<GoodsCommentImageItem>)items){
                            gallery.add(goodsCommentImageItem.imageUrl);
                        }
                        PictureViewComponent.showImages(itemView.getContext(),gallery,position);
                        return false;
                    }
                });
                itemAdapter.notifyAdapterDataSetChanged();
            }else{
                // GONE rather than INVISIBLE, so a review without photos reserves no space for the
                // grid.
                mImages.setVisibility(View.GONE);
            }

        }

        /**
         * Splits the comma-separated string into one GoodsCommentImageItem per piece, keeping
         * their order; "a.jpg,b.jpg" gives two items. String.split keeps empty pieces between
         * commas and drops only trailing ones, so "a.jpg,,b.jpg" gives three items.
         */
        private List<GoodsCommentImageItem> getImageItem(String imageStr) {
            String[] imageArr = imageStr.split(",");
            if (imageArr != null && imageArr.length > 0) {
                List<GoodsCommentImageItem> commentImages = new ArrayList<>();
                for (int i =0; i< imageArr.length; i++){
                    commentImages.add(new GoodsCommentImageItem(imageArr[i]));
                }
                return commentImages;
            }
            return null;
        }
    }

    /**
     * Runs when the row is recycled. The texts are cleared and the boxes are set to the one-star
     * pattern. Removing the nested adapter drops the old thumbnails together with their click
     * listener.
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mUserName.setText(null);
        holder.mCreateTime.setText(null);
        holder.mCommentInfo.setText(null);

        holder.mFav1.setChecked(true);
        holder.mFav2.setChecked(false);
        holder.mFav3.setChecked(false);
        holder.mFav4.setChecked(false);
        holder.mFav5.setChecked(false);
        holder.mImages.setAdapter(null);

    }

    @Override
    public int getLayoutRes() {
        // Layout inflated for each row; it must contain every id bound in ViewHolder, or the
        // required lookups throw.
        return R.layout.item_goods_comment;
    }

    @Override
    public int getType() {
        // Type id that FastAdapter uses to tell this kind of row from others.
        return R.id.itemGoodsComment;
    }
}
