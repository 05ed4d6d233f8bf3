/*
 * Shows a bottom sheet for choosing one SKU of a goods item and a purchase count, then hands the
 * chosen SKU back through OnSelectSku. showSkuListDialog puts the SKU list, name and pre-sale flag
 * into the arguments and keeps the callback on the instance. onCreateView sizes and binds the
 * layout, then calls initView, which fills the header from the first SKU and builds a wrapping
 * list of radio chips. A checked chip sets mSelectedSku, which then drives the header prices,
 * stock, name and the commit button through initButtonText. The commit button passes the SKU on
 * only after a SKU has been chosen and the button label has changed.
 */
package com.valvito.freshsale.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.item.SkuItem;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PriceUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

public class SkuListDialog extends FixBottomSheetDialogFragment {


    int topLayerHeight = 0;
    int buyNumLayerHeight = 0;
    int listHeight = 0;
    int btnheight = 0;



    int screenHeight = (int) (ResHelper.getScreenHeight(getActivity()) * 3.0f / 4.0f);

    /**
     * The list, name and flag go into the arguments, where initView reads them back; the callback
     * lives only in a field, not in the arguments.
     */
    public static void showSkuListDialog(FragmentManager fragmentManager,
                                         ArrayList<ResSku> skus,
                                         String goodsName,
                                         OnSelectSku selectAction,
                                         boolean isPre) {
        SkuListDialog dialog = new SkuListDialog();
        dialog.setAction(selectAction);
        Bundle data = new Bundle();
        data.putSerializable("data", skus);
        data.putString("name", goodsName);
        data.putBoolean("isPre", isPre);
        dialog.setArguments(data);
        dialog.show(fragmentManager, "skulist");
    }

    @BindView(R.id.icon)
    ImageView mIcon;

    @BindView(R.id.closeAction)
    ImageView mCloseAction;

    @BindView(R.id.goodsName)
    TextView mName;

    @BindView(R.id.goodsPrice)
    TextView mPrice;

    @BindView(R.id.goodsQuant)
    TextView mGoodsQuant;

    @BindView(R.id.skuList)
    RecyclerView mSkuList;

    @BindView(R.id.commit)
    Button mAction;

     /**
      * Null until a radio chip is checked; initButtonText, the add-count cap and onClickButton all
      * key off it.
      */
     ResSku mSelectedSku;

    @BindView(R.id.goodsNum)
    TextView mGoodsNum;

    @BindView(R.id.goodsOldPrice)
    TextView mMarketPrice;

    @BindView(R.id.goodsVipPrice)
    TextView mGoodsVipPrice;

    @BindView(R.id.addNum)
    ImageView mAddNum;

    @BindView(R.id.minusNum)
    ImageView mMinusNum;

    ArrayList<ResSku> mData;

    String goodsName;

    boolean isPre;

    FastItemAdapter mAdapter;

    OnSelectSku mSelectAction;

