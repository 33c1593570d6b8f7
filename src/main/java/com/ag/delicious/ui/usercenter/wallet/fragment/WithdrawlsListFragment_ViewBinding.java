/*
 * Binds the tab-pager view of WithdrawlsListFragment by ID when the view is created, and nulls it
 * again on unbind.
 */
package com.ag.delicious.ui.usercenter.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.delicious.R;

public class WithdrawlsListFragment_ViewBinding implements Unbinder {
  private WithdrawlsListFragment target;

  @UiThread
  public WithdrawlsListFragment_ViewBinding(WithdrawlsListFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks layout_tabPager or the view there is not a
    // NormalTabPagerView, so process can use the field without a null check.
    target.mLayoutTabPager = Utils.findRequiredViewAsType(source, R.id.layout_tabPager, "field 'mLayoutTabPager'", NormalTabPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawlsListFragment target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTabPager = null;
  }
}
