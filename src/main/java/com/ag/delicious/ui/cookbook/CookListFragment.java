/*
 * Fragment showing a pull-to-refresh list of recipes filtered by a type and a class ID that arrive
 * through its arguments. newInstance stores both values, initPageView reads them back into mType
 * and mClassId, and requestListData sends them with the current pager. The first load is started
 * from onPageFirstVisible, and results go to loadDataList, with failures routed to
 * getErrorListener. Tapping a row opens CookBookDetailActivity for that row's sid.
 */
package com.ag.delicious.ui.cookbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.RecipeListReq;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

public class CookListFragment extends BaseListRefreshFragment<RecipeListRes, ListView> {

    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    private int mType;
    private long mClassId;

    /**
     * type becomes mType and classId becomes mClassId. The keys must match those read back in
     * initPageView.
     */
    public static CookListFragment newInstance(int type, long classId) {
        CookListFragment fragment = new CookListFragment();
        Bundle args = new Bundle();
        args.putInt("Key_1", type);
        args.putLong("Key_2", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_pullrefresh_listview;
    }

    @Override
    protected void initPageView(View mRoot) {
        // Missing arguments fall back to 0 for both values, e.g. a fragment built without
        // newInstance requests type 0 and class ID 0.
        mType = BundleHelper.getBundleInt(getArguments(), "Key_1", 0);
        mClassId = BundleHelper.getBundleLong(getArguments(), "Key_2", 0);

        setPullRefreshView(layoutListView, layoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<RecipeListRes>(mContext, R.layout.item_cookbook_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeListRes item) {
                ViewAdapterHelper.setCookListView(helper, item);
            }
        };

        setListViewAdapter(mAdapter, false, (parent, view, position, id) -> {
            RecipeListRes detailRes = mAdapter.getItem(position);
            CookBookDetailActivity.showActivity(mContext, detailRes.getSid());
        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void onPageFirstVisible() {
        super.onPageFirstVisible();

        // The first load is tied to onPageFirstVisible rather than to initPageView, so the request
        // waits for that callback.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        RecipeListReq req = new RecipeListReq();
        // mType and mClassId must already have been read in initPageView; before that both are 0.
        req.setType(mType);
        req.setClassifyId(mClassId);
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxRecipeHttp().getRecipeList(req,
                new ProgressSubscriber<>((list) -> loadDataList(list), getErrorListener(), null));
    }


}
