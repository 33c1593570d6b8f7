/*
 * Connects OrderAppraiseActivity's submit button, row container and scroll view to their views by
 * id, and clears them in unbind. Any missing or mistyped view throws during binding, and a second
 * unbind throws.
 */
package com.ag.delicious.ui.usercenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class OrderAppraiseActivity_ViewBinding implements Unbinder {
  private OrderAppraiseActivity target;

  @UiThread
  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target) {
    // The one-argument form searches from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target, View source) {
    this.target = target;

    target.mLayoutTvAppraise = Utils.findRequiredViewAsType(source, R.id.layout_tv_appraise, "field 'mLayoutTvAppraise'", RoundTextView.class);
    // The container bound here is the LinearLayout that receives one inflated row per order item.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content_view, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAppraiseActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTvAppraise = null;
    target.mLayoutContent = null;
    target.mLayoutScrollView = null;
  }
}
