/*
 * Drives WebViewActivity through its public entry point: a plain Activity calls showActivity, and
 * the intent it starts is captured and opened. The resulting page's WebView, title bar, back view
 * and cookie store are then inspected. The first test calls the WebViewClient directly to check
 * that tel, sms and mailto links go out as ACTION_VIEW intents while an http URL loads in place.
 * The second covers the mode with a back view and cache-first loading. Page URLs come from
 * AppTest's per-test backend.
 */
package com.ag.delicious.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.common.CookieInfo;
import com.ag.delicious.model.common.WebViewParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 61: WebViewActivity shows a stand-in page with the given title and cookies; tel/sms/mailto go out. */
public class WebViewActivityTest extends AppTest {

    /**
     * Builds a CookieInfo through its public Key and Value fields; the first test expects each
     * pair to reach CookieManager as key=value for the page URL.
     */
    private static CookieInfo cookie(String key, String value) {
        CookieInfo c = new CookieInfo();
        c.Key = key;
        c.Value = value;
        return c;
    }

    /** Opens WebViewActivity as its callers do: showActivity from a running activity. */
    private static WebViewActivity show(WebViewParams params) {
        // A bare Activity is enough as the caller, because only the intent it starts is needed;
        // handing that intent to open carries the extras exactly as the app would.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.showActivity(from, params);
        return open(WebViewActivity.class, nextStarted(from));
    }

    /**
     * The text is read from the title view's second child, so this breaks if the title layout
     * moves its text away from index 1.
     */
    private static String titleOf(View titleView) {
        return ((TextView) ((ViewGroup) titleView).getChildAt(1)).getText().toString();
    }

    @Test
    public void pageLoadsWithTitleAndCookiesAndHandsPhoneSmsMailLinksOut() {
        String url = mBackend.getBaseUrl() + "img/lesson.png";
        List<CookieInfo> cookies = new ArrayList<>();
        cookies.add(cookie("a", "1"));
        cookies.add(cookie("b", "2"));
        WebViewActivity web = show(new WebViewParams(url, "厨房小课堂", cookies));

        WebView webView = web.findViewById(R.id.layout_webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        assertEquals("厨房小课堂", titleOf(web.findViewById(R.id.layout_title_view)));
        assertEquals(View.GONE, web.findViewById(R.id.layout_img_back).getVisibility());
        // The cookies are checked as substrings because CookieManager returns all cookies for the
        // URL joined into one string, and their order is not asserted.
        String stored = CookieManager.getInstance().getCookie(url);
        assertTrue(stored, stored.contains("a=1") && stored.contains("b=2"));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client's callbacks are called by hand so the progress bar can be checked right after
        // a finished page.
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, web.findViewById(R.id.layout_progress_bar).getVisibility());
        // Each scheme must be consumed by the client (true) and leave as a VIEW intent whose data
        // is the unchanged link.
        for (String link : new String[]{"tel:10086", "sms:10086", "mailto:chef@example.com"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link));
            Intent out = nextStarted(web);
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        // An ordinary URL on the same backend is not handed out; it must load in the same WebView,
        // which getLastLoadedUrl records.
        String next = mBackend.getBaseUrl() + "img/next.png";
        client.shouldOverrideUrlLoading(webView, next);
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void qrCodeModeUsesCacheShowsBackViewWhichClosesThePage() {
        WebViewParams params = new WebViewParams(mBackend.getBaseUrl() + "img/qrcode.png", null);
        // mShowBackView hides the title bar in favour of the back view, and mCanLoadCache switches
        // the cache mode from LOAD_NO_CACHE to LOAD_CACHE_ELSE_NETWORK, as the assertions below
        // expect.
        params.mShowBackView = true;
        params.mCanLoadCache = true;
        WebViewActivity web = show(params);
        assertEquals(View.GONE, web.findViewById(R.id.layout_title_view).getVisibility());
        WebView webView = web.findViewById(R.id.layout_webView);
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.getSettings().getCacheMode());
        // tap first moves the clock past the double-click filter, so this click reaches the back
        // view's listener, which must finish the page.
        tap(web.findViewById(R.id.layout_img_back));
        assertTrue(web.isFinishing());
    }
}
