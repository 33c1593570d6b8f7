/*
 * Wires RechargeActivity's two payment-choice boxes, amount field and recharge button to their
 * views by id through ButterKnife's Unbinder contract, and sets them back to null in unbind.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // hold all four views.
    target.mLayoutChkWeixin = Utils.findRequiredViewAsType(source, R.id.layout_chk_weixin, "field 'mLayoutChkWeixin'", NormalCheckboxView.class);
    target.mLayoutChkAlipay = Utils.findRequiredViewAsType(source, R.id.layout_chk_alipay, "field 'mLayoutChkAlipay'", NormalCheckboxView.class);
    target.mLayoutEtMoney = Utils.findRequiredViewAsType(source, R.id.layout_et_money, "field 'mLayoutEtMoney'", EditText.class);
    target.mLayoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'mLayoutRecharge'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call finds target already null and throws; target is cleared before the
    // fields so the binding keeps no reference to the activity afterwards.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChkWeixin = null;
    target.mLayoutChkAlipay = null;
    target.mLayoutEtMoney = null;
    target.mLayoutRecharge = null;
  }
}
