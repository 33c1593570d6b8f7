/*
 * Looks up the feedback EditText by id and assigns it to the activity's field, then clears the
 * field on unbind. Passing only the activity makes the search start at its window's decor view, so
 * the layout must already be set.
 */
package com.ag.delicious.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

/**
 * Binds the feedback text box of FeedbackActivity.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws if layout_et_content is missing or is not an EditText.
    target.layoutEtContent = Utils.findRequiredViewAsType(source, R.id.layout_et_content, "field 'layoutEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Each binding can be unbound once; a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEtContent = null;
  }
}
