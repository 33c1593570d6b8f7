/*
 * Connects MineWalletActivity's balance text and its three row views to views found by id, and
 * nulls them on unbind. Every lookup is required, so a missing id or wrong view type fails at bind
 * time with the field named. A second unbind throws.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target, View source) {
    this.target = target;

    // The quoted description appears in the error if this id is missing or is not a TextView.
    target.mLayoutTvMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_money, "field 'mLayoutTvMoney'", TextView.class);
    target.mLayoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'mLayoutRecharge'", NormalTextImageRightView.class);
    target.mLayoutWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_withdraw, "field 'mLayoutWithdraw'", NormalTextImageRightView.class);
    target.mLayoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'mLayoutIncome'", NormalTextImageRightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // unbind may run only once per binding; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTvMoney = null;
    target.mLayoutRecharge = null;
    target.mLayoutWithdraw = null;
    target.mLayoutIncome = null;
  }
}
