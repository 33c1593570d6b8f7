/*
 * Connects the activity's annotated view fields to views found by id under a root view, and
 * detaches them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoiceCookTypeActivity_ViewBinding implements Unbinder {
    private ChoiceCookTypeActivity target;

    @UiThread
    public ChoiceCookTypeActivity_ViewBinding(ChoiceCookTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCookTypeActivity_ViewBinding(ChoiceCookTypeActivity target,
            View source) {
        this.target = target;

        target.mLayoutTvCancel = Utils.findRequiredViewAsType(source, R.id.layout_tv_cancel, "field 'mLayoutTvCancel'", TextView.class);
        target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
        target.mLayoutTvNext = Utils.findRequiredViewAsType(source, R.id.layout_tv_next, "field 'mLayoutTvNext'", TextView.class);
        target.mLayoutTagFlow = Utils.findRequiredViewAsType(source, R.id.layout_tagFlow, "field 'mLayoutTagFlow'", TagFlowLayout.class);
        target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCookTypeActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views once unbinding
        // is done.
        target.mLayoutTvCancel = null;
        target.mLayoutTvTitle = null;
        target.mLayoutTvNext = null;
        target.mLayoutTagFlow = null;
        target.mLayoutListView = null;
    }
}
