/*
 * Drives a pull-to-refresh ListView or GridView whose pages are fetched with a last-item cursor
 * rather than a page offset. Calls must come in order: construct with a context and request
 * callback, call setPullRefreshView, then initListView or initGridView, then setListViewAdapter,
 * which by default schedules the first load. Each page request from PagerHelper reaches the screen
 * through requestListData. The screen reads getDataPager for the page size and cursor, then
 * returns results through loadDataList, or through mSubscriberOnErrorListener on failure.
 * loadDataList fills the adapter, toggles the empty view and advances mLastID for the next
 * request.
 */
package com.ag.delicious.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.delicious.model.common.CommonModel;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.PagerHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.ApiException;
import com.ag.http.subscribers.SubscriberOnErrorListener;

import java.util.List;

/**
 * 列表下拉刷新，上拉加载
 * ListView
 * GridView
 * 目前已经分页
 */
public class BaseListRefreshHelp<T, V extends AbsListView> {

    /**
     * Screen-side hook that performs the actual request; when it is null, refresh and load-more
     * requests do nothing.
     */
    private OnRequestListDataCallback mRequestListDataCallback;
    private PullToRefreshBase<V> mPullToRefreshView;
    private NormalNullDataView mNormalNullDataView;
    private V mAbsListView;
    private QuickAdapter<T> mAdapter;
    private PagerHelper pagerHelper;

    /**
     * Id of the last item loaded so far, sent as the cursor for the next page; 0 means start from
     * the top, and it returns to 0 on every page-1 request and on resetListView.
     */
    private long mLastID;
    /**
     * When true, the cursor is taken from CommonModel.getSid of the last item; when false, or when
     * the item is not a CommonModel, getLastItemID supplies it.
     */
    private boolean isLoadLastID = true;

    /**
     * Used by getDataPager until an init method replaces it with the caller's page size.
     */
    private int mPagerSize = ParamConfig.Page_Size_20;

    /**
     * Set by either init method; setListViewAdapter refuses to run until it is true, because
     * mAbsListView is only fetched there.
     */
    private boolean isInit;
    private boolean mFirstLoadData;

    private Context mContext;

    /**
     * Private, so every instance is built with a context and a request callback.
     */
    private BaseListRefreshHelp() {

    }

    public BaseListRefreshHelp(Context context, OnRequestListDataCallback callback) {
        mContext = context;
        mRequestListDataCallback = callback;
    }

    /**
     * 设置下拉刷新控件和空布局
     *
     * @param pullToRefreshView
     * @param nullDataView
     */
    @SuppressWarnings("unchecked")
    public void setPullRefreshView(PullToRefreshBase pullToRefreshView, NormalNullDataView nullDataView) {
        // Must run before any init method, which reads the inner view from this pull view. The raw
        // type goes into a typed field, so the caller must pass a view whose refreshable view
        // really is V.
        this.mPullToRefreshView = pullToRefreshView;
        this.mNormalNullDataView = nullDataView;
    }

    public void initListView(int divider, int pagerSize) {
        initListView(divider, android.R.color.transparent, pagerSize);
    }

    public void initListView(int divider, int dividerColor, int pagerSize) {
        initListView(divider, dividerColor, pagerSize, PullToRefreshBase.Mode.BOTH);
    }

    public void initListView(int divider, int dividerColor, int pagerSize, PullToRefreshBase.Mode mode) {
        isInit = true;
        mPagerSize = pagerSize;
        mAbsListView = mPullToRefreshView.getRefreshableView();
        // A GridView would fail the ListView casts below, so it is rejected up front with an
        // ApiException.
        if (mAbsListView instanceof GridView) {
            throw new ApiException("Please use ListView!");
        }
        // The transparent selector hides the press highlight. dividerColor is a resource id
        // resolved to a drawable, and the divider height is given in dp and converted to pixels.
        mAbsListView.setSelector(android.R.color.transparent);
        ((ListView) mAbsListView).setDivider(mContext.getResources().getDrawable(dividerColor));
        ((ListView) mAbsListView).setDividerHeight(ScreenUtils.dip2px(mContext, divider));
        ((ListView) mAbsListView).setHeaderDividersEnabled(false);
        ((ListView) mAbsListView).setFooterDividersEnabled(false);
        mAbsListView.setOnScrollListener(ViewAdapterHelper.getScrollListener(mContext));

        // PagerHelper reports a page number for each refresh or load-more. Page 1 clears the
        // cursor so the request starts over; every page then asks the screen for data.
        pagerHelper = new PagerHelper(mContext, mPagerSize);
        pagerHelper.loadPager(mPullToRefreshView, mode, page -> {
            if (page == 1) {
                mLastID = 0;
            }
            requestListData();
        });
    }

