/*
 * Attaches ChoiceTagsActivity's list view and tag flow layout to its fields by view id, and clears
 * them again on unbind.
 */
package com.ag.delicious.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoiceTagsActivity_ViewBinding implements Unbinder {
  private ChoiceTagsActivity target;

  @UiThread
  public ChoiceTagsActivity_ViewBinding(ChoiceTagsActivity target) {
    // With no root given, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTagsActivity_ViewBinding(ChoiceTagsActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not of the requested type, so a
    // layout change surfaces at bind time.
    target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", ListView.class);
    target.mLayoutTagFlow = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow, "field 'mLayoutTagFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTagsActivity target = this.target;
    // Unbinding twice fails because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutListView = null;
    target.mLayoutTagFlow = null;
  }
}
