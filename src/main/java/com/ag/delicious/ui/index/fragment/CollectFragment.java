/*
 * Lists the user's favorite recipes in pages under a header showing the current location and a
 * search entry. requestListData sends the base class's pager and passes each page to loadDataList,
 * and rows are drawn by a shared recipe-row helper. Tapping a row opens that recipe's detail,
 * tapping the location asks the host MainActivity to choose a city, and tapping search opens the
 * favorites search screen. The fragment registers with EventBus in onResume and unregisters in
 * onDestroy; favorite, login, logout, bind-mobile and location events reload the list, clear it or
 * refresh the location text.
 */
package com.ag.delicious.ui.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.CollectRecipeEvent;
import com.ag.delicious.model.event.LoginAndBindEvent;
import com.ag.delicious.model.event.LogoutEvent;
import com.ag.delicious.model.event.ReLoginEvent;
import com.ag.delicious.model.event.RefreshLocationEvent;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.UserRecipesReq;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.index.search.SearchCollectCooksActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
public class CollectFragment extends BaseListRefreshFragment<RecipeListRes, ListView> {

    @BindView(R.id.layout_img_head)
    ImageView mLayoutImgHead;
    @BindView(R.id.layout_tv_location)
    TextView mLayoutTvLocation;
    @BindView(R.id.layout_location)
    LinearLayout mLayoutLocation;
    @BindView(R.id.layout_img_scan)
    ImageView mLayoutImgScan;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initPageView(View view) {
        setPullRefreshView(layoutListView, layoutNullDataView);
        // Unlike the cart, paging settings are passed here and requestListData sends a pager.
        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);

        mAdapter = new QuickAdapter<RecipeListRes>(mContext, R.layout.item_collect) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeListRes item) {
                // Row layout and data binding are shared with other recipe lists through
                // ViewAdapterHelper.
                ViewAdapterHelper.setCookListView(helper, item);
            }
        };
        setListViewAdapter(mAdapter, false, (parent, itemView, position, id) -> {
            RecipeListRes item = mAdapter.getItem(position);
            // Opens the recipe detail using the favorite's sid.
            CookBookDetailActivity.showActivity(mContext, item.getSid());
        });

        // The location text is filled once here and again on each RefreshLocationEvent.
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }

    @Override
    protected void initPageViewListener() {
        mLayoutLocation.setOnClickListener(mDoubleClickListener);
        mLayoutSearch.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The first load is passed as the callback to checkLoginAndBindMobile rather than called
        // directly.
        MyApplication.getInstance().checkLoginAndBindMobile(mContext, CollectFragment.this::loadFirstData);
    }

    @Override
    public void requestListData() {
        UserRecipesReq userRecipesReq = new UserRecipesReq();
        // Each request carries the base class's current pager, so a refresh and a next-page load
        // differ only in that pager.
        userRecipesReq.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxUserHttp().getFavoriteRecipeList(userRecipesReq, new ProgressSubscriber<>(recipeListResList -> loadDataList(recipeListResList), getErrorListener(), null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a second registration, since onResume runs on every return to the
        // fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新菜谱列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CollectRecipeEvent event) {
        // A recipe favorited or unfavorited elsewhere reloads the list from the first page.
        loadFirstData();
    }

    /**
     * 重新登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ReLoginEvent event) {
        // A relogin reloads the list only when the event reports success.
        if (event != null && event.mLoginSuccess) {
            loadFirstData();
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Logout hands loadDataList null without sending a request.
        loadDataList(null);
    }

    /**
     * 绑定手机成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindMobileSuccess(LoginAndBindEvent.BindMobileSuccessEvent event) {
        loadFirstData();
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_location:
                // The host activity must be MainActivity; any other host fails at this cast.
                MainActivity activity = (MainActivity) getActivity();
                activity.choiceCity(mLayoutTvLocation);
                break;
            case R.id.layout_search:
                // Opens the screen for searching within the collected recipes.
                launchActivity(SearchCollectCooksActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocation(RefreshLocationEvent event) {
        // Refreshes the header text when the location changes elsewhere.
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }
}
