/*
 * Binds the four views of the question-asking screen (cancel, title, next and the content box) to
 * fields of a QuestionAskActivity, and clears them again on unbind. The constructor looks up each
 * view by id in the source view and throws if one is missing or of another type. unbind drops its
 * target before nulling the same fields, so it can run only once per binding object.
 */
package com.ag.delicious.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

public class QuestionAskActivity_ViewBinding implements Unbinder {
  private QuestionAskActivity target;

  @UiThread
  public QuestionAskActivity_ViewBinding(QuestionAskActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAskActivity_ViewBinding(QuestionAskActivity target, View source) {
    this.target = target;

    target.mLayoutTvCancel = Utils.findRequiredViewAsType(source, R.id.layout_tv_cancel, "field 'mLayoutTvCancel'", TextView.class);
    target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
    target.mLayoutTvNext = Utils.findRequiredViewAsType(source, R.id.layout_tv_next, "field 'mLayoutTvNext'", TextView.class);
    target.mLayoutEtContent = Utils.findRequiredViewAsType(source, R.id.layout_et_content, "field 'mLayoutEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTvCancel = null;
    target.mLayoutTvTitle = null;
    target.mLayoutTvNext = null;
    target.mLayoutEtContent = null;
  }
}
