/*
 * Lists the authors the user follows, paged with pull-to-refresh. Tapping a row opens that
 * author's detail page. The row's attention button calls followAuthor and drops the row on
 * success. The activity registers on EventBus in onResume and unregisters in onDestroy; while
 * registered, a RefreshAttentiionListEvent, such as the one MineFansActivity posts after a follow
 * change, reloads the list from its first page.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.RefreshAttentiionListEvent;
import com.ag.delicious.model.usercenter.FollowAuthorRes;
import com.ag.delicious.model.usercenter.FollowRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class MineAttentionActivity extends BaseListRefreshActivity<FollowRes, ListView> {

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
        mNormalTitleView.setTitleName("我的关注");

        setPullRefreshView(layoutListview, layoutNullDataView);
        // Starts paging with the arguments 1 and ParamConfig.Page_Size_20.
        initListView(1, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<FollowRes>(mContext, R.layout.item_attention) {
            @Override
            protected void convert(BaseAdapterHelper helper, FollowRes item) {
                ImageHelper.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_name, item.getNickName());
                // The lambda captures this row's item, so the click acts on the author shown, not
                // on a position that may have shifted.
                helper.setOnClickListener(R.id.item_attention, v -> cancelFollow(item));
            }
        };
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            // Passes the tapped author's sid to the detail page.
            AuthorDetailActivity.showActivity(this, mAdapter.getItem(position).getSid());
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
        IDListReq params = new IDListReq();
        params.setPagerIn(getDataPager());
        // Each page result goes to loadDataList; errors go to the base class's error listener.
        ServiceFactory.getInstance().getRxUserHttp().getFollowList(params,
                new ProgressSubscriber<List<FollowRes>>(data -> loadDataList(data), getErrorListener(), null));
    }

    /**
     * 取消关注
     */
    private void cancelFollow(FollowRes item) {
        IDParamsReq params = new IDParamsReq();
        params.setSid(item.getSid());
        // The list is changed only in the success callback, so a failed request leaves the row in
        // place.
        ServiceFactory.getInstance().getRxUserHttp().followAuthor(params, new ProgressSubscriber<FollowAuthorRes>(data -> {
            mAdapter.remove(item);
            if (mAdapter.getCount() == 0) {
                // When the last row is removed, loadDataList(null) is called so the base class
                // handles the now empty list, as it does for an empty result.
                loadDataList(null);
            }
        }, mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the isRegistered check keeps EventBus
        // from getting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshAttentiionListEvent event) {
        // Runs on the main thread because the list and adapter are changed.
        loadFirstData();
    }
}