    public void setDividersEnabled(boolean isEnabled) {
        // Does nothing before an init method has run or when the inner view is a GridView.
        if (mAbsListView == null || !(mAbsListView instanceof ListView)) {
            return;
        }
        ((ListView) mAbsListView).setHeaderDividersEnabled(isEnabled);
        ((ListView) mAbsListView).setFooterDividersEnabled(isEnabled);
    }

    public void setListViewDivider(Drawable divider) {
        if (mAbsListView == null || !(mAbsListView instanceof ListView)) {
            return;
        }
        ((ListView) mAbsListView).setDivider(divider);
    }

    /**
     * 左右padding
     *
     * @param paddingLeft
     * @param paddingRight
     */
    public void setListViewPadding(int paddingLeft, int paddingRight) {
        // Only horizontal padding is applied; top and bottom are forced to 0.
        // SCROLLBARS_OUTSIDE_OVERLAY draws the scrollbar at the view's edge over the padding.
        if (mAbsListView == null || !(mAbsListView instanceof ListView)) {
            return;
        }

        mAbsListView.setPadding(paddingLeft, 0, paddingRight, 0);
        mAbsListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }


    public void initGridView(int spacing, int pagerSize) {
        // Defaults to three columns with both pull directions enabled.
        initGridView(spacing, 3, pagerSize, PullToRefreshBase.Mode.BOTH);
    }

    /**
     * The grid counterpart of initListView: it rejects a ListView and converts spacing from dp to
     * pixels for both axes. It installs the same page-1 cursor reset and request wiring.
     */
    public void initGridView(int spacing, int columns, int pagerSize, PullToRefreshBase.Mode mode) {
        isInit = true;
        mPagerSize = pagerSize;
        mAbsListView = mPullToRefreshView.getRefreshableView();
        if (mAbsListView instanceof ListView) {
            throw new ApiException("Please use GridView!");
        }
        mAbsListView.setSelector(android.R.color.transparent);
        ((GridView) mAbsListView).setNumColumns(columns);
        spacing = ScreenUtils.dip2px(mContext, spacing);
        ((GridView) mAbsListView).setHorizontalSpacing(spacing);
        ((GridView) mAbsListView).setVerticalSpacing(spacing);
        mAbsListView.setOnScrollListener(ViewAdapterHelper.getScrollListener(mContext));

        pagerHelper = new PagerHelper(mContext, mPagerSize);
        pagerHelper.loadPager(mPullToRefreshView, mode, page -> {
            if (page == 1) {
                mLastID = 0;
            }
            requestListData();
        });
    }

