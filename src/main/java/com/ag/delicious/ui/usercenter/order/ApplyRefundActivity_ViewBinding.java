/*
 * Connects ApplyRefundActivity's six view fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * throws if the id is absent or the view has another type. unbind works once: it nulls target
 * first, so a second call throws.
 */
package com.ag.delicious.ui.usercenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of the wrong class; the quoted
    // field name is used in that error message.
    target.mLayoutTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_price, "field 'mLayoutTvPrice'", TextView.class);
    target.mLayoutEtCause = Utils.findRequiredViewAsType(source, R.id.layout_et_cause, "field 'mLayoutEtCause'", EditText.class);
    target.mLayoutEtMoney = Utils.findRequiredViewAsType(source, R.id.layout_et_money, "field 'mLayoutEtMoney'", EditText.class);
    target.mLayoutEtRemark = Utils.findRequiredViewAsType(source, R.id.layout_et_remark, "field 'mLayoutEtRemark'", EditText.class);
    target.mLayoutTvSave = Utils.findRequiredViewAsType(source, R.id.layout_tv_save, "field 'mLayoutTvSave'", RoundTextView.class);
    target.mLayoutTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_refund_money, "field 'mLayoutTvRefundMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTvPrice = null;
    target.mLayoutEtCause = null;
    target.mLayoutEtMoney = null;
    target.mLayoutEtRemark = null;
    target.mLayoutTvSave = null;
    target.mLayoutTvRefundMoney = null;
  }
}
