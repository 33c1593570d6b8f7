/*
 * Finds the pull-to-refresh list and the empty-data view by id under a root view, the window's
 * decor view by default, and assigns them to the activity's fields. unbind clears both fields and
 * throws IllegalStateException if it is called a second time.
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

public class CookBasketActivity_ViewBinding implements Unbinder {
    private CookBasketActivity target;

    @UiThread
    public CookBasketActivity_ViewBinding(CookBasketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookBasketActivity_ViewBinding(CookBasketActivity target,
            View source) {
        this.target = target;

        target.layoutListview = Utils.findRequiredViewAsType(source, R.id.layout_listview, "field 'layoutListview'", PullToRefreshListView.class);
        target.layoutNullDataView = Utils.findRequiredViewAsType(source, R.id.layout_null_data_view, "field 'layoutNullDataView'", NormalNullDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookBasketActivity target = this.target;
        // The target reference is cleared before the fields are, which is how a repeated call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutListview = null;
        target.layoutNullDataView = null;
    }
}