    /**
     * 上下左右padding
     *
     * @param padding
     */
    public void setGridViewPadding(int padding) {
        // Applies the same padding on all four sides; does nothing before init or for a ListView.
        if (mAbsListView == null || !(mAbsListView instanceof GridView)) {
            return;
        }

        mAbsListView.setPadding(padding, padding, padding, padding);
        mAbsListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    public void setPullListViewMode(PullToRefreshBase.Mode mode) {
        mPullToRefreshView.setMode(mode);
    }

    /**
     * Pass false to have getLastItemID supply the cursor even for CommonModel items.
     */
    public void setLoadLastID(boolean isLoadLastID) {
        this.isLoadLastID = isLoadLastID;
    }

    public void setListViewAdapter(QuickAdapter<T> adapter) {
        setListViewAdapter(adapter, null);
    }

    public void setListViewAdapter(QuickAdapter<T> adapter, AdapterView.OnItemClickListener itemClick) {
        setListViewAdapter(adapter, true, itemClick);
    }

    @SuppressWarnings("unchecked")
    public void setListViewAdapter(QuickAdapter<T> adapter, boolean toLoadData, AdapterView.OnItemClickListener itemClick) {
        if (!isInit) {
            throw new ApiException("Please initListView()!");
        }
        mAdapter = adapter;
        if (mAbsListView instanceof ListView) {
            // Only ListView adapters get the shared auto-view hook.
            mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        }
        mAbsListView.setAdapter(mAdapter);
        if (itemClick != null) {
            if (mAbsListView instanceof ListView) {
                // On a ListView the click position is shifted down by one before it reaches the
                // caller, so position 3 arrives as 2. Position 0 is passed unchanged rather than
                // becoming -1. GridView clicks go through untouched.
                mAbsListView.setOnItemClickListener((adapterView, view, i, l) -> itemClick.onItemClick(adapterView, view, i > 0 ? i - 1 : i, l));
            } else if (mAbsListView instanceof GridView) {
                mAbsListView.setOnItemClickListener(itemClick);
            }
        }
        // With toLoadData false, nothing is fetched until the caller invokes loadFirstData.
        if (!toLoadData) {
            return;
        }

        loadFirstData();
    }

    /**
     * 加载第一页数据
     */
    public void loadFirstData() {
        // After 500 ms on the pull view's message queue, the cursor and pager state are cleared
        // before the view is set refreshing, so the load starts from the first page.
        mPullToRefreshView.postDelayed(() -> {
            resetListView();
            mPullToRefreshView.setRefreshing(true);
        }, 500);
    }

    /**
     * 请求后台加载数据
     */
    private void requestListData() {
        // This only asks the screen to fetch; results must come back through loadDataList.
        if (mRequestListDataCallback != null) {
            mRequestListDataCallback.onRequestListData();
        }
    }

    /**
     * 加载数据
     *
     * @param list
     */
    public void loadDataList(List<T> list) {
        // A refresh replaces the adapter contents, while a load-more appends to them.
        if (pagerHelper.isRefresh()) {
            //第一次才清空数据
            mAdapter.clear();
        }
        // A null list is reported to the pager as 0 items.
        pagerHelper.loadSuccess(list == null ? 0 : list.size());

        // The empty-view decision is made after any clear. A refresh that returns nothing shows
        // the empty view; an empty load-more on a filled list keeps the items and hides it.
        if (mAdapter.getCount() == 0 && (list == null || list.size() == 0)) {
            if (mNormalNullDataView != null) {
                mNormalNullDataView.showNullDataView();
            }
            return;
        } else {
            if (mNormalNullDataView != null) {
                mNormalNullDataView.hideNullDataView();
            }
        }

        // With nothing to append there is no new cursor, so mLastID keeps its previous value.
        if (list == null || list.size() == 0) {
            return;
        }
        // The cursor always comes from the last item of the new page: a page ending with sid 57
        // makes the next getDataPager return lastId 57.
        T item = list.get(list.size() - 1);
        if (isLoadLastID && item instanceof CommonModel) {
            mLastID = ((CommonModel) item).getSid();
        } else {
            mLastID = getLastItemID(item);
        }
        mAdapter.addAll(list);
    }

    public DataPager getDataPager() {
        // Built fresh on each call, so it reflects whatever cursor the latest loadDataList left
        // behind.
        DataPager dataPager = new DataPager();
        dataPager.setPageSize(mPagerSize);
        dataPager.setLastId(mLastID);
        return dataPager;
    }

    public void resetListView() {
        // Clears the cursor and pager state without touching the adapter; the next loadDataList
        // during a refresh clears the adapter.
        mLastID = 0;
        pagerHelper.reset();
    }

    public void setLoadMore(boolean isLoadMore) {
        pagerHelper.setLoadMore(isLoadMore);
    }

    public long getLastID() {
        return mLastID;
    }

    public int getPagerSize() {
        return mPagerSize;
    }

    public V getAbsListView() {
        return mAbsListView;
    }


    /**
     * Supplies the cursor for items that are not CommonModel, or when setLoadLastID(false) is
     * used. The list screens override it through their own getLastItemID.
     */
    public long getLastItemID(T item) {
        // Default cursor of 0 for items that have no known id.
        return 0;
    }

    /**
     * 刷新数据回调
     */
    public interface OnRequestListDataCallback {

        /**
         * Called for every page request, whether refresh or load-more.
         */
        void onRequestListData();
    }


    /**
     * Mirrors the helper's public methods.
     */
    public interface OnListRefreshCallback<T> {

        //固定写入
        void setListViewAdapter(QuickAdapter<T> adapter, boolean autoLoad, AdapterView.OnItemClickListener onItemClickListener);

        void setListViewAdapter(QuickAdapter<T> adapter, AdapterView.OnItemClickListener onItemClickListener);

        void setListViewAdapter(QuickAdapter<T> adapter);

        void setPullRefreshView(PullToRefreshBase pullToRefreshView, NormalNullDataView normalNullDataView);

        void loadFirstData();

        void loadDataList(List<T> list);

        void resetListView();

        AbsListView getAbsListView();

        long getLastID();

        DataPager getDataPager();

        int getPageSize();

        void setLoadLastID(boolean isLoadLastID);

        void setPullListViewMode(PullToRefreshBase.Mode mode);

        SubscriberOnErrorListener getErrorListener();


        //自定义写入
        void setLoadMore(boolean loadMore);


        void setDividersEnabled(boolean isEnabled);

        void setListViewDivider(Drawable divider);

        void setListViewPadding(int paddingLeft, int paddingRight);

        void setGridViewPadding(int padding);

        void initGridView(int spacing, int pagerSize);

        void initGridView(int spacing, int columns, int pagerSize, PullToRefreshBase.Mode mode);

        void initListView(int divider, int pagerSize);

        void initListView(int divider, int dividerColor, int pagerSize);

        void initListView(int divider, int dividerColor, int pagerSize, PullToRefreshBase.Mode mode);


    }


    /**
     * A request failure is fed through loadDataList with null. The pager is still told the load
     * finished with 0 items, and the empty view appears when nothing is loaded.
     */
    public SubscriberOnErrorListener mSubscriberOnErrorListener = new SubscriberOnErrorListener() {
        @Override
        public void onError(String errorMsg) {
            loadDataList(null);
        }
    };
}
