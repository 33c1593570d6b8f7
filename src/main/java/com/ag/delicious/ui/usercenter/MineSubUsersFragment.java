/*
 * Shows one level of the user's sub-users, 1 or 2, as a paged pull-to-refresh list in a tab.
 * newInstance stores the level in the arguments, and initPageView reads it into mType before
 * setting up the list and adapter. The first load starts when the page is first visible. Each
 * request sends mType with the base class's pager, and the result goes to loadDataList.
 */
package com.ag.delicious.ui.usercenter;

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
import com.ag.delicious.model.usercenter.SubUserReq;
import com.ag.delicious.model.usercenter.SubUserRes;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

/**
 * 我的下级Fragment
 */
public class MineSubUsersFragment extends BaseListRefreshFragment<SubUserRes, ListView> {
    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;

    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    //下级用户级别  1.一级用户 2.二级用户
    private int mType = 1;

    /**
     * Stores the level under "Key_Params", the key initPageView reads back; MineSubUsersActivity
     * passes 1 and 2.
     */
    public static MineSubUsersFragment newInstance(int type) {
        MineSubUsersFragment fragment = new MineSubUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_mine_sub_users;
    }

    @Override
    protected void initPageView(View view) {
        // Read before any request, so requestListData sends the level given to newInstance; the
        // current mType of 1 is passed as the fallback argument.
        mType = BundleHelper.getBundleInt(getArguments(), "Key_Params", mType);
        setPullRefreshView(layoutListView, layoutNullDataView);
        // Starts paging with the arguments 1 and ParamConfig.Page_Size_20.
        initListView(1, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<SubUserRes>(mContext, R.layout.item_sub_users) {
            @Override
            protected void convert(BaseAdapterHelper helper, SubUserRes item) {
                // Each row shows only the sub-user's nickname and creation time.
                helper.setText(R.id.item_tv_nickname, item.getNickName());
                helper.setText(R.id.item_tv_time, item.getCreateTime());
            }
        };

        // No row click listener is given, so rows do nothing when tapped.
        setListViewAdapter(mAdapter, false, null);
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
        // Both tabs are kept alive by the pager, so each fragment's list loads only when its tab
        // is first shown.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        SubUserReq params = new SubUserReq();
        params.setType(mType);
        params.setPagerIn(getDataPager());
        // Each request reads the current pager, so a refresh or the next page asks for the same
        // level with a new page.
        ServiceFactory.getInstance().getRxUserHttp().getLowerUserList(params, new ProgressSubscriber<List<SubUserRes>>(data -> loadDataList(data), getErrorListener(), null));
    }
}
