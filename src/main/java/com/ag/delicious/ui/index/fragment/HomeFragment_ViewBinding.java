/*
 * Connects HomeFragment's annotated view fields to the views under a given root. The constructor
 * looks up each id and casts the view to its field's type, throwing if a view is missing or has
 * the wrong type. unbind sets the fields back to null and may run only once per instance.
 */
package com.ag.delicious.ui.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.MyListView;
import com.ag.controls.navigationview.AGNavigationView;
import com.ag.delicious.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null marks the bindings as already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is not found or the
    // view has another type.
    target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", ImageView.class);
    target.mLayoutSearchView = Utils.findRequiredViewAsType(source, R.id.layout_search_view, "field 'mLayoutSearchView'", LinearLayout.class);
    target.mLayoutImgScan = Utils.findRequiredViewAsType(source, R.id.layout_img_scan, "field 'mLayoutImgScan'", ImageView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.layout_navigation_view, "field 'mNavigationView'", AGNavigationView.class);
    target.mLayoutImg1 = Utils.findRequiredViewAsType(source, R.id.layout_img_1, "field 'mLayoutImg1'", ImageView.class);
    target.mLayoutImg2 = Utils.findRequiredViewAsType(source, R.id.layout_img_2, "field 'mLayoutImg2'", ImageView.class);
    target.mLayoutImg3 = Utils.findRequiredViewAsType(source, R.id.layout_img_3, "field 'mLayoutImg3'", ImageView.class);
    target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", MyListView.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The reference is cleared before the fields are nulled, so a second call to unbind always
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its view tree.
    target.mLayoutImgHead = null;
    target.mLayoutSearchView = null;
    target.mLayoutImgScan = null;
    target.mNavigationView = null;
    target.mLayoutImg1 = null;
    target.mLayoutImg2 = null;
    target.mLayoutImg3 = null;
    target.mLayoutListView = null;
    target.mLayoutScrollView = null;
  }
}
