/*
 * Binds CookTopListActivity's list, empty-data view and root layout by id from a root view. When
 * no root is given, it uses the window's decor view. unbind reverses this once. All three ids must
 * exist in the activity's layout, or binding throws.
 */
package com.ag.delicious.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;
import com.zhy.autolayout.AutoRelativeLayout;

public class CookTopListActivity_ViewBinding implements Unbinder {
    private CookTopListActivity target;

    @UiThread
    public CookTopListActivity_ViewBinding(CookTopListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookTopListActivity_ViewBinding(CookTopListActivity target, View source) {
        this.target = target;

        target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
        target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
        target.mLayoutPullListViewRoot = Utils.findRequiredViewAsType(source, R.id.layout_pull_listView_root, "field 'mLayoutPullListViewRoot'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookTopListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes a repeated unbind throw "Bindings already cleared."
        // rather than clear the fields twice.
        this.target = null;

        target.layoutListview = null;
        target.layoutNullDataView = null;
        target.mLayoutPullListViewRoot = null;
    }
}
