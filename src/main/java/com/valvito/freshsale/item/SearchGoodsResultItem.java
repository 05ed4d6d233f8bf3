/*
 * Models one product row in a goods search result and the holder that draws it. The caller fills
 * the public fields (price, name, image URL, promotion price and the raw response bean), then
 * render shows image, name and price. It shows a unit only when the bean is a ResTopProduct, and
 * promotion details only when an original price is set. unbindView blanks the image and the main
 * texts before the holder is reused.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;

public class SearchGoodsResultItem<T> extends BaseItem<SearchGoodsResultItem,SearchGoodsResultItem.ViewHolder> {
    public float price;
    public String goodsName;
    public String imageUrl;
    public String unit;
    public long id;
    public float orginalPrice;
    /**
     * The raw response object this row was built from. render inspects it only when it is a
     * ResTopProduct, to read its first sku name.
     */
    public T originalBean;
    public String activityName;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(SearchGoodsResultItem.ViewHolder holder) {
        // The promotion and original-price views are not cleared here, because render always sets
        // their visibility on the next bind.
        super.unbindView(holder);
        holder.mPrice.setText(null);
        holder.mName.setText(null);
        holder.mIcons.setImageBitmap(null);
        holder.mUnit.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_goods_result;
    }

    @Override
    public int getType() {
        return R.id.itemSearchGoodsResult;
    }

    public class ViewHolder extends BaseViewHolder<SearchGoodsResultItem> {
        @BindView(R.id.goodsIcon)
        ImageView mIcons;

        @BindView(R.id.goodsName)
        TextView mName;

        @BindView(R.id.goodsPrice)
        TextView mPrice;

        @BindView(R.id.goodsUnit)
        TextView mUnit;

        /**
         * Left public so code outside the holder can reach the add-to-cart button.
         */
        @BindView(R.id.addToCartAction)
        public ImageView mAddAction;

        @BindView(R.id.promotionDesc)
        TextView mPromotionDes;

        @BindView(R.id.originalPrice)
        TextView mOriginalPrice;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull SearchGoodsResultItem item) {
            ImageUtils.loadImage(mIcons,item.imageUrl);
            mName.setText(item.goodsName);
            mPrice.setText(PriceUtils.getPriceStringWithSymbol(item.price));
            // For a bean of any other type, mUnit keeps whatever visibility and text the layout or
            // an earlier bind left, and the item's own unit field is not read here.
            if(item.originalBean instanceof ResTopProduct){
                // A null or empty sku_list hides the unit. INVISIBLE keeps its space, so the row
                // layout does not shift between rows.
                if(((ResTopProduct) item.originalBean).sku_list!=null && ((ResTopProduct) item.originalBean).sku_list.size()>0){
                    mUnit.setVisibility(View.VISIBLE);
                    mUnit.setText(((ResTopProduct) item.originalBean).sku_list.get(0).sku_name);
                } else {
                    mUnit.setVisibility(View.INVISIBLE);
                }
            }

            // Any positive original price counts as a promotion. Zero, the default for an unset
            // float, and negative values hide both promotion views.
            if(item.orginalPrice > 0){
                mPromotionDes.setVisibility(View.VISIBLE);
                mOriginalPrice.setVisibility(View.VISIBLE);
                mPromotionDes.setText(item.activityName);
                // The original_price string resource must contain one %s placeholder, which
                // receives the price already formatted with its currency symbol.
                mOriginalPrice.setText(String.format(itemView.getResources().getString(R.string.original_price),PriceUtils.getPriceStringWithSymbol(item.orginalPrice)));
            } else {
                mPromotionDes.setVisibility(View.INVISIBLE);
                mOriginalPrice.setVisibility(View.INVISIBLE);
            }

        }

    }
}
