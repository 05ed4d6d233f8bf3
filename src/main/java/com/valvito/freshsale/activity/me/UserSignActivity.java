/*
 * Shows the screen for signing in to earn points. It reads the point total and the signed-in flag
 * from the launching Intent, shows them in a label and a button, and asks the presenter for
 * featured groups and products to fill one RecyclerView. The presenter answers through showData,
 * showTopGroup and onSuccess, and onSuccess adds the awarded points locally and redraws the label.
 * Tapping the sign button asks the presenter to sign only while isSign is false. Tapping a product
 * row opens its detail page, and its add button puts the product in the cart, through a SKU dialog
 * when it has several SKUs.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IUserPointContract;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.presenter.UserPointPresenter;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResUserPoint;
import com.valvito.freshsale.item.ChongZhiItem;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.item.JiFenGroupItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UserSignActivity extends BaseMvpWithTitleActivity<IUserPointContract.View, UserPointPresenter>
    implements IUserPointContract.View {

  @BindView(R.id.jifen_list)
  RecyclerView recyclerView;
  @BindView(R.id.parentLayer)
  LinearLayout parentLayer;

  @BindView(R.id.jifenValue)
  TextView mJiFenValue;
  @BindView(R.id.sign_btnAct)
  TextView mSignBtn;

  /**
   * A single adapter holds whichever list was set last: point-record rows from showData, or a
   * group card followed by products from showTopGroup. Each set is preceded by clear, so the lists
   * replace each other rather than merge.
   */
  FastItemAdapter mAdpter;

  /**
   * Starts from the Intent extra and becomes true after a successful sign. While it is true,
   * clickToSign sends nothing and the button reads as already signed.
   */
  private boolean isSign;
  /**
   * The total is kept locally so onSuccess can add to it and the options menu can pass the current
   * value on.
   */
  private double userPoint;

  /**
   * The extra keys written here must match the ones initView reads back.
   */
  public static void startUserSignActivity(Context context, double point, boolean isSign) {
    Intent i = new Intent(context, UserSignActivity.class);
    i.putExtra("userPoint", point);
    i.putExtra("isSign", isSign);
    context.startActivity(i);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_sign_list;
  }

  @Override
  public String getTitleName() {
    return "签到领积分";
  }

  @Override
  public void initView() {
    Intent i = getIntent();
    if (i != null) {
      // Missing extras fall back to 0 points and not signed. With no Intent at all, the fields
      // keep their Java defaults, which are the same values.
      userPoint = i.getDoubleExtra("userPoint", 0);
      isSign = i.getBooleanExtra("isSign", false);
    }
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    mAdpter = new FastItemAdapter();
    recyclerView.setAdapter(mAdpter);

    // The label and button are drawn from the Intent values before any network result arrives.
    initViewValue();
    getPresenter().loadTopGroupData();

    initListAction();
  }

  @NonNull @Override public UserPointPresenter createPresenter() {
    return new UserPointPresenter();
  }

  @Override public void showData(List<ResUserPoint> jifenList) {
    // A null or empty list leaves the rows already shown in place instead of clearing them.
    if (jifenList != null && jifenList.size() > 0) {
      mAdpter.clear();
      mAdpter.set(convert(jifenList));
    }

    //get top goods
    getPresenter().loadTopGroupData();
  }

  @Override
  public void showTopGroup(List<ResTopGroup> pTopGroup, List<ResTopProduct> pTopProducts) {
    // Raw list because it mixes one JiFenGroupItem with GoodsItems. The group card, when there is
    // one, always comes first.
    List pTopItems = new ArrayList<>();
    if (pTopGroup != null && pTopGroup.size() > 0) {
      JiFenGroupItem groupItem = convertToGroupItem(pTopGroup);
      pTopItems.add(groupItem);
    }
    List<GoodsItem> goodsItems = Utils.convertTopGoods(pTopProducts);
    pTopItems.addAll(goodsItems);
    // Products are appended even when there are no groups. The adapter is replaced only when at
    // least one item results, so an entirely empty response keeps the previous rows.
    if (pTopItems.size() > 0) {
      mAdpter.clear();
      mAdpter.set(pTopItems);
    }
  }

  /**
   * The local total is updated by addedPoint and the label redrawn without reloading points from
   * the server.
   */
  @Override public void onSuccess(int addedPoint) {
    isSign = true;
    userPoint += addedPoint;

    initViewValue();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is cleared first so that repeated calls do not add the sign menu items twice.
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_sign, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_to_jifen_list) {
      //我的积分数
      UserPointActivity.startUserPointActivity(this, userPoint);
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.sign_btnAct) public void clickToSign(View v) {
    // Taps after signing are ignored, so a second tap sends no request.
    if (!isSign) {
      getPresenter().sign();
    }
  }

  /**
   * Maps each point record to one row with its point value, time and type name, and keeps the
   * record itself as originalData.
   */
  private List<ChongZhiItem> convert(List<ResUserPoint> jifenList) {
    List<ChongZhiItem> result = new ArrayList<>();
    for (ResUserPoint jifen : jifenList) {
      ChongZhiItem<ResUserPoint> item = new ChongZhiItem();
      item.value = jifen.point;
      item.originalData = jifen;
      item.time = jifen.create_time;
      item.title = jifen.type_name;

      result.add(item);
    }
    return result;
  }

  /**
   * Requires a non-empty list, because nextInt throws on 0; the caller checks this. The first card
   * is random and the second is its next neighbour. With size 4, i=1 gives cards 1 and 2, and i=3
   * (the last) gives cards 3 and 0; a single card fills both.
   */
  private JiFenGroupItem convertToGroupItem(List<ResTopGroup> pTopGroup) {
    int size = pTopGroup.size();
    Random random = new Random();
    int i = random.nextInt(size);
    int index = i + 1;
    if (index >= size) {
      index = 0;
    }
    JiFenGroupItem groupItem = new JiFenGroupItem();
    groupItem.firstGroupData = pTopGroup.get(i);
    groupItem.secondGroupData = pTopGroup.get(index);
    return groupItem;
  }

  /**
   * Registers two click hooks on the same adapter: one bound to the whole goods row and one to its
   * add button. The row hook falls back to the default binding for other holders, while the add
   * hook returns null, so non-goods rows get no add handler.
   */
  private void initListAction() {
    //item点击 - 商品详情
    mAdpter.withEventHook(new ClickEventHook<GoodsItem>() {
      @Nullable @Override public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof GoodsItem.ViewHolder) {
          return ((GoodsItem.ViewHolder) viewHolder).itemView;
        }
        return super.onBind(viewHolder);
      }

      @Override
      public void onClick(View v, int position, final FastAdapter fastAdapter,
          final GoodsItem item) {
        GoodsDetailActivityCommon.startGoodsDetailActivity(UserSignActivity.this, String.valueOf(item.product.id));
      }
    });

    //item上加入购物车
    mAdpter.withEventHook(new ClickEventHook<GoodsItem>() {
      @Nullable @Override public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof GoodsItem.ViewHolder) {
          return ((GoodsItem.ViewHolder) viewHolder).mAddAction;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, final FastAdapter fastAdapter,
          final GoodsItem item) {
        // Nothing more happens when Utils.checkLogin returns false.
        if (!Utils.checkLogin(UserSignActivity.this)) {
          return;
        }

        // The cast requires every GoodsItem in this list to carry a ResTopProduct, as the items
        // built from the top-product response do.
        final ResTopProduct product = (ResTopProduct) item.product;
        // Computed once before the dialog opens, so the selection callback uses the same presale
        // state.
        final boolean isPre = DateUtils.isStartPreSale(product.pre_time1, product.pre_time2);
        //多规格商品
        if (product.sku_list != null && !product.sku_list.isEmpty()) {
          // With exactly one SKU the product goes straight to the presenter's cart call, whether
          // or not it is presale. With two or more, the SKU dialog opens and receives the presale
          // flag.
          if (product.sku_list.size() <= 1) {
            //只有一种规格, 直接加入购物车
            getPresenter().addToCart(item.product.id, product.sku_list.get(0));
          } else {
            SkuListDialog.showSkuListDialog(getSupportFragmentManager(),
                (ArrayList<ResSku>) product.sku_list, product.productName,
                new SkuListDialog.OnSelectSku() {
                  @Override public void onSelectSKU(ResSku sku) {
                    // A presale SKU goes through Utils.buyPreGoods with the product's presale
                    // times and details. Any other SKU goes to the presenter's cart call.
                    if (isPre) {
                      //加入预售商品的购物车
                      Utils.buyPreGoods(UserSignActivity.this, product.id, sku, product.weight, product.productName,
                          product.pre_time1, product.pre_time2, product.coverImage);
                    } else {
                      //普通商品
                      getPresenter().addToCart(item.product.id, sku);
                    }
                  }
                }, isPre);
          }
        }
      }
    });
  }

  /**
   * Builds the text "当前", then the formatted points, then "积分", and asks StringUtils to resize
   * only the number to 30.
   */
  private void initViewValue() {
    StringBuilder sb = new StringBuilder("当前");
    sb.append(PriceUtils.getPriceString(userPoint));
    sb.append("积分");

    // The indexes are looked up after building, so the range covers exactly the number. Example:
    // for a three-character number, "前" is at 1 and "积" at 5, which gives the range 2 to 5.
    int index = sb.indexOf("前");
    int index1 = sb.indexOf("积");

    mJiFenValue.setText(StringUtils.getSpannedSizeChangedText(sb.toString(), index + 1, index1,
        30));

    // The button text depends only on isSign. The button stays clickable either way, and
    // clickToSign does the filtering.
    if (isSign) {
      mSignBtn.setText("今日已签到");
    } else {
      mSignBtn.setText("点击签到");
    }
  }
}