    /**
     * Sizes the sheet root to 75% of the screen height, so a 1600 px screen gives 1200 px; if the
     * root has no layout params yet, new ones with MATCH_PARENT width are made.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_sku_list, container, false);
        double height = ResHelper.getScreenHeight(getContext()) * 0.75;
        int sheetHeight = (int) height;
        Logger.e("bottom", "height :" + sheetHeight);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        } else {
            layoutParams.height = sheetHeight;
        }
        view.setLayoutParams(layoutParams);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        return super.onCreateDialog(savedInstanceState);
    }


    private void initView() {
        // The unchecked cast relies on showSkuListDialog having stored an ArrayList<ResSku> under
        // "data".
        mData = (ArrayList<ResSku>) getArguments().getSerializable("data");
        goodsName = getArguments().getString("name");
        isPre = getArguments().getBoolean("isPre", false);
        mName.setText(goodsName);
        // With a null or empty list only the name is filled: no chips, no count listeners, and the
        // commit button keeps its layout text.
        if (mData != null && mData.size() > 0) {
            // mSelectedSku is still null here, so this sets the prompt label, makes the button
            // unclickable and hides the VIP price.
            initButtonText();
            // The first SKU fills the header before any choice is made, and the add listener uses
            // it as the fallback stock cap.
            final ResSku sku = mData.get(0);
            ImageUtils.loadImage(mIcon, sku.sku_image);
            if (isPre) {
                mPrice.setText(PriceUtils.getPriceStringWithSymbol(sku.sku_pre_price));
            } else {
                mPrice.setText(PriceUtils.getPriceStringWithSymbol(sku.sku_price));
            }
            // Combining the strike-through flag with anti-aliasing crosses out the market price
            // and keeps the text smooth; setFlags replaces the paint's existing flags.
            mMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            mMarketPrice.setText(PriceUtils.getPriceStringWithSymbol(sku.sku_market_price));
            mGoodsQuant.setText("库存：" + sku.sku_stock);
            mGoodsNum.setText("1");

            // A wrapping flex row lays the SKU chips left to right and starts a new line when one
            // is full.
            FlexboxLayoutManager manager = new FlexboxLayoutManager();
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setAlignItems(AlignItems.STRETCH);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            mSkuList.setLayoutManager(manager);
            mAdapter = new FastItemAdapter<>();
            mSkuList.setAdapter(mAdapter);

            ArrayList<SkuItem> skuItems = new ArrayList<>();
            for (ResSku resSku : mData) {
                skuItems.add(new SkuItem(resSku));
            }
            mAdapter.set(skuItems);
            mAdapter.notifyAdapterDataSetChanged();
            mAdapter.withEventHook(new ClickEventHook<SkuItem>() {
                @Nullable
                @Override
                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                    // Clicks are caught on each row's mSku radio button rather than on the whole
                    // row; holders of any other type fall back to the default view.
                    if (viewHolder instanceof SkuItem.ViewHolder) {
                        return ((SkuItem.ViewHolder) viewHolder).mSku;
                    }
                    return super.onBind(viewHolder);
                }

                @Override
                public void onClick(View v, int position, FastAdapter fastAdapter, SkuItem item) {
                    RadioButton button = (RadioButton) v;

                    // Checking a button makes its SKU the selection, while unchecking leaves
                    // mSelectedSku as it was; item.isChecked always mirrors the button.
                    if (button.isChecked()) {
                        mSelectedSku = item.originalData;
                    }
                    item.isChecked = button.isChecked();
                    // Unchecks every item whose id differs from the selection, so after the
                    // refresh only items sharing the selected id stay checked.
                    for (SkuItem skuItem : (List<SkuItem>) mAdapter.getAdapterItems()) {
                        if (skuItem.originalData.id != mSelectedSku.id) {
                            skuItem.isChecked = false;
                        }
                    }
                    mAdapter.notifyAdapterDataSetChanged();
                    // The header price and stock follow the clicked item, using the pre-sale price
                    // when isPre is set, and the selected SKU name is appended to the goods name.
                    mPrice.setText(PriceUtils.getPriceStringWithSymbol(isPre ? item.originalData.sku_pre_price : item.originalData.sku_price));
                    mGoodsQuant.setText("库存：" + item.originalData.sku_stock);
                    mName.setText(goodsName + "." + mSelectedSku.sku_name);
                    // Now that a selection may exist, this switches the button to its action label
                    // and shows the VIP price.
                    initButtonText();
                }
            });

            // The cap is the chosen SKU's stock (the first SKU's until one is chosen). With stock
            // 5 and count 5 the count stays 5. With stock 0 any click sets the count to 0.
            mAddNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count lives only in the TextView, which these listeners fill with digits
                    // starting from "1".
                    int num = Integer.valueOf(mGoodsNum.getText().toString());
                    ResSku chosen = mSelectedSku != null ? mSelectedSku : sku;
                    if (num < chosen.sku_stock) {
                        num ++;
                    } else {
                        num = chosen.sku_stock;
                    }
                    mGoodsNum.setText(String.valueOf(num));
                }
            });

            mMinusNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of 1 stays 1, and 0, which the add cap gives at zero stock, becomes
                    // 1.
                    int num = Integer.valueOf(mGoodsNum.getText().toString());
                    // never go below one piece
                    if (num > 1) {
                        num --;
                    } else {
                        num = 1;
                    }
                    mGoodsNum.setText(String.valueOf(num));
                }
            });
        }
    }

    /**
     * Switches the commit button between a disabled prompt state and an enabled action state whose
     * label depends on isPre; onClickButton recognises the action state by these exact labels.
     */
    private void initButtonText() {
       if (mSelectedSku == null) {
           mAction.setText("请选择规格");
           mAction.setClickable(false);
           mGoodsVipPrice.setVisibility(View.GONE);
       } else {
           if (isPre) {
               mAction.setText("立即购买");
               mAction.setClickable(true);
           } else {
               mAction.setText("加入购物车");
               mAction.setClickable(true);
           }
           mGoodsVipPrice.setText(PriceUtils.getVipPriceStringWithSymbol(mSelectedSku.sku_vip_price));
           mGoodsVipPrice.setVisibility(View.VISIBLE);
       }
    }

    /**
     * Acts only when the button shows one of the two action labels, which initButtonText sets only
     * when mSelectedSku is non-null. The count from the TextView is written into the SKU before
     * the callback gets it; with no callback the dialog still closes.
     */
    @OnClick(R.id.commit)
    public void onClickButton() {

        if (mAction.getText().toString().equalsIgnoreCase("加入购物车")
                || mAction.getText().toString().equalsIgnoreCase("立即购买")) {
            if (mSelectAction != null) {
                mSelectedSku.goodsNum = Integer.valueOf(mGoodsNum.getText().toString());
                mSelectAction.onSelectSKU(mSelectedSku);
            }
            this.dismiss();
        }

    }


    @OnClick(R.id.closeAction)
    public void closeDialog() {
        this.dismiss();
    }


    public void setAction(OnSelectSku selectAction) {
        mSelectAction = selectAction;
    }

    /**
     * Receives the chosen SKU with goodsNum already set to the chosen count.
     */
    public interface OnSelectSku {
        void onSelectSKU(ResSku sku);
    }
}
