/*
 * Shows a pull-to-refresh list of the user's recipes, fetched with request type 1. Each row shows
 * the recipe picture and name plus the author's avatar and nick name. The base list class supplies
 * mAdapter, the pager and loadDataList; this activity adds the row layout, the request in
 * requestListData and the tap handling. Tapping a row opens CreateCookBookActivity with a
 * RecipeDetailRes that carries only the sid. While registered on the default EventBus, each
 * DelCookEvent calls loadFirstData on the main thread.
 */
package com.ag.delicious.ui.cookbook;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.DelCookEvent;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.model.recipes.UserRecipeRes;
import com.ag.delicious.model.recipes.UserRecipesReq;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookDraftActivity extends BaseListRefreshActivity<UserRecipeRes, ListView> {

    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @Override
    protected void initPageView() {
        mNormalTitleView.setTitleName("草稿箱");
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);

        mAdapter = new QuickAdapter<UserRecipeRes>(mContext, R.layout.item_draftbox) {
            @Override
            protected void convert(BaseAdapterHelper helper, UserRecipeRes item) {
                ImageHelper.loadBigImage(CookDraftActivity.this.mContext, item.getPic(), ((ImageView) helper.getView(R.id.item_img)));
                helper.setText(R.id.item_tv_title, item.getName());

                ImageHelper.loadHeadImage(CookDraftActivity.this.mContext, item.getAvatar(), helper.getView(R.id.item_img_icon));
                helper.setText(R.id.item_tv_name, item.getNickName());
            }
        };

        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            UserRecipeRes item = mAdapter.getItem(position);

            // Only the sid is copied into the new RecipeDetailRes; every other field keeps its
            // default, so the create screen gets an identifier rather than the row's picture or
            // name.
            RecipeDetailRes detailRes = new RecipeDetailRes();
            detailRes.setSid(item.getSid());

            CreateCookBookActivity.showActivity(this, detailRes);
        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void requestListData() {
        UserRecipesReq req = new UserRecipesReq();
        req.setPagerIn(getDataPager());
        // Type 1 is fixed, while the page comes from getDataPager, so each call asks for whatever
        // page the pager currently holds.
        req.setType(1);
        ServiceFactory.getInstance().getRxUserHttp().getUserRecipeList(req,
                new ProgressSubscriber<>((list) -> loadDataList(list)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus rejects a second registration
        // of the same subscriber, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the bus stops referencing this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so the
     * reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCookEvent(DelCookEvent event) {
        loadFirstData();
    }

}
