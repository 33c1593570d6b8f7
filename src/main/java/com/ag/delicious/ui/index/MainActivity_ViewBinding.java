/*
 * Looks up MainActivity's six bound views by id in a root view and assigns them to its fields;
 * unbind clears them again. The one-argument constructor uses the window's decor view as the root.
 * Every id is required, so the layout must contain them all or binding throws.
 */
package com.ag.delicious.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.navigationview.AGNavigationView;
import com.ag.delicious.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mLayoutFragmentRoot = Utils.findRequiredViewAsType(source, R.id.layout_fragment_root, "field 'mLayoutFragmentRoot'", LinearLayout.class);
        target.mLayoutTvLine = Utils.findRequiredViewAsType(source, R.id.layout_tv_line, "field 'mLayoutTvLine'", TextView.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.layout_navigation_view, "field 'mNavigationView'", AGNavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mLayoutMainMenu = Utils.findRequiredViewAsType(source, R.id.layout_main_menu, "field 'mLayoutMainMenu'", LinearLayout.class);
        // The pop-window field is a plain View, so findRequiredView checks only that the id
        // exists, not the view's type.
        target.layout_popwindow = Utils.findRequiredView(source, R.id.layout_popwindow, "field 'layout_popwindow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind throw.
        this.target = null;

        target.mLayoutFragmentRoot = null;
        target.mLayoutTvLine = null;
        target.mNavigationView = null;
        target.mDrawerLayout = null;
        target.mLayoutMainMenu = null;
        target.layout_popwindow = null;
    }
}
