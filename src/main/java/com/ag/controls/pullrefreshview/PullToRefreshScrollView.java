/*
 * Wraps a ScrollView in the pull-to-refresh base and forwards children declared inside the control
 * into that inner ScrollView. It reports that a pull can start when the content is scrolled to the
 * top, and that it can end when the content is scrolled to the bottom.
 */
package com.ag.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可下拉刷新的 ScrollView。布局文件中写在本控件内的子控件会放进内部的 ScrollView。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The index is dropped, so the child is appended. ScrollView hosts only one direct child,
        // so only a single child can be forwarded.
        getRefreshableView().addView(child, params);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView view = getRefreshableView();
        View child = view.getChildAt(0);
        // With no child there is nothing to scroll, so the end counts as reached. For example,
        // content 1200 px high in an 800 px view is at the end once scrollY reaches 400.
        return child == null || view.getScrollY() >= child.getHeight() - view.getHeight();
    }
}
