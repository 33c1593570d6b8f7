/*
 * Binds the five views that BaseCommentsReplyActivity declares with @BindView, looking each one up
 * by id under a root view and casting it to the field's type. unbind clears them again. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.ag.delicious.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;
import com.flyco.roundview.RoundTextView;

public class BaseCommentsReplyActivity_ViewBinding implements Unbinder
{
    private BaseCommentsReplyActivity target;

    @UiThread
    public BaseCommentsReplyActivity_ViewBinding(BaseCommentsReplyActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCommentsReplyActivity_ViewBinding(BaseCommentsReplyActivity target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type.
        target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layoutListview'", PullToRefreshListView.class);
        target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
        target.mLayoutTvSend = Utils.findRequiredViewAsType(source, R.id.layout_tv_send, "field 'mLayoutTvSend'", RoundTextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
        target.mLayoutEtContent = Utils.findRequiredViewAsType(source, R.id.layout_et_content, "field 'mLayoutEtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseCommentsReplyActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of clearing
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutListview = null;
        target.layoutNullDataView = null;
        target.mLayoutTvSend = null;
        target.mLayoutBottom = null;
        target.mLayoutEtContent = null;
    }
}
