/*
 * Connects CartFragment's annotated view fields to views in its inflated layout, in the generated
 * Butter Knife binding style. The constructor looks up each field's view by id in the source view
 * and assigns it to the fragment. unbind later sets the same fields back to null and can run only
 * once.
 */
package com.ag.delicious.ui.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTitleView;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;
import com.flyco.roundview.RoundTextView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; a null value marks the binding as released.
   */
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // The required lookup fails at bind time if an id is missing from the layout or has a
    // different view type.
    target.mLayoutTitleView = Utils.findRequiredViewAsType(source, R.id.layout_title_view, "field 'mLayoutTitleView'", NormalTitleView.class);
    target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", PullToRefreshListView.class);
    target.mLayoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'mLayoutNullDataView'", NormalNullDataView.class);
    target.mItemChk = Utils.findRequiredViewAsType(source, R.id.item_chk, "field 'mItemChk'", CheckBox.class);
    target.mLayoutTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_price, "field 'mLayoutTvPrice'", TextView.class);
    target.mLayoutTvBuy = Utils.findRequiredViewAsType(source, R.id.layout_tv_buy, "field 'mLayoutTvBuy'", RoundTextView.class);
    target.mLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'mLayoutBottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment
    // after this call.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view tree.
    target.mLayoutTitleView = null;
    target.mLayoutListView = null;
    target.mLayoutNullDataView = null;
    target.mItemChk = null;
    target.mLayoutTvPrice = null;
    target.mLayoutTvBuy = null;
    target.mLayoutBottomView = null;
  }
}
