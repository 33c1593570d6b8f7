/*
 * Connects CollectFragment's annotated view fields to views in its inflated layout, in the
 * generated Butter Knife binding style. The constructor looks up each field's view by id in the
 * source view and assigns it to the fragment. unbind later sets every field back to null and can
 * run only once.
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

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; a null value marks the binding as released.
   */
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // The required lookup fails at bind time if an id is missing from the layout or has a
    // different view type.
    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListView'", PullToRefreshListView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
    target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", ImageView.class);
    target.mLayoutTvLocation = Utils.findRequiredViewAsType(source, R.id.layout_tv_location, "field 'mLayoutTvLocation'", TextView.class);
    target.mLayoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    target.mLayoutImgScan = Utils.findRequiredViewAsType(source, R.id.layout_img_scan, "field 'mLayoutImgScan'", ImageView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding no longer holds the fragment after this call.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view tree.
    target.layoutListView = null;
    target.layoutNullDataView = null;
    target.mLayoutImgHead = null;
    target.mLayoutTvLocation = null;
    target.mLayoutLocation = null;
    target.mLayoutImgScan = null;
    target.mLayoutSearch = null;
  }
}
