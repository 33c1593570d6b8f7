/*
 * Binds MineSubUsersActivity's tab pager view to its window and clears it again. The one-argument
 * constructor uses the decor view as the root. unbind nulls the field and allows only one call.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.delicious.R;

public class MineSubUsersActivity_ViewBinding implements Unbinder {
  private MineSubUsersActivity target;

  @UiThread
  public MineSubUsersActivity_ViewBinding(MineSubUsersActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSubUsersActivity_ViewBinding(MineSubUsersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if layout_tabPager is missing or is not a NormalTabPagerView.
    target.layoutTabPager = Utils.findRequiredViewAsType(source, R.id.layout_tabPager, "field 'layoutTabPager'", NormalTabPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSubUsersActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTabPager = null;
  }
}
