/*
 * Binds the pull-to-refresh scroll view and the share image of a QuestionDetailActivity by id, and
 * clears them on unbind. The activity's other views are found in its own code, not here. unbind
 * drops its target before nulling the fields, so it can run only once.
 */
package com.ag.delicious.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or is not a PullToRefreshScrollView.
    target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", PullToRefreshScrollView.class);
    target.mLayoutImgShare = Utils.findRequiredViewAsType(source, R.id.layout_img_share, "field 'mLayoutImgShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutScrollView = null;
    target.mLayoutImgShare = null;
  }
}
