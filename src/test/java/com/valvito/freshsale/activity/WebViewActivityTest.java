/*
 * Checks that two entry points open WebViewActivity: the contract link on the login screen opens
 * the privacy page, and the third banner page on the home list opens the point guide. Robolectric
 * runs no page, so load hands the web view's chrome client the title cut from the page's HTML.
 * title then reads that title back from the toolbar.
 */
package com.valvito.freshsale.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.MeJobsBase;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends MeJobsBase {

    /** The page's address as the web view loads it; the web view, which Robolectric does not run, is handed the page's title. */
    private static String load(WebViewActivity screen) {
        WebView web = screen.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = page(url);
        // The title starts 7 characters after the index of "<title>", which is the length of that
        // tag; a page that lacks either tag makes substring throw.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
        return url;
    }

    private static String title(WebViewActivity screen) {
        ViewGroup bar = screen.findViewById(R.id.toolbar);
        // Returns the text of the first toolbar child that is a TextView with non-empty text, or
        // null when no child has text.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && ((TextView) bar.getChildAt(i)).getText().length() > 0) {
                return text(bar.getChildAt(i));
            }
        }
        return null;
    }

    private static Banner banner(View view) {
        // Depth-first search; the loop condition also stops at any view that is not a ViewGroup.
        if (view instanceof Banner) {
            return (Banner) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Banner found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void thePrivacyPageFromLoginAndTheGuideFromTheHomeBannerOpenInTheWebView() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.contract);
        WebViewActivity privacy = next(login, WebViewActivity.class);
        assertEquals("http://shop-site.example/shop/html/privacy.html", load(privacy));
        assertEquals("宜鲜生隐私协议", title(privacy));

        MainActivity main = open(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.mainList);
        rows(home);
        ViewPager pages = (ViewPager) banner(home).getChildAt(0);
        // Page 2 is selected without animation, then the pager is measured and laid out at 720×300
        // so that its pages get real positions.
        pages.setCurrentItem(2, false);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 300);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one in view, and
            // only that page is clicked.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        WebViewActivity guide = next(main, WebViewActivity.class);
        assertEquals("http://shop.example/shop/html/point-guide.html", load(guide));
        assertEquals("积分说明", title(guide));
        assertTrue(page("http://shop.example/shop/html/point-guide.html").contains("下单时满 1000 积分可抵扣 10 元"));
    }
}
