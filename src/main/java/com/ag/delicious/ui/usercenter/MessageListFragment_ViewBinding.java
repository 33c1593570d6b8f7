/*
 * Binds MessageListFragment's list and empty-data view to the views in a given root, and clears
 * them again. The constructor fills both fields, and unbind nulls them and allows only one call.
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

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, so the layout must
    // contain both ids.
    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListView'", PullToRefreshListView.class);
    target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListView = null;
    target.layoutNullDataView = null;
  }
}
