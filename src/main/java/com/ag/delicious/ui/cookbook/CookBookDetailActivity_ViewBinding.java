/*
 * Fills CookBookDetailActivity's view fields from a view tree and empties them again. The
 * constructor looks up each view by its id and assigns it directly into the activity's
 * package-visible field. unbind reverses this once, and a second unbind throws. The activity's
 * layout must already be set when binding runs, since every lookup is required.
 */
package com.ag.delicious.ui.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.CircleImageView;
import com.ag.controls.customview.MyListView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class CookBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity. unbind sets it to null, which is also how a
     * repeat call is detected.
     */
    private CookBookDetailActivity target;

    @UiThread
    public CookBookDetailActivity_ViewBinding(CookBookDetailActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole window, including
        // the content set from the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookBookDetailActivity_ViewBinding(CookBookDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent from
        // the tree or the view is not of the given class. A layout change that drops or retypes
        // one of these views therefore fails here at bind time rather than later.
        target.mLayoutImgBig = Utils.findRequiredViewAsType(source, R.id.layout_img_big, "field 'mLayoutImgBig'", ImageView.class);
        target.mLayoutImgHead = Utils.findRequiredViewAsType(source, R.id.layout_img_head, "field 'mLayoutImgHead'", CircleImageView.class);
        target.mLayoutTvAuthor = Utils.findRequiredViewAsType(source, R.id.layout_tv_author, "field 'mLayoutTvAuthor'", TextView.class);
        target.mLayoutTvScope = Utils.findRequiredViewAsType(source, R.id.layout_tv_scope, "field 'mLayoutTvScope'", TextView.class);
        target.mLayoutTvPersonCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_person_count, "field 'mLayoutTvPersonCount'", TextView.class);
        target.mLayoutTvMsg = Utils.findRequiredViewAsType(source, R.id.layout_tv_msg, "field 'mLayoutTvMsg'", TextView.class);
        target.mLayoutListViewFood = Utils.findRequiredViewAsType(source, R.id.layout_listView_food, "field 'mLayoutListViewFood'", MyListView.class);
        target.mLayoutListViewProcess = Utils.findRequiredViewAsType(source, R.id.layout_listView_process, "field 'mLayoutListViewProcess'", MyListView.class);
        target.mLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'mLayoutScrollView'", ScrollView.class);
        target.mLayoutRtvBuy = Utils.findRequiredViewAsType(source, R.id.layout_rtv_buy, "field 'mLayoutRtvBuy'", RoundTextView.class);
        target.mLayoutImgFavorite = Utils.findRequiredViewAsType(source, R.id.layout_img_favorite, "field 'mLayoutImgFavorite'", ImageView.class);
        target.mLayoutFavorite = Utils.findRequiredViewAsType(source, R.id.layout_favorite, "field 'mLayoutFavorite'", LinearLayout.class);
        target.mLayoutUploadCooks = Utils.findRequiredViewAsType(source, R.id.layout_upload_cooks, "field 'mLayoutUploadCooks'", LinearLayout.class);
        target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
        target.mLayoutTvMessageTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_message_title, "field 'mLayoutTvMessageTitle'", TextView.class);
        target.mLayoutTvMessageCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_message_count, "field 'mLayoutTvMessageCount'", TextView.class);
        target.mLayoutTvCeatedate = Utils.findRequiredViewAsType(source, R.id.layout_tv_ceatedate, "field 'mLayoutTvCeatedate'", TextView.class);
        target.mLayoutMessageView = Utils.findRequiredViewAsType(source, R.id.layout_message_view, "field 'mLayoutMessageView'", RelativeLayout.class);
        // All nineteen fields declared with @BindView in the activity are assigned here; adding
        // one there needs a matching line here and in unbind.
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookBookDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that the check above catches any later call.
        this.target = null;

        // Nulling every field drops the activity's references to its views; after this, any use of
        // them in the activity would hit a null.
        target.mLayoutImgBig = null;
        target.mLayoutImgHead = null;
        target.mLayoutTvAuthor = null;
        target.mLayoutTvScope = null;
        target.mLayoutTvPersonCount = null;
        target.mLayoutTvMsg = null;
        target.mLayoutListViewFood = null;
        target.mLayoutListViewProcess = null;
        target.mLayoutScrollView = null;
        target.mLayoutRtvBuy = null;
        target.mLayoutImgFavorite = null;
        target.mLayoutFavorite = null;
        target.mLayoutUploadCooks = null;
        target.mLayoutTvTitle = null;
        target.mLayoutTvMessageTitle = null;
        target.mLayoutTvMessageCount = null;
        target.mLayoutTvCeatedate = null;
        target.mLayoutMessageView = null;
        target.mLayoutBottom = null;
    }
}
