/*
 * Binds the three views of WebViewActivity's layout to its fields and clears them again. Either
 * constructor looks up each view by id under a root view and assigns it. unbind drops the target
 * and nulls every bound field, and it can succeed only once per binding.
 */
package com.ag.delicious.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.layout_webView = Utils.findRequiredViewAsType(source, R.id.layout_webView, "field 'layout_webView'", WebView.class);
    target.layout_progress_bar = Utils.findRequiredViewAsType(source, R.id.layout_progress_bar, "field 'layout_progress_bar'", ProgressBar.class);
    target.mLayoutImgBack = Utils.findRequiredViewAsType(source, R.id.layout_img_back, "field 'mLayoutImgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was already set to
    // null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_webView = null;
    target.layout_progress_bar = null;
    target.mLayoutImgBack = null;
  }
}
