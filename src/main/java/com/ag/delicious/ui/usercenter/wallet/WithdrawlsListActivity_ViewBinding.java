/*
 * Assigns the TabLayout with id tabs to the activity's mTabs field and sets it back to null on
 * unbind. With the single-argument constructor the lookup starts from the window's decor view, so
 * it has to run after the content view exists.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

/**
 * Binds the tab bar of WithdrawlsListActivity.
 */
public class WithdrawlsListActivity_ViewBinding implements Unbinder {
  private WithdrawlsListActivity target;

  @UiThread
  public WithdrawlsListActivity_ViewBinding(WithdrawlsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawlsListActivity_ViewBinding(WithdrawlsListActivity target, View source) {
    this.target = target;

    // A required lookup, which fails if the view is absent or is not a TabLayout.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawlsListActivity target = this.target;
    // Because target is nulled here, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
  }
}
