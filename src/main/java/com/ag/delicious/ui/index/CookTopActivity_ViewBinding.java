/*
 * Binds CookTopActivity's seven annotated view fields by looking each id up in a root view, and
 * unbind clears them again. The one-argument constructor uses the activity window's decor view as
 * that root, so the layout must already be set when it runs. unbind may be called once: it drops
 * the target reference first, so a second call throws.
 */
package com.ag.delicious.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class CookTopActivity_ViewBinding implements Unbinder {
    private CookTopActivity target;

    @UiThread
    public CookTopActivity_ViewBinding(CookTopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookTopActivity_ViewBinding(CookTopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout and the field types must match.
        target.mLayoutWeekTop = Utils.findRequiredViewAsType(source, R.id.layout_week_top, "field 'mLayoutWeekTop'", PorterShapeImageView.class);
        target.mLayoutMonthTop = Utils.findRequiredViewAsType(source, R.id.layout_month_top, "field 'mLayoutMonthTop'", PorterShapeImageView.class);
        target.mLayoutImg9 = Utils.findRequiredViewAsType(source, R.id.layout_img_9, "field 'mLayoutImg9'", PorterShapeImageView.class);
        target.mLayoutTv9 = Utils.findRequiredViewAsType(source, R.id.layout_tv_9, "field 'mLayoutTv9'", RoundTextView.class);
        target.mLayoutImg1000 = Utils.findRequiredViewAsType(source, R.id.layout_img_1000, "field 'mLayoutImg1000'", PorterShapeImageView.class);
        target.mLayoutTv1000 = Utils.findRequiredViewAsType(source, R.id.layout_tv_1000, "field 'mLayoutTv1000'", RoundTextView.class);
        target.mLayoutImgPopular = Utils.findRequiredViewAsType(source, R.id.layout_img_popular, "field 'mLayoutImgPopular'", PorterShapeImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookTopActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any further unbind call sees null and throws instead
        // of running twice.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.mLayoutWeekTop = null;
        target.mLayoutMonthTop = null;
        target.mLayoutImg9 = null;
        target.mLayoutTv9 = null;
        target.mLayoutImg1000 = null;
        target.mLayoutTv1000 = null;
        target.mLayoutImgPopular = null;
    }
}
