/*
 * Connects BaseSearchActivity's seven view fields to the views in its layout, and disconnects them
 * on unbind. The one-argument constructor uses the activity's window decor view as the root. The
 * two-argument constructor looks up each id under the given root view.
 * Utils.findRequiredViewAsType fails with an exception when an id is missing or the view has
 * another type, so the layout must contain every id listed. unbind clears its own target before
 * nulling the fields, so a second call throws IllegalStateException instead of touching a released
 * activity.
 */
package com.ag.delicious.ui.index.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    // The decor view is the root of the whole window, so lookups reach the content view set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message if the view is not found.
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", NormalSearchView.class);
    target.mLayoutTvClear = Utils.findRequiredViewAsType(source, R.id.layout_tv_clear, "field 'mLayoutTvClear'", TextView.class);
    target.mLayoutSearchLate = Utils.findRequiredViewAsType(source, R.id.layout_search_late, "field 'mLayoutSearchLate'", RelativeLayout.class);
    target.mLayoutTagFlowLate = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow_late, "field 'mLayoutTagFlowLate'", TagFlowLayout.class);
    target.mLayoutTagFlowPopular = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow_popular, "field 'mLayoutTagFlowPopular'", TagFlowLayout.class);
    target.mLayoutKeywords = Utils.findRequiredViewAsType(source, R.id.layout_keywords, "field 'mLayoutKeywords'", LinearLayout.class);
    target.mLayoutViewStub = Utils.findRequiredViewAsType(source, R.id.layout_viewStub, "field 'mLayoutViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // A null target means unbind already ran. That is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSearch = null;
    target.mLayoutTvClear = null;
    target.mLayoutSearchLate = null;
    target.mLayoutTagFlowLate = null;
    target.mLayoutTagFlowPopular = null;
    target.mLayoutKeywords = null;
    target.mLayoutViewStub = null;
  }
}
