/*
 * Connects MoneyIOListActivity's pull-to-refresh list and its empty-state view to views found by
 * id, and nulls both on unbind. Both lookups are required, so a layout without either id fails at
 * bind time. A second unbind throws.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class MoneyIOListActivity_ViewBinding implements Unbinder {
  private MoneyIOListActivity target;

  @UiThread
  public MoneyIOListActivity_ViewBinding(MoneyIOListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyIOListActivity_ViewBinding(MoneyIOListActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised if the id is missing or the type
    // differs.
    target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyIOListActivity target = this.target;
    // unbind works only once; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListview = null;
    target.layoutNullDataView = null;
  }
}
