/*
 * Assigns the list view and empty-data view of CookBookMessagesActivity from a view tree and
 * clears them on unbind. Both lookups throw if the id is missing or the view's type differs.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.NormalNullDataView;

public class CookBookMessagesActivity_ViewBinding implements Unbinder {
    private CookBookMessagesActivity target;

    @UiThread
    public CookBookMessagesActivity_ViewBinding(CookBookMessagesActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookBookMessagesActivity_ViewBinding(CookBookMessagesActivity target, View source) {
        this.target = target;

        target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
        target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookBookMessagesActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutListview = null;
        target.layoutNullDataView = null;
    }
}
