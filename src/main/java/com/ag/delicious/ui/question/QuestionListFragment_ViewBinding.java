/*
 * Finds the fragment's recycler view and empty-data view by id in the given root view, assigns
 * them to its fields, and sets them back to null in unbind. The target is cleared after the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.ag.delicious.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuestionListFragment_ViewBinding implements Unbinder {
  private QuestionListFragment target;

  @UiThread
  public QuestionListFragment_ViewBinding(QuestionListFragment target, View source) {
    this.target = target;

    // If a view with this id is missing or has the wrong type, the lookup fails with an exception
    // that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.layout_null_data_view = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layout_null_data_view'", NormalNullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout_null_data_view = null;
  }
}
