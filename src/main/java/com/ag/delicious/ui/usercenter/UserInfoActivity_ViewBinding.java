/*
 * Binds UserInfoActivity's avatar, name, account and three row views to the views with matching
 * IDs, and clears those references on unbind. The one-argument constructor searches the activity's
 * window decor view, so it must run after the content view is set; the two-argument form takes any
 * root. Each field must resolve to an existing view of the stated type, and the quoted field name
 * appears in the failure message.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.CircleImageView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Delegates so that both constructors share one set of lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", CircleImageView.class);
    target.mLayoutTvName = Utils.findRequiredViewAsType(source, R.id.layout_tv_name, "field 'mLayoutTvName'", TextView.class);
    target.mLayoutTvAccount = Utils.findRequiredViewAsType(source, R.id.layout_tv_account, "field 'mLayoutTvAccount'", TextView.class);
    target.mLayoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mLayoutSex'", NormalTextImageRightView.class);
    target.mLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mLayoutBirthday'", NormalTextImageRightView.class);
    target.mLayoutMsg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'mLayoutMsg'", NormalTextImageRightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutImgHead = null;
    target.mLayoutTvName = null;
    target.mLayoutTvAccount = null;
    target.mLayoutSex = null;
    target.mLayoutBirthday = null;
    target.mLayoutMsg = null;
  }
}
