/*
 * Binds MineFansActivity's list and empty-data view to the views in its window, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. unbind nulls both
 * fields and allows only one call.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class MineFansActivity_ViewBinding implements Unbinder {
  private MineFansActivity target;

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target) {
    // Looks up the views across the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target, View source) {
    this.target = target;

    target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
    // findRequiredViewAsType throws if the empty-data view id is missing or has another type.
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListview = null;
    target.layoutNullDataView = null;
  }
}
