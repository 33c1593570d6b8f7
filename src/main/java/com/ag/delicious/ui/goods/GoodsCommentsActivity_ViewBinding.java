/*
 * Binds the pull-to-refresh list and the empty-data view of GoodsCommentsActivity by resource id,
 * and clears both on unbind. Without a source view it searches the activity's decor view. Each
 * lookup fails with the field name if the view is missing or has the wrong type.
 */
package com.ag.delicious.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class GoodsCommentsActivity_ViewBinding implements Unbinder {
    private GoodsCommentsActivity target;

    @UiThread
    public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
        this.target = target;

        target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
        target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCommentsActivity target = this.target;
        // Unbinding twice throws, and the target is nulled before the fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutListview = null;
        target.layoutNullDataView = null;
    }
}
