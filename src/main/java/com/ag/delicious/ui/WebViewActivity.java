/*
 * Shows a web page in an in-app WebView, driven by a WebViewParams object passed in the launch
 * bundle. initView, run from process, reads the params and chooses between a title bar and a
 * floating back button. It then sets caching, JavaScript and layout options and installs clients
 * that intercept links and drive the progress bar. Last, it copies any supplied cookies into
 * CookieManager for the page URL and loads the page. onDestroy tears the WebView down and nulls
 * the field, which the progress callback checks before touching the bar.
 */
package com.ag.delicious.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.delicious.R;
import com.ag.delicious.model.common.CookieInfo;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.ui.common.BaseActivity;

public class WebViewActivity extends BaseActivity
{
    @BindView(R.id.layout_progress_bar)
    ProgressBar layout_progress_bar;
    @BindView(R.id.layout_webView)
    WebView layout_webView;
    @BindView(R.id.layout_img_back)
    ImageView mLayoutImgBack;
    private WebViewParams mWebViewParams;

    private static final String Key_Object = "Key_Object";

    /**
     * Wraps the params under Key_Object, the same key initView uses to read them back from the
     * launch intent.
     */
    private static Bundle setBundle(WebViewParams params)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Key_Object, params);
        return bundle;
    }

    public static void showActivity(Activity activity, WebViewParams params)
    {
        // Launches from an Activity for result with request code 1. The overload below does the
        // same from a support Fragment.
        AGActivity.showActivityForResult(activity, WebViewActivity.class, 1, "Key_Bundle", setBundle(params));
    }

    public static void showActivity(Fragment fragment, WebViewParams params)
    {
        AGActivity.showActivityForResult(fragment, WebViewActivity.class, 1, "Key_Bundle", setBundle(params));
    }

    @Override
    protected void process(Bundle savedInstanceState)
    {
        initView();
    }

    private void initView()
    {
        mWebViewParams = BundleHelper.getBundleParcelable(getIntent(), Key_Object, getClass());
        // Missing params or an empty url finish the page at once, so nothing below runs with a
        // null mWebViewParams.
        if (mWebViewParams == null || TextUtils.isEmpty(mWebViewParams.url))
        {
            finishActivity();
            return;
        }
        // When mShowBackView is false, the normal title bar is shown with the given title, or left
        // blank until onPageFinished supplies the page's own title. Otherwise the bar is hidden
        // and only the back image, which closes the page, is shown.
        if (!mWebViewParams.mShowBackView)
        {
            mNormalTitleView.setVisibility(View.VISIBLE);
            mLayoutImgBack.setVisibility(View.GONE);
            mNormalTitleView.setTitleName("");
            if (!TextUtils.isEmpty(mWebViewParams.title)) mNormalTitleView.setTitleName(mWebViewParams.title);
        } else
        {
            mNormalTitleView.setVisibility(View.GONE);
            mLayoutImgBack.setVisibility(View.VISIBLE);
            mLayoutImgBack.setOnClickListener(view -> backActivity());
        }
        layout_progress_bar.setVisibility(View.VISIBLE);
        WebSettings settings = layout_webView.getSettings();
        // When mCanLoadCache is true, cached copies are used when present, even if stale, with the
        // network as fallback. When it is false, content is always fetched from the network.
        if (mWebViewParams.mCanLoadCache)
        {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else
        {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        layout_webView.setWebChromeClient(webChromeClient);
        layout_webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {

                // Dial, text and mail links are handed to another app through ACTION_VIEW, so
                // tel:123, for example, opens a dialer. With no app to handle them, the exception
                // is swallowed and nothing happens. Every other URL, whatever its scheme, is
                // loaded in this same WebView, and both branches return true to say the link was
                // handled here.
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:"))
                {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex)
                    {
                    }
                    return true;
                } else
                {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url)
            {
                layout_progress_bar.setVisibility(View.GONE);
                super.onPageFinished(webView, url);
                // Fills the title from the document only when no title was passed in, so a
                // caller's title is never overwritten.
                if (TextUtils.isEmpty(mWebViewParams.title)) mNormalTitleView.setTitleName(webView.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                layout_progress_bar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // allow passive mixed http/https content such as images
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Each CookieInfo becomes a Key=Value string set for the page URL; for example, Key lang
        // and Value en give lang=en. This all happens before loadUrl is called.
        if (mWebViewParams.cookies != null && mWebViewParams.cookies.size() > 0)
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cookieManager.setAcceptThirdPartyCookies(layout_webView, true);
            // Each pair is set against the page URL on its own, as setCookie takes one Set-Cookie value.
            for (CookieInfo item : mWebViewParams.cookies)
            {
                cookieManager.setCookie(mWebViewParams.url, item.Key + "=" + item.Value);
            }
            // The sync manager exists only where it was created above; getInstance throws otherwise.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.getInstance().sync();
        }
        layout_webView.loadUrl(mWebViewParams.url);
    }

    private WebChromeClient webChromeClient = new WebChromeClient()
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            // The null check guards against progress callbacks arriving after onDestroy has
            // cleared layout_webView.
            if (layout_webView != null) layout_progress_bar.setProgress(newProgress);
        }
    };

    @Override
    protected void onDestroy()
    {
        // Stops loading and destroys the WebView before the activity is destroyed. The field is
        // then nulled so that the progress callback above stops updating the bar.
        layout_webView.stopLoading();
        layout_webView.removeAllViews();
        layout_webView.destroy();
        layout_webView = null;
        super.onDestroy();
    }


    @Override
    protected int initPageLayoutID()
    {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initPageView()
    {

    }

    @Override
    protected void initPageViewListener()
    {

    }
}
