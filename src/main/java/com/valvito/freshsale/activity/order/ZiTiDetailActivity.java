/*
 * Shows one pickup station's name, opening hours, address and image, read from the "station" extra
 * of the launching Intent. showDetial starts it with a plain startActivity, so nothing is returned
 * to the caller. initView fills the views once after they are bound, and initToolbar centres the
 * title.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.view.XCRoundRectImageView;

public class ZiTiDetailActivity extends BaseActivity {

    @BindView(R.id.stationAddress) TextView mAddress;
    @BindView(R.id.stationTime) TextView mTime;
    @BindView(R.id.zitiIcon) XCRoundRectImageView mIcon;
    @BindView(R.id.stationName) TextView mName;

    ResSelfGet station;

    /**
     * Needs only a Context because no result is expected back.
     */
    public static void showDetial(Context context, ResSelfGet station) {
        Intent intent = new Intent(context, ZiTiDetailActivity.class);
        intent.putExtra("station", station);
        context.startActivity(intent);
    }

    @Override public int getLayout() {
        return R.layout.activity_ziti_detail;
    }

    @Override public String getTitleName() {
        return "自提点详情";
    }

    @Override public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            station = (ResSelfGet) intent.getSerializableExtra("station");
            mName.setText(station.station_name);
            // Both texts are built by string concatenation, so a null field shows as "null" after
            // its label.
            mTime.setText("营业时间：" + station.station_desc);
            mAddress.setText("门店地址：" + station.station_detail);
            ImageUtils.loadImage(mIcon, station.station_img);
        }
    }

    @Override public void initToolbar() {
        // Centres the title in white instead of using the base toolbar setup.
        Utils.setTitleCenter(this, mToolBar, getTitleName(), android.R.color.white);
    }
}
