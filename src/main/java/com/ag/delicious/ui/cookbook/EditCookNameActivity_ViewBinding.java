/*
 * Binds the views of EditCookNameActivity to its four annotated fields by resource id, and clears
 * them again on unbind. Both constructors end up in the two-argument form. Unbind works once only.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;

public class EditCookNameActivity_ViewBinding implements Unbinder {
    private EditCookNameActivity target;

    @UiThread
    public EditCookNameActivity_ViewBinding(EditCookNameActivity target) {
        // With no source view given, lookups search the activity's whole window, starting from its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCookNameActivity_ViewBinding(EditCookNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view is not a TextView.
        target.mLayoutTvCancel = Utils.findRequiredViewAsType(source, R.id.layout_tv_cancel, "field 'mLayoutTvCancel'", TextView.class);
        target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
        target.mLayoutTvNext = Utils.findRequiredViewAsType(source, R.id.layout_tv_next, "field 'mLayoutTvNext'", TextView.class);
        target.mLayoutEtContent = Utils.findRequiredViewAsType(source, R.id.layout_et_content, "field 'mLayoutEtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCookNameActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing, so double teardown shows
        // up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mLayoutTvCancel = null;
        target.mLayoutTvTitle = null;
        target.mLayoutTvNext = null;
        target.mLayoutEtContent = null;
    }
}
