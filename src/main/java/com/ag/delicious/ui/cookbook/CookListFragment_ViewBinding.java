/*
 * Binds the list and empty-data views of CookListFragment from a given root view and clears them
 * on unbind.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class CookListFragment_ViewBinding implements Unbinder {
  private CookListFragment target;

  /**
   * Only the root-view constructor exists here, since a fragment has no window of its own; the
   * caller passes the fragment's inflated view.
   */
  @UiThread
  public CookListFragment_ViewBinding(CookListFragment target, View source) {
    this.target = target;

    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListView'", PullToRefreshListView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookListFragment target = this.target;
    // A second unbind finds target null and throws, so the bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListView = null;
    target.layoutNullDataView = null;
  }
}
