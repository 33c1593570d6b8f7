/*
 * Wires a fragment's list view and empty-data view to the views with matching IDs under a given
 * root, and later drops those references. The constructor looks each view up once and stores it in
 * the fragment; unbind clears both fields and works only once per binding object.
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

public class MineSubUsersFragment_ViewBinding implements Unbinder {
  private MineSubUsersFragment target;

  @UiThread
  public MineSubUsersFragment_ViewBinding(MineSubUsersFragment target, View source) {
    this.target = target;

    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListView'", PullToRefreshListView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSubUsersFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListView = null;
    target.layoutNullDataView = null;
  }
}
