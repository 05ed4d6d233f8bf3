/*
 * Opens the address passed as the "url" extra in a WebView with JavaScript on, keeps followed
 * links inside that WebView, and shows each page's title centred in the toolbar. startWebView
 * builds the intent; initToolbar creates mTitleView, which the title callback writes to.
 */
package com.valvito.freshsale.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;

/**
 * Shows a web page (privacy, points guide, banner links) under the toolbar; the title follows the
 * page's own title.
 */
public class WebViewActivity extends BaseActivity {

    private TextView mTitleView;

    public static void startWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each title a page reports, so the toolbar follows navigation inside the
                // WebView.
                mTitleView.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initToolbar() {
        mTitleView = Utils.setTitleCenter(this, mToolBar, getTitleName());
    }

    @Override
    public String getTitleName() {
        // Starts empty; the loaded page supplies the title.
        return "";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web_page;
    }
}
