package com.ag.delicious.ui.usercenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.MyListView;
import com.ag.controls.normalview.NormalPriceView;
import com.ag.delicious.R;

/**
 * Connects the order detail screen's view fields to the views in its layout, and releases them
 * again. Each field is looked up by id, cast to its declared type and assigned directly on the
 * target. unbind clears the back reference first and then nulls every field, so a second call
 * fails and the activity no longer holds its views.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes the binding fail.
    // The quoted field name is what the error message reports.
    target.mLayoutImgState = Utils.findRequiredViewAsType(source, R.id.layout_img_state, "field 'mLayoutImgState'", ImageView.class);
    target.mLayoutTvCode = Utils.findRequiredViewAsType(source, R.id.layout_tv_code, "field 'mLayoutTvCode'", TextView.class);
    target.mLayoutTvState = Utils.findRequiredViewAsType(source, R.id.layout_tv_state, "field 'mLayoutTvState'", TextView.class);
    target.mLayoutImgPosition = Utils.findRequiredViewAsType(source, R.id.layout_img_position, "field 'mLayoutImgPosition'", ImageView.class);
    target.mLayoutTvTruename = Utils.findRequiredViewAsType(source, R.id.layout_tv_truename, "field 'mLayoutTvTruename'", TextView.class);
    target.mLayoutTvAddress = Utils.findRequiredViewAsType(source, R.id.layout_tv_address, "field 'mLayoutTvAddress'", TextView.class);
    target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", MyListView.class);
    target.mLayoutPayMethod = Utils.findRequiredViewAsType(source, R.id.layout_pay_method, "field 'mLayoutPayMethod'", NormalPriceView.class);
    target.mLayoutTotalPrice = Utils.findRequiredViewAsType(source, R.id.layout_total_price, "field 'mLayoutTotalPrice'", NormalPriceView.class);
    target.mLayoutShopPrice = Utils.findRequiredViewAsType(source, R.id.layout_shop_price, "field 'mLayoutShopPrice'", NormalPriceView.class);
    target.mLayoutPayMoney = Utils.findRequiredViewAsType(source, R.id.layout_pay_money, "field 'mLayoutPayMoney'", NormalPriceView.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
    target.mItemButtons = Utils.findRequiredViewAsType(source, R.id.item_buttons, "field 'mItemButtons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that uses them after unbind would
    // hit a NullPointerException.
    target.mLayoutImgState = null;
    target.mLayoutTvCode = null;
    target.mLayoutTvState = null;
    target.mLayoutImgPosition = null;
    target.mLayoutTvTruename = null;
    target.mLayoutTvAddress = null;
    target.mLayoutListView = null;
    target.mLayoutPayMethod = null;
    target.mLayoutTotalPrice = null;
    target.mLayoutShopPrice = null;
    target.mLayoutPayMoney = null;
    target.mLayoutScrollView = null;
    target.mItemButtons = null;
  }
}
