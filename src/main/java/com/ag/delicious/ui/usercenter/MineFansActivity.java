/*
 * Lists the user's fans, paged with pull-to-refresh, and lets the user follow or unfollow each one
 * from its row. Each row's button shows the item's follow state, and a tap calls followAuthor with
 * the fan's sid. On success the row takes the returned state, and a RefreshAttentiionListEvent is
 * posted so MineAttentionActivity, if registered, reloads its list. Tapping a row opens the fan's
 * author detail page.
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
import com.flyco.roundview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的粉丝
 */
public class MineFansActivity extends BaseListRefreshActivity<FollowRes, ListView> {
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
        mNormalTitleView.setTitleName("我的粉丝");

        setPullRefreshView(layoutListview, layoutNullDataView);
        // Starts paging with the arguments 1 and ParamConfig.Page_Size_20.
        initListView(1, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<FollowRes>(mContext, R.layout.item_attention) {
            @Override
            protected void convert(BaseAdapterHelper helper, FollowRes item) {
                ImageHelper.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_name, item.getNickName());
                RoundTextView tv_status = helper.getView(R.id.item_attention);
                // The text and background are set in both branches, so a recycled row view never
                // keeps the previous item's state.
                if (item.isFollow()) {
                    tv_status.setText("已关注");
                    tv_status.getDelegate().setBackgroundColor(getResources().getColor(R.color.lightgreen));
                } else {
                    tv_status.setText("关注");
                    tv_status.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_red));
                }
                // Captures the row's position at bind time; follow writes the updated item back to
                // that same index.
                helper.setOnClickListener(R.id.item_attention, v -> follow(item, helper.getPosition()));
            }
        };
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            // Passes the tapped fan's sid to the detail page.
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
        ServiceFactory.getInstance().getRxUserHttp().getFansList(params,
                new ProgressSubscriber<List<FollowRes>>(data -> loadDataList(data), getErrorListener(), null));
    }

    /**
     * 关注作者
     */
    private void follow(FollowRes item, int position) {
        IDParamsReq params = new IDParamsReq();
        params.setSid(item.getSid());
        ServiceFactory.getInstance().getRxUserHttp().followAuthor(params, new ProgressSubscriber<FollowAuthorRes>(data -> {
            // Uses the follow state from the server reply instead of flipping the local one, so
            // the row shows what the server returned.
            item.setFollow(data.isFollow());
            // Rewrites the item at its bound position so the adapter redraws that row with the new
            // button text and color.
            mAdapter.set(position, item);
            // Tells a registered MineAttentionActivity, if one exists, to reload its followed
            // list.
            EventBus.getDefault().post(new RefreshAttentiionListEvent());
        }, mContext));
    }
}
