/*
 * A recipe search screen. showActivity opens it with a user id, and initPageView inflates a
 * pull-to-refresh list into the base stub, binds recipe rows and opens a recipe's detail screen on
 * tap. Each search or page load reaches requestListData, which sends the keyword, the current
 * pager and the user id, then passes the returned list to loadDataList. initPageView creates
 * mAdapter, so it must run before any search clears or fills it.
 */
package com.ag.delicious.ui.index.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.SearchRecipeReq;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

public class SearchCooksActivity extends BaseSearchActivity<RecipeListRes, ListView> {

    PullToRefreshListView layoutListview;
    NormalNullDataView layoutNullDataView;

    private long mUserId;

    /**
     * Starts the screen for a result with request code 1. The user id goes into a bundle under
     * "Key_Params", and that bundle is stored under "Key_Bundle". initPageView reads the id back.
     */
    public static void showActivity(Activity activity, long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", userId);
        AGActivity.showActivityForResult(activity, SearchCooksActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // The id is 0 when the extra is absent.
        mUserId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        mLayoutSearch.setSearchHintText("搜索菜谱");

        // The layout must be set before inflate(). A ViewStub can be inflated only once, so this
        // step runs just once per activity.
        mLayoutViewStub.setLayoutResource(R.layout.fragment_pullrefresh_listview);
        View inflate = mLayoutViewStub.inflate();
        layoutListview = inflate.findViewById(R.id.layout_listView);
        layoutNullDataView = inflate.findViewById(R.id.layout_null_data_view);

        // The list and the empty-data view come from the inflated stub, so this registration has
        // to follow the inflate.
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<RecipeListRes>(mContext, R.layout.item_cookbook_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeListRes item) {
                ViewAdapterHelper.setCookListView(helper, item);
            }
        };

        setListViewAdapter(mAdapter, false, (parent, view, position, id) -> {
            // The tapped row's sid selects which recipe detail opens.
            CookBookDetailActivity.showActivity(this, mAdapter.getItem(position).getSid());
        });
    }

    @Override
    protected void initPageViewListener() {
        super.initPageViewListener();
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        super.process(savedInstanceState);
    }

    @Override
    public void requestListData() {
        SearchRecipeReq req = new SearchRecipeReq();
        req.setKeyWord(mSearchContent);
        req.setPagerIn(getDataPager());
        req.setUserId(mUserId);
        ServiceFactory.getInstance().getRxRecipeHttp()
                .searchRecipeList(req, new ProgressSubscriber<>(list -> loadDataList(list), getErrorListener(), null));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
    }

}
