/*
 * Collects a review for one order. It loads the order through the presenter, shows the first
 * item's picture, and lets the user choose a rating of 1 to 5 stars, write text, attach pictures
 * and choose to stay anonymous. The picture strip starts with a single upload tile, and tapping it
 * opens a photo source dialog. Permission and activity results go to Utils together with the
 * presenter, and upload progress and results come back through showUploadingProgress and
 * onUploadingProgress. The menu's commit action builds the request parameters and sends them
 * through the presenter, and onFinish closes the screen.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.PictureViewComponent;
import com.valvito.freshsale.activity.contract.IMeOrderCommentContract;
import com.valvito.freshsale.activity.presenter.OrderCommentPresenter;
import com.valvito.freshsale.dialog.ThreeItemSelectDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.item.OrderCommentImageItem;
import com.valvito.freshsale.item.OrderCommentUploadItem;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderCommentActivity
    extends BaseMvpWithTitleActivity<IMeOrderCommentContract.View, OrderCommentPresenter>
    implements IMeOrderCommentContract.View {

  @BindView(R.id.order_comment_goods_icon)
  ImageView mGoodsIcon;

  /**
   * Five star boxes. The listeners in initListener keep them checked from the first star up to the
   * chosen one.
   */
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

  @BindView(R.id.order_comment_edit_text)
  EditText mContent;

  @BindView(R.id.order_comment_upload_image_list)
  RecyclerView mImageList;

  @BindView(R.id.order_comment_anonymous)
  CheckBox mIsAnon;

  FastItemAdapter mAdapter;

  /**
   * The star count sent with the review, from 1 to 5. initView sets it to 5 to match all boxes
   * being checked.
   */
  private int totalFen = 0;
  /**
   * Stays null until the first upload succeeds. It holds the uploaded URLs newest first, in the
   * same order as the image items that sit ahead of the upload tile.
   */
  private ArrayList<String> images;

  String mOrderId;
  /**
   * Set in showData. commit is reached only through the menu, and only once this is non-null.
   */
  ResOrderDetail mDetail;

  public static void startOrderCommentActivity(Context context, String orderId) {
    Intent intent = new Intent(context, OrderCommentActivity.class);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_order_comment;
  }

  @Override
  public String getTitleName() {
    return "订单评价";
  }

  @Override
  public void initView() {
    Intent intent = getIntent();
    // Without an Intent, no order id is read and no order request is made here.
    if (intent != null) {
      mOrderId = intent.getStringExtra("orderId");
      getPresenter().getOrderInfo(mOrderId);
    }

    mFav1.setChecked(true);
    mFav2.setChecked(true);
    mFav3.setChecked(true);
    mFav4.setChecked(true);
    mFav5.setChecked(true);

    totalFen = 5;
  }

  @NonNull @Override public OrderCommentPresenter createPresenter() {
    return new OrderCommentPresenter();
  }

  @Override public void onFinish() {
    finish();
  }

  @Override
  public void showData(final ResOrderDetail detail) {
    //图片
    ImageUtils.loadImage(mGoodsIcon, detail.itemlist.get(0).product_image);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mDetail = detail;
    mImageList.setLayoutManager(manager);

    mAdapter = new FastItemAdapter();
    mImageList.setAdapter(mAdapter);
    // The upload tile is the only item at first. Uploaded images are later inserted before it at
    // index 0.
    List<IItem> items = new ArrayList<>();
    items.add(new OrderCommentUploadItem(detail));
    mAdapter.set(items);

    mAdapter.notifyAdapterDataSetChanged();

    //图片删除
    mAdapter.withEventHook(new ClickEventHook<OrderCommentImageItem>() {
      @Nullable
      @Override public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OrderCommentImageItem.ViewHolder) {
          return ((OrderCommentImageItem.ViewHolder) viewHolder).mDeleteaction;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter fastAdapter, OrderCommentImageItem item) {
        final String url = item.imageUrl;
        // The image is removed only if its URL is in images. The adapter position and the list
        // index stay aligned because both receive new entries at the front.
        if (images.contains(url)) {
          images.remove(url);
          mAdapter.remove(position);
          mAdapter.notifyAdapterDataSetChanged();
        }
      }
    });

    //图片预览
    mAdapter.withEventHook(new ClickEventHook<OrderCommentImageItem>() {
      @Nullable
      @Override public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OrderCommentImageItem.ViewHolder) {
          return ((OrderCommentImageItem.ViewHolder) viewHolder).mIcons;
        }
        return null;
      }

      @Override
      public void onClick(View v, int position, FastAdapter fastAdapter, OrderCommentImageItem item) {
        // The adapter position doubles as the index into images, which holds because the image
        // rows sit before the upload tile in the same order.
        PictureViewComponent.showImages(OrderCommentActivity.this, images, position);
      }
    });

    //上传图片
    mAdapter.withOnClickListener(new FastAdapter.OnClickListener() {
      @Override
      public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // Only the upload tile opens the dialog. Returning false leaves the click unconsumed for
        // any other handling.
        if (item instanceof OrderCommentUploadItem) {
          ThreeItemSelectDialog.showItemSelectDialog(getSupportFragmentManager(),
              new String[] {"拍照", "相册", "取消" }, ThreeItemSelectDialog.TAKE_PICTURE);
        }
        return false;
      }
    });
    initListener();
  }

  @Override public void onUploadingProgress(List<ResUploadImage> images, Throwable error) {
    hideLoadingProgress();
    //图片列表
    if (images != null && images.size() > 0) {
      if (this.images == null) {
        this.images = new ArrayList<>();
      }
      OrderCommentActivity.this.images.add(0, images.get(0).url);
      OrderCommentImageItem imageItem = new OrderCommentImageItem();
      imageItem.imageUrl = images.get(0).url;
      // The order id comes from mDetail, which showData set before the upload tile existed.
      imageItem.orderId = "" + mDetail.id;
      mAdapter.add(0, imageItem);
      mAdapter.notifyAdapterDataSetChanged();
    }
    if (error != null) {
      ToastHelper.show("上传失败：" + error.getMessage());
    }
  }

  /**
   * The dialog shows a fixed message whatever value i has.
   */
  @Override public void showUploadingProgress(int i) {
    showLoddingProgress("正在上传...");
  }

  /**
   * A CheckBox toggles its own state before its click listener runs, so each listener sees the new
   * state. Checking star n fills stars 1 to n and sets the rating to n, and unchecking star n
   * clears the stars above it and sets n-1. Example: with 5 stars checked, tapping star 3 unchecks
   * it along with stars 4 and 5, which gives 2.
   */
  public void initListener() {
    mFav1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Star 1 cannot stay unchecked: a tap on it when it is checked re-checks it, clears the
        // other stars, and sets the rating to 1.
        if (!mFav1.isChecked()) {
          mFav1.setChecked(true);
          mFav2.setChecked(false);
          mFav3.setChecked(false);
          mFav4.setChecked(false);
          mFav5.setChecked(false);
        }
        totalFen = 1;
      }
    });

    mFav2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mFav2.isChecked()) {
          mFav1.setChecked(true);

          totalFen = 2;
        } else {
          mFav3.setChecked(false);
          mFav4.setChecked(false);
          mFav5.setChecked(false);

          totalFen = 1;
        }
      }
    });

    mFav3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mFav3.isChecked()) {
          mFav1.setChecked(true);
          mFav2.setChecked(true);

          totalFen = 3;
        } else {
          mFav4.setChecked(false);
          mFav5.setChecked(false);

          totalFen = 2;
        }
      }
    });

    mFav4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mFav4.isChecked()) {
          mFav1.setChecked(true);
          mFav2.setChecked(true);
          mFav3.setChecked(true);

          totalFen = 4;
        } else {
          mFav5.setChecked(false);

          totalFen = 3;
        }
      }
    });

    mFav5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mFav5.isChecked()) {
          mFav1.setChecked(true);
          mFav2.setChecked(true);
          mFav3.setChecked(true);
          mFav4.setChecked(true);
          mFav5.setChecked(true);

          totalFen = 5;
        } else {
          totalFen = 4;
        }
      }
    });
  }

  private void commit() {
    // The keyboard is hidden before the text is read and the request is sent.
    Utils.hideInput(this, mContent);
    String strContent = mContent.getText().toString();
    Map<String, String> param;
    // With no uploaded images, the overload without a URL argument is used. Otherwise the URLs are
    // joined into one string and passed in the third position. Both calls send the order id, the
    // text, the rating, "1" or "0" for anonymity, and the first item's product id.
    if (images == null || images.size() == 0) {
      param = Utils.getOrderCommentParam(String.valueOf(mDetail.id), strContent, totalFen + "",
      mIsAnon.isChecked() ? "1" : "0", mDetail.itemlist.get(0).product_id + "");
    } else {
      String imageUrls = Utils.generateString(images);
      param = Utils.getOrderCommentParam("" + mDetail.id, strContent, imageUrls, totalFen + "",
          mIsAnon.isChecked() ? "1" : "0", mDetail.itemlist.get(0).product_id + "");
    }
    getPresenter().addOrderComment(param);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Permission results go to the shared upload handling in Utils.
    Utils.onUploadRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After the base class has handled the result, it is passed with the presenter to the shared
    // upload handling in Utils.
    Utils.onActivityForUpload(presenter, requestCode, resultCode, data);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Cleared first so that repeated calls do not duplicate the commit item.
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_feedback, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Commit runs only after the order detail has loaded. Before that, the tap does nothing here.
    if (item.getItemId() == R.id.menu_feedback_commit && mDetail != null) {
      commit();
    }
    return super.onOptionsItemSelected(item);
  }
}
