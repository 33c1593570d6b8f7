/*
 * Looks up the cancel, title and next text views and the content edit field by id under a root
 * view, the window's decor view by default, and stores them on the activity. A view that is
 * missing or has the wrong type fails with the quoted field name in the error.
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

public class CookBookAddMessageActivity_ViewBinding implements Unbinder {
    private CookBookAddMessageActivity target;

    @UiThread
    public CookBookAddMessageActivity_ViewBinding(CookBookAddMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookBookAddMessageActivity_ViewBinding(CookBookAddMessageActivity target,
            View source) {
        this.target = target;

        target.mLayoutTvCancel = Utils.findRequiredViewAsType(source, R.id.layout_tv_cancel, "field 'mLayoutTvCancel'", TextView.class);
        target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
        target.mLayoutTvNext = Utils.findRequiredViewAsType(source, R.id.layout_tv_next, "field 'mLayoutTvNext'", TextView.class);
        target.mLayoutEtContent = Utils.findRequiredViewAsType(source, R.id.layout_et_content, "field 'mLayoutEtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookBookAddMessageActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target reference before
        // setting the four fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTvCancel = null;
        target.mLayoutTvTitle = null;
        target.mLayoutTvNext = null;
        target.mLayoutEtContent = null;
    }
}
