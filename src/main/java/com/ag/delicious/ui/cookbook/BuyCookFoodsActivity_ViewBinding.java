/*
 * Connects the activity's annotated view fields to its layout. The constructors look up each
 * required view by id under a root view and assign it to the matching field; unbind drops those
 * references and can run only once.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class BuyCookFoodsActivity_ViewBinding implements Unbinder {
    private BuyCookFoodsActivity target;

    @UiThread
    public BuyCookFoodsActivity_ViewBinding(BuyCookFoodsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCookFoodsActivity_ViewBinding(BuyCookFoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has a different type.
        target.mLayoutListView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'mLayoutListView'", ListView.class);
        target.mLayoutTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_price, "field 'mLayoutTvPrice'", TextView.class);
        target.mLayoutTvBuy = Utils.findRequiredViewAsType(source, R.id.layout_tv_buy, "field 'mLayoutTvBuy'", RoundTextView.class);
        target.mLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'mLayoutBottomView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCookFoodsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutListView = null;
        target.mLayoutTvPrice = null;
        target.mLayoutTvBuy = null;
        target.mLayoutBottomView = null;
    }
}
