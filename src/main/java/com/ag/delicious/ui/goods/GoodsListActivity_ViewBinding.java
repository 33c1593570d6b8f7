/*
 * Binds GoodsListActivity's pull-to-refresh grid and its empty-data view from the layout, and
 * nulls both fields on unbind. Both views are required, so a missing id or wrong class throws
 * during construction.
 */
package com.ag.delicious.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshGridView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListview'", PullToRefreshGridView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a repeated unbind throws instead of clearing the fields twice.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListview = null;
    target.layoutNullDataView = null;
  }
}
