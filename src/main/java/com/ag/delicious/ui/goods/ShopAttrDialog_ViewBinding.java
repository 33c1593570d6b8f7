/*
 * Binds ShopAttrDialog's ten view fields from its layout and nulls them on unbind. Each lookup is
 * required, and a missing id or a view of the wrong class throws with the quoted field name in the
 * message. Until unbind, the fields read as the views found at construction.
 */
package com.ag.delicious.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopAttrDialog_ViewBinding implements Unbinder {
  private ShopAttrDialog target;

  @UiThread
  public ShopAttrDialog_ViewBinding(ShopAttrDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAttrDialog_ViewBinding(ShopAttrDialog target, View source) {
    // Kept so unbind knows which dialog to clear, and set to null there to mark the binding as
    // released.
    this.target = target;

    target.mLayoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'mLayoutImg'", ImageView.class);
    target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
    target.mLayoutTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_price, "field 'mLayoutTvPrice'", TextView.class);
    target.mLayoutImgClose = Utils.findRequiredViewAsType(source, R.id.layout_img_close, "field 'mLayoutImgClose'", ImageView.class);
    target.mLayoutTvAttrTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_attr_title, "field 'mLayoutTvAttrTitle'", TextView.class);
    target.mLayoutFlowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flowLayout, "field 'mLayoutFlowLayout'", TagFlowLayout.class);
    target.mLayoutTvOk = Utils.findRequiredViewAsType(source, R.id.layout_tv_ok, "field 'mLayoutTvOk'", RoundTextView.class);
    target.mLayoutTvSub = Utils.findRequiredViewAsType(source, R.id.layout_tv_sub, "field 'mLayoutTvSub'", RoundTextView.class);
    target.mLayoutTvCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_count, "field 'mLayoutTvCount'", RoundTextView.class);
    target.mLayoutTvAdd = Utils.findRequiredViewAsType(source, R.id.layout_tv_add, "field 'mLayoutTvAdd'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views are nulled. A second call then
    // sees null and throws IllegalStateException.
    ShopAttrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's view fields are null, so handlers or initData that touch them
    // would fail.
    target.mLayoutImg = null;
    target.mLayoutTvTitle = null;
    target.mLayoutTvPrice = null;
    target.mLayoutImgClose = null;
    target.mLayoutTvAttrTitle = null;
    target.mLayoutFlowLayout = null;
    target.mLayoutTvOk = null;
    target.mLayoutTvSub = null;
    target.mLayoutTvCount = null;
    target.mLayoutTvAdd = null;
  }
}
