/*
 * Connects KitchenWareFragment's annotated view fields to the views under a given root. The
 * constructor looks up each id and casts the view, throwing if a view is missing or has the wrong
 * type. unbind nulls those fields and may run only once. The inner scroll view and the two grids
 * are not handled here; initPageView sets them from its own inflated layout.
 */
package com.ag.delicious.ui.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.R;

public class KitchenWareFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private KitchenWareFragment target;

  @UiThread
  public KitchenWareFragment_ViewBinding(KitchenWareFragment target, View source) {
    this.target = target;

    target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", ImageView.class);
    target.mLayoutTvLocation = Utils.findRequiredViewAsType(source, R.id.layout_tv_location, "field 'mLayoutTvLocation'", TextView.class);
    target.mLayoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    target.mLayoutImgScan = Utils.findRequiredViewAsType(source, R.id.layout_img_scan, "field 'mLayoutImgScan'", ImageView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    // The field is typed as the pull-to-refresh wrapper, so the layout view with this id must be
    // that wrapper type or the lookup throws.
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenWareFragment target = this.target;
    // Clearing the reference before nulling the fields makes a repeated unbind fail here rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutImgHead = null;
    target.mLayoutTvLocation = null;
    target.mLayoutLocation = null;
    target.mLayoutImgScan = null;
    target.mLayoutSearch = null;
    target.mLayoutScrollView = null;
  }
}
