/*
 * Finds the launch ImageView by id in the activity's view tree and stores it on the activity's
 * field, and clears that field again on unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.ag.delicious.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

/**
 * Binds the launch image of StartActivity.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // A required lookup: it throws if the layout lacks layout_img_launch or if that view is not an
    // ImageView.
    target.mLayoutImgLaunch = Utils.findRequiredViewAsType(source, R.id.layout_img_launch, "field 'mLayoutImgLaunch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Nulling target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutImgLaunch = null;
  }
}
