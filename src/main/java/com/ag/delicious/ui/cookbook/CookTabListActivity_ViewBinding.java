/*
 * Binds the tab pager view of CookTabListActivity by ID and clears it on unbind.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.delicious.R;

public class CookTabListActivity_ViewBinding implements Unbinder {
  private CookTabListActivity target;

  @UiThread
  public CookTabListActivity_ViewBinding(CookTabListActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookTabListActivity_ViewBinding(CookTabListActivity target, View source) {
    this.target = target;

    target.layoutTabPager = Utils.findRequiredViewAsType(source, R.id.layout_tabPager, "field 'layoutTabPager'", NormalTabPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookTabListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a repeated unbind throw rather than succeed silently.
    this.target = null;

    target.layoutTabPager = null;
  }
}
