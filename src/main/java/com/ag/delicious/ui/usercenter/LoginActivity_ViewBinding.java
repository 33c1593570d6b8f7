/*
 * Fills the six view fields of LoginActivity by looking up their ids under a root view, and sets
 * them back to null on unbind. Each lookup is checked for the declared class. The quoted
 * description names the field when a required view is missing or has the wrong type.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so this constructor only works after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mLayoutImgTop = Utils.findRequiredViewAsType(source, R.id.layout_img_top, "field 'mLayoutImgTop'", ImageView.class);
    target.mLayoutEtMobile = Utils.findRequiredViewAsType(source, R.id.layout_et_mobile, "field 'mLayoutEtMobile'", EditText.class);
    target.mLayoutEtPwd = Utils.findRequiredViewAsType(source, R.id.layout_et_pwd, "field 'mLayoutEtPwd'", EditText.class);
    target.mLayoutTvForget = Utils.findRequiredViewAsType(source, R.id.layout_tv_forget, "field 'mLayoutTvForget'", TextView.class);
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", RoundTextView.class);
    target.mLayoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutImgTop = null;
    target.mLayoutEtMobile = null;
    target.mLayoutEtPwd = null;
    target.mLayoutTvForget = null;
    target.mLayoutLogin = null;
    target.mLayoutWechat = null;
  }
}
