/*
 * A shared search screen: a search view, a keywords area and a ViewStub that each subclass fills
 * with its own result list. When the search view reports text, the listener stores it in
 * mSearchContent and calls getSearchContent. That method clears the adapter, hides the keywords
 * layout and calls loadFirstData. Subclasses override requestListData to build their request from
 * mSearchContent.
 */
package com.ag.delicious.ui.index.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.widgets.NormalSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BaseSearchActivity<T, V extends AbsListView> extends BaseListRefreshActivity<T, V> {

    @BindView(R.id.layout_search)
    NormalSearchView mLayoutSearch;
    @BindView(R.id.layout_tv_clear)
    TextView mLayoutTvClear;
    @BindView(R.id.layout_search_late)
    RelativeLayout mLayoutSearchLate;
    @BindView(R.id.layout_tagFlow_late)
    TagFlowLayout mLayoutTagFlowLate;
    @BindView(R.id.layout_tagFlow_popular)
    TagFlowLayout mLayoutTagFlowPopular;
    @BindView(R.id.layout_keywords)
    LinearLayout mLayoutKeywords;
    @BindView(R.id.layout_viewStub)
    ViewStub mLayoutViewStub;

    /**
     * Holds the last text the search view reported. It is null until the first search, and
     * subclasses read it in requestListData.
     */
    protected String mSearchContent;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_base_search;
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void initPageViewListener() {
        mLayoutSearch.setISearchListener(searchContent -> {
            mSearchContent = searchContent;
            getSearchContent();
        });

    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void requestListData() {

    }

    /**
     * Clearing the adapter before reloading keeps old results from mixing with the first page of
     * the new query. This relies on a subclass having set mAdapter in initPageView.
     */
    private void getSearchContent() {
        mAdapter.clear();
        // Hides the keywords layout once a search starts, so the results area is what stays
        // visible.
        mLayoutKeywords.setVisibility(View.GONE);
        loadFirstData();
    }
}
