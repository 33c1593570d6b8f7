/*
 * Binds MineQRCodeActivity's QR image and refresh button to the views in its window, and clears
 * them again. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * both fields and allows only one call.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class MineQRCodeActivity_ViewBinding implements Unbinder {
  private MineQRCodeActivity target;

  @UiThread
  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target) {
    // Searches the whole decor view for the two ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target, View source) {
    this.target = target;

    target.layoutImgQrcode = Utils.findRequiredViewAsType(source, R.id.layout_img_qrcode, "field 'layoutImgQrcode'", ImageView.class);
    // findRequiredViewAsType throws if layout_tv_refresh is missing or is not a RoundTextView.
    target.layoutTvRefresh = Utils.findRequiredViewAsType(source, R.id.layout_tv_refresh, "field 'layoutTvRefresh'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQRCodeActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImgQrcode = null;
    target.layoutTvRefresh = null;
  }
}
