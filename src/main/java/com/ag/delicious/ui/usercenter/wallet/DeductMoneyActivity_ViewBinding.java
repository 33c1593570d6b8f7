/*
 * Connects DeductMoneyActivity's seven view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window, so the content view
 * must already be set. Each lookup is required, and the description string names the field in the
 * error raised when it fails. target is kept only so that unbind can null those same fields once.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalPriceView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class DeductMoneyActivity_ViewBinding implements Unbinder {
  private DeductMoneyActivity target;

  @UiThread
  public DeductMoneyActivity_ViewBinding(DeductMoneyActivity target) {
    // The decor view is the root of the whole window, so this form only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductMoneyActivity_ViewBinding(DeductMoneyActivity target, View source) {
    this.target = target;

    // The quoted text is the description used in the failure message when the id is missing or the
    // view has the wrong type.
    target.mLayoutTvMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_money, "field 'mLayoutTvMoney'", TextView.class);
    target.mLayoutUnconfirmed = Utils.findRequiredViewAsType(source, R.id.layout_unconfirmed, "field 'mLayoutUnconfirmed'", NormalPriceView.class);
    target.mLayoutConfirmed = Utils.findRequiredViewAsType(source, R.id.layout_confirmed, "field 'mLayoutConfirmed'", NormalPriceView.class);
    target.mLayoutPriceApply = Utils.findRequiredViewAsType(source, R.id.layout_price_apply, "field 'mLayoutPriceApply'", NormalPriceView.class);
    target.mLayoutPriceGet = Utils.findRequiredViewAsType(source, R.id.layout_price_get, "field 'mLayoutPriceGet'", NormalPriceView.class);
    target.mLayoutWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.layout_withdraw_record, "field 'mLayoutWithdrawRecord'", NormalTextImageRightView.class);
    target.mLayoutApplyWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_apply_withdraw, "field 'mLayoutApplyWithdraw'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductMoneyActivity target = this.target;
    // A second unbind throws instead of passing silently, so double clean-up shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as used up even if a later
    // line fails.
    this.target = null;

    target.mLayoutTvMoney = null;
    target.mLayoutUnconfirmed = null;
    target.mLayoutConfirmed = null;
    target.mLayoutPriceApply = null;
    target.mLayoutPriceGet = null;
    target.mLayoutWithdrawRecord = null;
    target.mLayoutApplyWithdraw = null;
  }
}
