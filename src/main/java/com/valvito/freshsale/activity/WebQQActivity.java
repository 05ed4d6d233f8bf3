/*
 * Opens a fixed page in a WebView with JavaScript enabled and routes its links: http and https
 * addresses load in the WebView, while any other scheme is handed to the system as a browsable
 * VIEW intent.
 */
package com.valvito.freshsale.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;

public class WebQQActivity extends AppCompatActivity {

    /**
     * Fixed page that initView loads once.
     */
    private static final String URL="https://wpa.qq.com/msgrd?v=3&uin=123456789&site=qq&menu=yes";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Utils.setAndroidNativeLightStatusBar(this, true);
        initView();
    }

    private void initView() {
        mWebView = findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http(s) 链接交给系统处理
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    // Example: a "tel:" link fails both tests and goes to the system, while an
                    // "https:" link also starts with "http" and loads here.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves only the URI and the browsable
                    // category to choose the app that handles it.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app takes the link: the page stays as it is
                    }
                } else {
                    // Web links get the default decision, so the WebView loads them itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // True keeps the WebView from loading a link it cannot show.
                return true;
            }
        });
        mWebView.loadUrl(URL);
    }
}
