/*
 * Models one station row in a list and the holder that draws it. render reads the ResSelfGet held
 * in station and shows its image, name, a labelled description, a labelled address and a formatted
 * distance. It also wires the detail link to open ZiTiDetailActivity for that station. unbindView
 * blanks the texts and the image for reuse, while the click listener is simply replaced on the
 * next render.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.order.ZiTiDetailActivity;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.utils.ImageUtils;

public class StationItem extends BaseItem<StationItem, StationItem.ViewHolder> {

    /**
     * Must be set before the row is rendered, since render reads its fields without a null check.
     */
    public ResSelfGet station;
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.mViewDetail.setText(null);
        holder.mDisatance.setText(null);
        holder.mAddress.setText(null);
        holder.mName.setText(null);
        holder.mIcons.setImageBitmap(null);
        holder.mTime.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ziti;
    }

    @Override
    public int getType() {
        return R.id.itemZiti;
    }

    public class ViewHolder extends BaseViewHolder<StationItem> {
        @BindView(R.id.ziTiIcon)
        public ImageView mIcons;

        @BindView(R.id.ziTiName)
        TextView mName;

        @BindView(R.id.ziTiTime)
        TextView mTime;

        @BindView(R.id.zitiAddress)
        TextView mAddress;

        @BindView(R.id.distance)
        TextView mDisatance;

        @BindView(R.id.checkDetail)
        public TextView mViewDetail;

        @BindView(R.id.itemZiti)
        public RelativeLayout mOuter;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void render(@NonNull StationItem item) {
            // Logs the icon's configured pixel size on every bind.
            Log.i("goods"," width :"+itemView.getResources().getDimensionPixelOffset(R.dimen.goods_list_icon_width_height));
            ImageUtils.loadImage(mIcons,item.station.station_img);
            mName.setText(item.station.station_name);
            // A fixed label is prefixed to the description and, on the next line, to the address.
            mTime.setText("营业时间："+item.station.station_desc);
            mAddress.setText("地址："+item.station.station_detail);
            // The raw far value is turned into display text by Utils.getDistance.
            mDisatance.setText(Utils.getDistance(item.station.far));
            // A new listener is attached on every render and replaces the old one. It captures
            // this render's item, so a recycled row always opens the station it currently shows.
            mViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZiTiDetailActivity.showDetial(itemView.getContext(),item.station);
                }
            });
        }

    }
}
