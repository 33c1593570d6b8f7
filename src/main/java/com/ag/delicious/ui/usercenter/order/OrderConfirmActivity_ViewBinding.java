/*
 * Binds the activity's sixteen view fields to views looked up by id under a root view, and clears
 * them again on unbind. The constructor assigns each field through Utils.findRequiredViewAsType,
 * passing the field name for its error message. unbind drops the target reference first, then
 * nulls every field, and a second call throws.
 */
package com.ag.delicious.ui.usercenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.MyListView;
import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.controls.normalview.NormalPriceView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the declared type; the quoted field name
    // identifies which binding failed.
    target.mLayoutTvTruename = Utils.findRequiredViewAsType(source, R.id.layout_tv_truename, "field 'mLayoutTvTruename'", TextView.class);
    target.mLayoutTvAddress = Utils.findRequiredViewAsType(source, R.id.layout_tv_address, "field 'mLayoutTvAddress'", TextView.class);
    target.mLayoutImgAddressRight = Utils.findRequiredViewAsType(source, R.id.layout_img_address_right, "field 'mLayoutImgAddressRight'", ImageView.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    target.mLayoutListViewShop = Utils.findRequiredViewAsType(source, R.id.layout_listView_shop, "field 'mLayoutListViewShop'", MyListView.class);
    target.mLayoutViewDispatch = Utils.findRequiredViewAsType(source, R.id.layout_view_dispatch, "field 'mLayoutViewDispatch'", NormalPriceView.class);
    target.mLayoutViewTotal = Utils.findRequiredViewAsType(source, R.id.layout_view_total, "field 'mLayoutViewTotal'", NormalPriceView.class);
    target.mLayoutEtRemark = Utils.findRequiredViewAsType(source, R.id.layout_et_remark, "field 'mLayoutEtRemark'", EditText.class);
    target.mLayoutPayWeixin = Utils.findRequiredViewAsType(source, R.id.layout_pay_weixin, "field 'mLayoutPayWeixin'", NormalCheckboxView.class);
    target.mLayoutPayAlipay = Utils.findRequiredViewAsType(source, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay'", NormalCheckboxView.class);
    target.mLayoutPayWallet = Utils.findRequiredViewAsType(source, R.id.layout_pay_wallet, "field 'mLayoutPayWallet'", NormalCheckboxView.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
    target.mLayoutTvPayMoney = Utils.findRequiredViewAsType(source, R.id.layout_tv_pay_money, "field 'mLayoutTvPayMoney'", TextView.class);
    target.mLayoutBtnSubmit = Utils.findRequiredViewAsType(source, R.id.layout_btn_submit, "field 'mLayoutBtnSubmit'", RoundTextView.class);
    target.mLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'mLayoutBottomView'", RelativeLayout.class);
    target.mLayoutCheckWallect = Utils.findRequiredViewAsType(source, R.id.layout_check_wallect, "field 'mLayoutCheckWallect'", NormalCheckboxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder stops holding the activity.
    this.target = null;

    // After this, every bound field reads null, so any view access on the activity after unbind
    // must allow for that.
    target.mLayoutTvTruename = null;
    target.mLayoutTvAddress = null;
    target.mLayoutImgAddressRight = null;
    target.mLayoutAddress = null;
    target.mLayoutListViewShop = null;
    target.mLayoutViewDispatch = null;
    target.mLayoutViewTotal = null;
    target.mLayoutEtRemark = null;
    target.mLayoutPayWeixin = null;
    target.mLayoutPayAlipay = null;
    target.mLayoutPayWallet = null;
    target.mLayoutScrollView = null;
    target.mLayoutTvPayMoney = null;
    target.mLayoutBtnSubmit = null;
    target.mLayoutBottomView = null;
    target.mLayoutCheckWallect = null;
  }
}
