/*
 * Connects MineOrderActivity's single tab-pager field to its view by id and clears it in unbind.
 * Lookup throws if the view is missing or of another type, and a second unbind throws.
 */
package com.ag.delicious.ui.usercenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.delicious.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // The one-argument form searches from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.layoutTabPager = Utils.findRequiredViewAsType(source, R.id.layout_tabPager, "field 'layoutTabPager'", NormalTabPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTabPager = null;
  }
}
