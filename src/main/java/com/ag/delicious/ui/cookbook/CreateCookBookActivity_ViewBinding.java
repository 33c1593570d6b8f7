/*
 * Connects twenty views of CreateCookBookActivity to its fields by ID and releases them on unbind.
 * The views include title and story edit boxes, two MyListView lists each followed by add and
 * update text views, a type row, two TagFlowLayout groups, time, delete and publish controls, and
 * the scroll view and bottom bar around them. Both constructors end in the same lookups, and
 * unbind undoes exactly the set they assign.
 */
package com.ag.delicious.ui.cookbook;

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
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CreateCookBookActivity_ViewBinding implements Unbinder {
  private CreateCookBookActivity target;

  @UiThread
  public CreateCookBookActivity_ViewBinding(CreateCookBookActivity target) {
    // Without an explicit root, every lookup searches the activity's decor view, so the layout
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCookBookActivity_ViewBinding(CreateCookBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another class, so a layout change to
    // any of these twenty IDs or types must be matched here.
    target.mLayoutTvCancel = Utils.findRequiredViewAsType(source, R.id.layout_tv_cancel, "field 'mLayoutTvCancel'", TextView.class);
    target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
    target.mLayoutTvNext = Utils.findRequiredViewAsType(source, R.id.layout_tv_next, "field 'mLayoutTvNext'", TextView.class);
    target.mLayoutImgBg = Utils.findRequiredViewAsType(source, R.id.layout_img_bg, "field 'mLayoutImgBg'", ImageView.class);
    target.mLayoutEtTitle = Utils.findRequiredViewAsType(source, R.id.layout_et_title, "field 'mLayoutEtTitle'", EditText.class);
    target.mLayoutEtStory = Utils.findRequiredViewAsType(source, R.id.layout_et_story, "field 'mLayoutEtStory'", EditText.class);
    // layout_listView_use and layout_listView_do must both be MyListView, not a plain ListView, or
    // binding fails.
    target.mLayoutListViewUse = Utils.findRequiredViewAsType(source, R.id.layout_listView_use, "field 'mLayoutListViewUse'", MyListView.class);
    target.mLayoutTvAddColumn = Utils.findRequiredViewAsType(source, R.id.layout_tv_add_column, "field 'mLayoutTvAddColumn'", TextView.class);
    target.mLayoutTvUpdateUse = Utils.findRequiredViewAsType(source, R.id.layout_tv_update_use, "field 'mLayoutTvUpdateUse'", TextView.class);
    target.mLayoutListViewDo = Utils.findRequiredViewAsType(source, R.id.layout_listView_do, "field 'mLayoutListViewDo'", MyListView.class);
    target.mLayoutTvAddStep = Utils.findRequiredViewAsType(source, R.id.layout_tv_add_step, "field 'mLayoutTvAddStep'", TextView.class);
    target.mLayoutTvUpdateStep = Utils.findRequiredViewAsType(source, R.id.layout_tv_update_step, "field 'mLayoutTvUpdateStep'", TextView.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayoutType'", NormalTextImageRightView.class);
    target.mLayoutTvTime = Utils.findRequiredViewAsType(source, R.id.layout_tv_time, "field 'mLayoutTvTime'", TextView.class);
    target.mLayoutTvDel = Utils.findRequiredViewAsType(source, R.id.layout_tv_del, "field 'mLayoutTvDel'", TextView.class);
    // The publish control is bound as RoundTextView, so the layout must use that exact widget type
    // rather than a plain TextView.
    target.mLayoutTvPublish = Utils.findRequiredViewAsType(source, R.id.layout_tv_publish, "field 'mLayoutTvPublish'", RoundTextView.class);
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
    target.mLayoutBottomDel = Utils.findRequiredViewAsType(source, R.id.layout_bottom_del, "field 'mLayoutBottomDel'", RelativeLayout.class);
    // Both tag groups are TagFlowLayout; they are told apart only by their IDs.
    target.mLayoutTagFlowType = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow_type, "field 'mLayoutTagFlowType'", TagFlowLayout.class);
    target.mLayoutTagFlowFood = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow_food, "field 'mLayoutTagFlowFood'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCookBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means a second call throws
    // IllegalStateException rather than clearing again.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new binding needs a matching line
    // in both places, or the activity keeps that view after unbind.
    target.mLayoutTvCancel = null;
    target.mLayoutTvTitle = null;
    target.mLayoutTvNext = null;
    target.mLayoutImgBg = null;
    target.mLayoutEtTitle = null;
    target.mLayoutEtStory = null;
    target.mLayoutListViewUse = null;
    target.mLayoutTvAddColumn = null;
    target.mLayoutTvUpdateUse = null;
    target.mLayoutListViewDo = null;
    target.mLayoutTvAddStep = null;
    target.mLayoutTvUpdateStep = null;
    target.mLayoutType = null;
    target.mLayoutTvTime = null;
    target.mLayoutTvDel = null;
    target.mLayoutTvPublish = null;
    target.mLayoutScrollView = null;
    target.mLayoutBottomDel = null;
    target.mLayoutTagFlowType = null;
    target.mLayoutTagFlowFood = null;
  }
}
