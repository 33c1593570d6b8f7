/*
 * Fills the seven view fields of ForgetPwdActivity by looking up their ids under a root view, and
 * sets them back to null on unbind. Each lookup is checked for type. The quoted field description
 * names the field in the error raised when a view is missing or has the wrong class.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.mLayoutEtMobile = Utils.findRequiredViewAsType(source, R.id.layout_et_mobile, "field 'mLayoutEtMobile'", EditText.class);
    target.mLayoutTvGetCode = Utils.findRequiredViewAsType(source, R.id.layout_tv_get_code, "field 'mLayoutTvGetCode'", TextView.class);
    target.mLayoutEtCode = Utils.findRequiredViewAsType(source, R.id.layout_et_code, "field 'mLayoutEtCode'", EditText.class);
    target.mLayoutEtPwd = Utils.findRequiredViewAsType(source, R.id.layout_et_pwd, "field 'mLayoutEtPwd'", EditText.class);
    target.mLayoutEtPwd2 = Utils.findRequiredViewAsType(source, R.id.layout_et_pwd2, "field 'mLayoutEtPwd2'", EditText.class);
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", RoundTextView.class);
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than write to fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEtMobile = null;
    target.mLayoutTvGetCode = null;
    target.mLayoutEtCode = null;
    target.mLayoutEtPwd = null;
    target.mLayoutEtPwd2 = null;
    target.mLayoutLogin = null;
    target.mLayoutBack = null;
  }
}
