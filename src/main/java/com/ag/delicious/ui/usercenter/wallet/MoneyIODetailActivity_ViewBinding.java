/*
 * Connects MoneyIODetailActivity's six text fields to views found by id, and nulls them on unbind.
 * Every lookup is required and typed as TextView, so a missing id or a different view type fails
 * at bind time with the field named. target is kept only so that unbind can clear the same fields
 * once.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

public class MoneyIODetailActivity_ViewBinding implements Unbinder {
  private MoneyIODetailActivity target;

  @UiThread
  public MoneyIODetailActivity_ViewBinding(MoneyIODetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyIODetailActivity_ViewBinding(MoneyIODetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the failure message if the view cannot be found or
    // cast.
    target.mLayoutTvMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_money, "field 'mLayoutTvMoney'", TextView.class);
    target.mLayoutTvType = Utils.findRequiredViewAsType(source, R.id.layout_tv_type, "field 'mLayoutTvType'", TextView.class);
    target.mLayoutTvTime = Utils.findRequiredViewAsType(source, R.id.layout_tv_time, "field 'mLayoutTvTime'", TextView.class);
    target.mLayoutTvNumber = Utils.findRequiredViewAsType(source, R.id.layout_tv_number, "field 'mLayoutTvNumber'", TextView.class);
    target.mLayoutTvBalance = Utils.findRequiredViewAsType(source, R.id.layout_tv_balance, "field 'mLayoutTvBalance'", TextView.class);
    target.mLayoutTvRemark = Utils.findRequiredViewAsType(source, R.id.layout_tv_remark, "field 'mLayoutTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyIODetailActivity target = this.target;
    // A second unbind throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mLayoutTvMoney = null;
    target.mLayoutTvType = null;
    target.mLayoutTvTime = null;
    target.mLayoutTvNumber = null;
    target.mLayoutTvBalance = null;
    target.mLayoutTvRemark = null;
  }
}
