/*
 * Shows one type of user message as a paged, pull-to-refresh list inside a fragment. newInstance
 * stores the message type in the arguments, and initPageView reads it back into mType before
 * wiring the list, the adapter and the row click. The first load starts in onPageFirstVisible.
 * Each page request built in requestListData carries the base class's pager and mType, and the
 * result goes to loadDataList.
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
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.usercenter.MessageListReq;
import com.ag.delicious.model.usercenter.MessageRes;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

/**
 * 消息Fragment
 */
public class MessageListFragment extends BaseListRefreshFragment<MessageRes, ListView> {

    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;

    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    //消息类型
    private int mType = 1;

    /**
     * Puts the type under "Key_Params", the same key initPageView reads, so the two literals must
     * stay in step.
     */
    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_pullrefresh_listview;
    }

    @Override
    protected void initPageView(View view) {
        // Runs before any request, so requestListData always sends the type given to newInstance;
        // the current mType of 1 is passed as the fallback argument.
        mType = BundleHelper.getBundleInt(getArguments(), "Key_Params", mType);
        setPullRefreshView(layoutListView, layoutNullDataView);
        // Starts paging with the arguments 1 and ParamConfig.Page_Size_20, as the other list
        // screens here do.
        initListView(1, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<MessageRes>(mContext, R.layout.item_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageRes item) {
                // Each row shows the sender's avatar, nickname, creation time and message text
                // from one MessageRes.
                ImageHelper.loadImage(mContext, item.getAvatar(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getNickName());
                helper.setText(R.id.item_tv_date, item.getCreateTime());
                helper.setText(R.id.item_tv_msg, item.getContent());
            }
        };

        setListViewAdapter(mAdapter, false, (parent, view1, position, id) -> {
            // Opens the tapped message's URL in WebViewActivity, passing null as the second
            // WebViewParams argument.
            WebViewActivity.showActivity(mContext, new WebViewParams(mAdapter.getItem(position).getUrl(), null));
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
        // process is empty, so this call is the only one in this class that starts the first page
        // load.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        MessageListReq params = new MessageListReq();
        params.setPagerIn(getDataPager());
        params.setType(mType);
        // The page and mType are read when the request is built, so a refresh or the next page
        // reuses the same type.
        ServiceFactory.getInstance().getRxUserHttp().getUserMessage(params, new ProgressSubscriber<List<MessageRes>>(data -> loadDataList(data), getErrorListener(), null));
    }

}
