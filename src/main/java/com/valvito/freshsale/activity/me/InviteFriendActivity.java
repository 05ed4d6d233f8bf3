/*
 * Invitation screen that turns a registration link holding the user id into a QR bitmap with
 * ZXing. initView builds the link from the launch extra and draws the code. Tapping the code
 * writes a JPEG to a download folder and opens it in the picture viewer. Long-pressing saves a
 * copy to external storage and registers it with the media store. The share text opens an
 * OnekeyShare of the link. All of these paths use the link held in content, and onDestroy deletes
 * the viewer's temporary file.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.PictureViewComponent;
import com.valvito.freshsale.activity.contract.IInviteFriendContract;
import com.valvito.freshsale.activity.presenter.InviteFriendPresenter;
import com.valvito.freshsale.upload.DownloadHelper;
import com.valvito.freshsale.utils.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InviteFriendActivity extends BaseMvpWithTitleActivity<IInviteFriendContract.View, InviteFriendPresenter> implements IInviteFriendContract.View {

    @BindView(R.id.invite_qr_image_view)
    ImageView qr;


    /**
     * Holds only the file from the latest showBigQR call. Earlier files are replaced here and are
     * not removed by onDestroy.
     */
    File tempImageFile;
    String userId;
    /**
     * The invite link, used both as the QR content and as the share URL; it stays null when
     * getIntent returns null.
     */
    String content;


    public static void startInviteFriendActivity(Context context, String userId)
    {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        // Read back under the same "userId" key in initView.
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null)
        {
            userId = intent.getStringExtra("userId");

            // The id is appended as is, so an id of 123 ends the link with ?ids=123. A missing
            // extra appends the text "null".
            content = "http://shop.example//shop/html/register/index.html?ids=" + userId;

            showData(content);
        }

        qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveToGallery();
                // Returning false leaves the long press unconsumed, so the view's click listener
                // can still run when the finger lifts.
                return false;
            }
        });
    }

    @NonNull
    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter();
    }

    @Override
    public void showData(String content) {
        if (!TextUtils.isEmpty(content))
        {
            qr.setImageBitmap(generateQR(content));
        }
    }

    @OnClick(R.id.invite_share_text_view)
    public void shareQRToFriend()
    {
        showShare();
    }

    @OnClick(R.id.invite_qr_image_view)
    public void clickShowLargePic(View view){
        showBigQR();
    }

    private Bitmap generateQR(String content)
    {
        // Width and height take the same pixel size from the dimension resource, so the code is
        // square.
        int width = getResources().getDimensionPixelOffset(R.dimen.activity_invite_friend_erweima_image_width);
        int height = width;
        return generateQR(content, width, height);
    }

    private Bitmap generateLargeQR(String content)
    {
        int width = getResources().getDimensionPixelOffset(R.dimen.activity_invite_friend_erweima_image_width);
        int height = width;
        return generateQR(content, width, height);
    }

    private Bitmap generateQR(String content, int width, int height)
    {
        if (TextUtils.isEmpty(content))
            return null;
        try
        {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Holds one ARGB int per pixel, row by row: pixel (x, y) sits at y * width + x, so in
            // a 300-wide image (2, 1) is index 302.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    if (matrix.get(x,y))
                        pixels[y * width + x] = 0xff000000; //设置二维码的黑色绘制点
                    else
                        pixels[y * width + x] = 0xffffffff; //设置二维码的白色绘制点
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
        }
        // Reached when content is empty or encode throws WriterException; callers then get null.
        return null;
    }

    private void showShare()
    {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享标题
        oks.setTitle("邀请您加入宜鲜生APP");
        // The share URL is the same invite link that is drawn in the QR image.
        String url = content;

        // 分享文本
        oks.setText("选购更多优惠新鲜水果");

        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon));

        oks.setUrl(url);
        oks.show(this);
    }

    private void saveToGallery()
    {
        File dir = new File(Environment.getExternalStorageDirectory(), "宜生鲜");
        // A millisecond timestamp gives each save its own file name.
        String filename = System.currentTimeMillis() + ".jpg";
        File file = saveFile(dir, filename);
        // saveFile gives null when the image could not be written (no storage, no permission).
        if (file == null) {
            ToastHelper.show("二维码保存失败");
            return;
        }

        try {
            // insertImage adds a copy of the file to the media store, using filename as its title.
            // A FileNotFoundException is only printed, and the method carries on.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        ToastHelper.show("二维码保存成功");
    }

    @Override
    protected void onDestroy() {

        if (tempImageFile != null)
        {
            DownloadHelper.removeFile(tempImageFile);
        }

        super.onDestroy();
    }

    private File saveFile(File dir, String filename)
    {
        // mkdir creates only the last folder level. If writing then fails, the IOException is
        // caught and null is returned.
        if (!dir.exists())
            dir.mkdir();

        // The bitmap is rebuilt from content on each save instead of reusing the one shown in qr.
        Bitmap bitmap= generateLargeQR(content);
        File target = new File(dir, filename);
        try {
            FileOutputStream fos = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return target;
        } catch (IOException e) {
        }
        return null;
    }

    private void showBigQR()
    {
        // Each tap writes a new timestamped file and overwrites tempImageFile; the viewer opens
        // only when the write succeeded.
        tempImageFile = saveFile(DownloadHelper.getOpusDownloadsDir(), System.currentTimeMillis() + ".jpg");
        if (tempImageFile != null)
        {
            ArrayList<String> temp = new ArrayList<>();
            temp.add(tempImageFile.getAbsolutePath());
            // The viewer gets a one-element list of paths, with index 0.
            PictureViewComponent.showImages(this, temp, 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public String getTitleName() {
        return "邀请朋友";
    }
}
