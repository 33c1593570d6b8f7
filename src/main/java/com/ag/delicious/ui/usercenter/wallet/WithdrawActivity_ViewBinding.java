/*
 * Binds the views WithdrawActivity reads and writes by id, assigning them straight into its
 * package-visible fields, and sets every one back to null in unbind. Binding happens once at
 * construction, and unbind may run only once per binding.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Delegates with the decor view, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and fields assigned
    // before it stay set.
    target.mLayoutChkWeixin = Utils.findRequiredViewAsType(source, R.id.layout_chk_weixin, "field 'mLayoutChkWeixin'", NormalCheckboxView.class);
    target.mLayoutChkAlipay = Utils.findRequiredViewAsType(source, R.id.layout_chk_alipay, "field 'mLayoutChkAlipay'", NormalCheckboxView.class);
    // The tooltip and currency-label fields are bound here too, so the layout must contain those
    // views as well.
    target.mLayoutTvTooltip = Utils.findRequiredViewAsType(source, R.id.layout_tv_tooltip, "field 'mLayoutTvTooltip'", TextView.class);
    target.mLayoutTvMoneyDol = Utils.findRequiredViewAsType(source, R.id.layout_tv_money_dol, "field 'mLayoutTvMoneyDol'", TextView.class);
    target.mLayoutEtMoney = Utils.findRequiredViewAsType(source, R.id.layout_et_money, "field 'mLayoutEtMoney'", EditText.class);
    target.mLayoutTvCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_can_withdraw_money, "field 'mLayoutTvCanWithdrawMoney'", TextView.class);
    target.mLayoutTvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_tv_all_withdraw, "field 'mLayoutTvAllWithdraw'", TextView.class);
    target.mLayoutApplyWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_apply_withdraw, "field 'mLayoutApplyWithdraw'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fails fast on a repeated call; target is nulled before the fields so the binding holds no
    // reference to the activity afterwards.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChkWeixin = null;
    target.mLayoutChkAlipay = null;
    target.mLayoutTvTooltip = null;
    target.mLayoutTvMoneyDol = null;
    target.mLayoutEtMoney = null;
    target.mLayoutTvCanWithdrawMoney = null;
    target.mLayoutTvAllWithdraw = null;
    target.mLayoutApplyWithdraw = null;
  }
}
