/*
 * Binds and releases the two views of WithdrawlsItemFragment. The constructor looks them up by ID
 * in the inflated layout, and unbind clears both fields so the fragment stops holding its views.
 */
package com.ag.delicious.ui.usercenter.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class WithdrawlsItemFragment_ViewBinding implements Unbinder {
  private WithdrawlsItemFragment target;

  @UiThread
  public WithdrawlsItemFragment_ViewBinding(WithdrawlsItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", PullToRefreshListView.class);
    target.mLayoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'mLayoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawlsItemFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutListView = null;
    target.mLayoutNullDataView = null;
  }
}
