package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for OnekeyShare of ShareSDK (the share sheet), which no registry serves. There is no
 * platform to share to here: it takes what is set and show() shares nothing and returns.
 */
public class OnekeyShare {

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
    }
}
