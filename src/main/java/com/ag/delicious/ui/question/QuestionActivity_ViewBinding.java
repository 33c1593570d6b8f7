/*
 * Attaches QuestionActivity's advert image, add-question row, tab layout, pager and top area to
 * its fields by view id, and clears them again on unbind.
 */
package com.ag.delicious.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.viewpager.CustomViewPager;
import com.ag.delicious.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // With no root given, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails at bind time rather than at first use.
    target.mLayoutImgAdvert = Utils.findRequiredViewAsType(source, R.id.layout_img_advert, "field 'mLayoutImgAdvert'", ImageView.class);
    target.mLayoutAddQuestion = Utils.findRequiredViewAsType(source, R.id.layout_add_question, "field 'mLayoutAddQuestion'", LinearLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.mLayoutQuestionTop = Utils.findRequiredViewAsType(source, R.id.layout_question_top, "field 'mLayoutQuestionTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views releases the activity's references to the layout after unbind.
    target.mLayoutImgAdvert = null;
    target.mLayoutAddQuestion = null;
    target.mTabs = null;
    target.mPager = null;
    target.mLayoutQuestionTop = null;
  }
}
