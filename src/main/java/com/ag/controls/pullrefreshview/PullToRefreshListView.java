/*
 * Plugs a plain ListView into the pull-to-refresh adapter-view base. It overrides addHeaderLayout
 * so that the header loading layout sits inside the list as a header view.
 */
package com.ag.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView。顶部加载提示作为 ListView 的第一个 header，
 * 所以列表项的 position 从 1 开始。
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected void addHeaderLayout(LoadingLayout headerLayout) {
        // The FrameLayout wrapper gives the loading layout full-width, content-height params
        // inside the list's header slot.
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(headerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing false for isSelectable keeps the header row from being clicked or selected, but
        // it still counts in adapter positions, which shifts item positions by one.
        getRefreshableView().addHeaderView(frame, null, false);
    }
}
