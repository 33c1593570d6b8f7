/*
 * Lists the recipes of one ranking type in a pull-to-refresh list. showActivity packs the type and
 * a title into a bundle. initPageView reads them back, sets the title, and wires the list, its
 * adapter and the empty-data view. requestListData then sends the stored type with the current
 * page and hands the returned list to loadDataList. Tapping a row opens that recipe's detail page.
 */
package com.ag.delicious.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.RecipeListReq;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CookTopListActivity extends BaseListRefreshActivity<RecipeListRes, ListView> {

    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;
    @BindView(R.id.layout_pull_listView_root)
    AutoRelativeLayout mLayoutPullListViewRoot;
    /**
     * Ranking type sent with each request; it stays 1 if the starting intent carries no
     * "Key_Params" value.
     */
    private int mType = 1;

    public static void showActivity(Activity mActivity, int type, String type_name) {
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", type);
        bundle.putString("Key_1", type_name);
        // The bundle travels under "Key_Bundle" with request code 1, and initPageView reads the
        // same two keys back from the intent.
        AGActivity.showActivityForResult(mActivity, CookTopListActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initPageView() {
        // Passing mType as the fallback keeps the default 1 when the extra is absent.
        mType = BundleHelper.getBundleInt(getIntent(), "Key_Params", mType);
        String type_name = BundleHelper.getBundleString(getIntent(), "Key_1");
        mLayoutPullListViewRoot.setBackgroundResource(R.color.color_bg_thin_gray);
        // TextUtils.isEmpty is true for both null and "", so a missing name shows the generic
        // title "菜谱".
        mNormalTitleView.setTitleName(TextUtils.isEmpty(type_name) ? "菜谱" : type_name);
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        setDividersEnabled(true);
        // Each row uses the shared cookbook list item layout, filled by
        // ViewAdapterHelper.setCookListView.
        mAdapter = new QuickAdapter<RecipeListRes>(mContext, R.layout.item_cookbook_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeListRes item) {
                ViewAdapterHelper.setCookListView(helper, item);
            }
        };
        // A tap opens the recipe detail by sid.
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            CookBookDetailActivity.showActivity(this, mAdapter.getItem(position).getSid());
        });
    }

    @Override
    public void requestListData() {
        RecipeListReq recipeListReq = new RecipeListReq();
        // getDataPager supplies the page position, so the same request shape, with the type read
        // in initPageView, serves every page of the list.
        recipeListReq.setPagerIn(getDataPager());
        recipeListReq.setType(mType);

        ServiceFactory.getInstance().getRxRecipeHttp().getRecipesRanking(recipeListReq
                , new ProgressSubscriber<List<RecipeListRes>>(resList -> {
                    // Each returned page goes to loadDataList; failures go to getErrorListener
                    // instead.
                    loadDataList(resList);
                }, getErrorListener(), null));
    }
}
