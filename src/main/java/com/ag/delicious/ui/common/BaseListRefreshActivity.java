/*
 * Activity base for paged pull-to-refresh lists that hands all list work to a BaseListRefreshHelp.
 * setPullRefreshView creates that helper, giving it the context, requestListData as its loader,
 * and a getLastItemID that calls back into this activity. Every other callback method forwards
 * straight to the helper. setPullRefreshView must therefore run before any other list method, and
 * after BaseActivity's setup has set mContext, for example from initPageView. Earlier calls throw
 * NullPointerException on the helper.
 */
package com.ag.delicious.ui.common;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.SubscriberOnErrorListener;

import java.util.List;

public abstract class BaseListRefreshActivity<T, V extends AbsListView> extends BaseActivity implements BaseListRefreshHelp.OnListRefreshCallback<T> {
    protected QuickAdapter<T> mAdapter;

    /**
     * This field is null until setPullRefreshView runs; each call to it creates a new helper that
     * replaces any earlier one.
     */
    BaseListRefreshHelp<T, V> mBaseListRefreshHelp;

    @Override
    public void setPullRefreshView(PullToRefreshBase refreshListView, NormalNullDataView nullDataView) {
        // requestListData is passed as a method reference, so the helper reaches the subclass's
        // fetch without knowing its type.
        mBaseListRefreshHelp = new BaseListRefreshHelp<T, V>(mContext, this::requestListData) {
            @Override
            public long getLastItemID(T item) {
                // The anonymous subclass lets the helper's cursor lookup reach any override of
                // getLastItemID on this activity.
                return BaseListRefreshActivity.this.getLastItemID(item);
            }
        };
        mBaseListRefreshHelp.setPullRefreshView(refreshListView, nullDataView);
    }

    @Override
    public void initListView(int dividerHeight, int pagerSize) {
        mBaseListRefreshHelp.initListView(dividerHeight, pagerSize);
    }

    @Override
    public void initListView(int divider, int dividerColor, int pagerSize) {
        mBaseListRefreshHelp.initListView(divider, dividerColor, pagerSize);
    }

    @Override
    public void initListView(int divider, int dividerColor, int pagerSize, PullToRefreshBase.Mode mMode) {
        mBaseListRefreshHelp.initListView(divider, dividerColor, pagerSize, mMode);
    }

    @Override
    public void setDividersEnabled(boolean enabled) {
        mBaseListRefreshHelp.setDividersEnabled(enabled);
    }

    @Override
    public void setListViewDivider(Drawable divider) {
        mBaseListRefreshHelp.setListViewDivider(divider);
    }

    @Override
    public void setListViewPadding(int paddingLeft, int paddingRight) {
        mBaseListRefreshHelp.setListViewPadding(paddingLeft, paddingRight);
    }

    @Override
    public void initGridView(int spacing, int pagerSize) {
        mBaseListRefreshHelp.initGridView(spacing, pagerSize);
    }

    @Override
    public void initGridView(int spacing, int columns, int pagerSize, PullToRefreshBase.Mode mMode) {
        mBaseListRefreshHelp.initGridView(spacing, columns, pagerSize, mMode);
    }

    @Override
    public void setGridViewPadding(int padding) {
        mBaseListRefreshHelp.setGridViewPadding(padding);
    }

    @Override
    public void setPullListViewMode(PullToRefreshBase.Mode mMode) {
        mBaseListRefreshHelp.setPullListViewMode(mMode);
    }

    @Override
    public void setLoadLastID(boolean loadLastID) {
        mBaseListRefreshHelp.setLoadLastID(loadLastID);
    }

    /**
     * The adapter is handed only to the helper; the mAdapter field is not set by these methods.
     */
    @Override
    public void setListViewAdapter(QuickAdapter<T> mAdapter) {
        mBaseListRefreshHelp.setListViewAdapter(mAdapter);
    }

    @Override
    public void setListViewAdapter(QuickAdapter<T> mAdapter, AdapterView.OnItemClickListener mOnItemClickListener) {
        mBaseListRefreshHelp.setListViewAdapter(mAdapter, mOnItemClickListener);
    }

    @Override
    public void setListViewAdapter(QuickAdapter<T> mAdapter, boolean autoLoad, AdapterView.OnItemClickListener mOnItemClickListener) {
        mBaseListRefreshHelp.setListViewAdapter(mAdapter, autoLoad, mOnItemClickListener);
    }

    /**
     * Subclasses implement here the loader the helper was given. Lists reach the helper through
     * loadDataList, which forwards them.
     */
    public abstract void requestListData();

    /**
     * The paging cursor for items that are not CommonModel, or when setLoadLastID(false) is used.
     * Override this; the helper asks it for the last item of each page.
     */
    public long getLastItemID(T item) {
        return 0;
    }

    @Override
    public void loadFirstData() {
        mBaseListRefreshHelp.loadFirstData();
    }

    @Override
    public void loadDataList(List<T> mList) {
        mBaseListRefreshHelp.loadDataList(mList);
    }

    @Override
    public DataPager getDataPager() {
        return mBaseListRefreshHelp.getDataPager();
    }

    @Override
    public void resetListView() {
        mBaseListRefreshHelp.resetListView();
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        mBaseListRefreshHelp.setLoadMore(isLoadMore);
    }

    @Override
    public long getLastID() {
        return mBaseListRefreshHelp.getLastID();
    }

    @Override
    public int getPageSize() {
        // This maps to the helper's getPagerSize; only the method names differ.
        return mBaseListRefreshHelp.getPagerSize();
    }

    @Override
    public SubscriberOnErrorListener getErrorListener() {
        // This reads the helper's field directly rather than through a getter.
        return mBaseListRefreshHelp.mSubscriberOnErrorListener;
    }

    @Override
    public V getAbsListView() {
        // The return type is V, so a subclass declared with a ListView or GridView gets that type
        // without a cast.
        return mBaseListRefreshHelp.getAbsListView();
    }
}
