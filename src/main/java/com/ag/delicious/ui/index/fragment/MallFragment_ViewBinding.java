/*
 * Butter Knife binder for MallFragment. The constructor looks up six views by id in source and
 * assigns them to the fragment's @BindView fields, failing if a view is missing or has another
 * type. unbind clears those fields. The views inflated from layout_mall are looked up in
 * MallFragment itself and are not covered here.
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

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", ImageView.class);
    target.mLayoutTvLocation = Utils.findRequiredViewAsType(source, R.id.layout_tv_location, "field 'mLayoutTvLocation'", TextView.class);
    target.mLayoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    target.mLayoutImgScan = Utils.findRequiredViewAsType(source, R.id.layout_img_scan, "field 'mLayoutImgScan'", ImageView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // target acts as a one-shot flag: it is nulled just below, so a second unbind call throws
    // instead of clearing the fields twice.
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
