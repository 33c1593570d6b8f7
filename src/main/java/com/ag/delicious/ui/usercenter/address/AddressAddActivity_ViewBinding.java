/*
 * Connects AddressAddActivity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root and checks its type, failing if a view is missing. unbind nulls the
 * same six fields and works only once.
 */
package com.ag.delicious.ui.usercenter.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.flyco.roundview.RoundTextView;

public class AddressAddActivity_ViewBinding implements Unbinder {
    private AddressAddActivity target;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // Searching the decor view means the activity's content must already be set before
        // binding, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
        this.target = target;

        target.mLayoutEtTruename = Utils.findRequiredViewAsType(source, R.id.layout_et_truename, "field 'mLayoutEtTruename'", EditText.class);
        target.mLayoutEtMobile = Utils.findRequiredViewAsType(source, R.id.layout_et_mobile, "field 'mLayoutEtMobile'", EditText.class);
        target.mLayoutAddressSelect = Utils.findRequiredViewAsType(source, R.id.layout_address_select, "field 'mLayoutAddressSelect'", NormalTextImageRightView.class);
        target.mLayoutEtAddress = Utils.findRequiredViewAsType(source, R.id.layout_et_address, "field 'mLayoutEtAddress'", EditText.class);
        target.mLayoutBtnSave = Utils.findRequiredViewAsType(source, R.id.layout_btn_save, "field 'mLayoutBtnSave'", RoundTextView.class);
        target.layout_popwindow = Utils.findRequiredView(source, R.id.layout_popwindow, "field 'layout_popwindow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws IllegalStateException instead of silently nulling the fields again.
        this.target = null;

        target.mLayoutEtTruename = null;
        target.mLayoutEtMobile = null;
        target.mLayoutAddressSelect = null;
        target.mLayoutEtAddress = null;
        target.mLayoutBtnSave = null;
        target.layout_popwindow = null;
    }
}
