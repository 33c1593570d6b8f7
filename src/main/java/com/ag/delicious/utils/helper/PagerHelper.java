/*
 * Tracks the page number and loading state for a pull-to-refresh view and turns pull gestures into
 * page requests. loadPager must be called first. It binds the view, sets its mode and installs a
 * listener that asks IPagerResultListener.onRequest for the page. A pull-down resets the request
 * to page 1 and a pull-up advances one page. The caller must then call loadSuccess when data
 * arrives; it clears the loading flag, ends the refresh animation and uses the returned count to
 * decide whether pull-up stays on. The isLoading flag blocks overlapping requests until
 * loadSuccess or reset runs.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;
import android.view.View;

import com.ag.common.date.DateUtil;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.delicious.utils.ParamConfig;

public class PagerHelper<T extends View> {
    //页码
    private int mPagerIndex = 1;
    //刷新对象
    private PullToRefreshBase<T> mPullToRefreshView;
    //刷新模式
    private PullToRefreshBase.Mode mMode;
    private Context mContext;
    //每一页大小
    private int mPageSize = ParamConfig.Page_Size_20;
    /**
     * Set when a request is issued and cleared by loadSuccess or reset; while it is true, both
     * pull gestures are ignored.
     */
    private boolean isLoading;
    /**
     * When true, loadSuccess keeps pull-up enabled even if a page comes back short.
     */
    private boolean isLoadMore;

    private PagerHelper() {
    }

    public PagerHelper(Context context) {
        this.mContext = context;
    }

    public PagerHelper(Context context, int pageSize) {
        this.mContext = context;
        this.mPageSize = pageSize;
    }

    /**
     * 数据加载成功
     *
     * @param size 记录数
     */
    public void loadSuccess(int size) {
        // The flag is cleared before the null check, so later pulls are accepted even when no view
        // is bound.
        isLoading = false;
        if (mPullToRefreshView == null)
            return;

        mPullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上次更新:" + DateUtil.formatNowDateTime());
        mPullToRefreshView.onRefreshComplete();

        // A view bound with DISABLED keeps that mode, because the mode switch below is skipped.
        if (mMode == PullToRefreshBase.Mode.DISABLED)
            return;

        // A full page keeps pull-up on. With a page size of 20, a result of 20 rows sets BOTH,
        // while 12 rows sets PULL_FROM_START unless isLoadMore is set.
        if (isLoadMore || size >= mPageSize)
            mPullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        else
            mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * 是否处于刷新状态
     */
    public boolean isRefresh() {
        // True whenever the current page is the first, which is also the state after reset or a
        // pull-down.
        return mPagerIndex == 1;
    }

    /**
     * 加载数据--默认上拉加载加载更多
     *
     * @param pullToRefreshView    刷新对象
     * @param iPagerResultListener 结果
     */
    public void loadPager(PullToRefreshBase<T> pullToRefreshView, IPagerResultListener iPagerResultListener) {
        loadPager(pullToRefreshView, PullToRefreshBase.Mode.BOTH, iPagerResultListener);
    }

    /**
     * 加载数据
     *
     * @param pullToRefreshView    刷新对象
     * @param mode                 刷新模式
     * @param iPagerResultListener 结果
     */
    public void loadPager(PullToRefreshBase<T> pullToRefreshView, PullToRefreshBase.Mode mode, final IPagerResultListener iPagerResultListener) {
        // Without a listener nothing is bound, not even the view or the mode.
        if (iPagerResultListener == null)
            return;

        this.mPullToRefreshView = pullToRefreshView;
        this.mMode = mode;
        this.mPullToRefreshView.setMode(this.mMode);

        // Set a listener to be invoked when the list should be refreshed.
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<T>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
                if (isLoading)
                    return;

                mPagerIndex = 1;
                isLoading = true;
                iPagerResultListener.onRequest(mPagerIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
                if (isLoading)
                    return;

                // The page advances before the request, so after pages 1 and 2 a pull-up asks for
                // page 3.
                mPagerIndex += 1;
                isLoading = true;
                iPagerResultListener.onRequest(mPagerIndex);
            }
        });
    }

    /**
     * 重置
     */
    public void reset() {
        // Without this or loadSuccess, isLoading stays true and every later pull is ignored.
        mPagerIndex = 1;
        isLoading = false;
    }

    public interface IPagerResultListener {
        /**
         * 请求回调
         */
        void onRequest(int pagerIndex);
    }
}
