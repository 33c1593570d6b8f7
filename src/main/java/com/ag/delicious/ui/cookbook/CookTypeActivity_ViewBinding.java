/*
 * Binds the category grid of CookTypeActivity by ID and clears it on unbind.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

public class CookTypeActivity_ViewBinding implements Unbinder {
  private CookTypeActivity target;

  @UiThread
  public CookTypeActivity_ViewBinding(CookTypeActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookTypeActivity_ViewBinding(CookTypeActivity target, View source) {
    this.target = target;

    // Throws if layout_gridView is missing from the content view or is not a GridView.
    target.mLayoutGridView = Utils.findRequiredViewAsType(source, R.id.layout_gridView, "field 'mLayoutGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mLayoutGridView = null;
  }
}
