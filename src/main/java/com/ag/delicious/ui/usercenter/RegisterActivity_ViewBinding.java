/*
 * Connects RegisterActivity's seven annotated view fields to the views with matching IDs, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so the content view must already be set; the two-argument form accepts any root view. Each
 * lookup through Utils.findRequiredViewAsType needs the view to exist with the given type, and the
 * quoted field name labels the error when it does not.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view spans the whole window, so IDs from the activity layout are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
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
    RegisterActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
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
