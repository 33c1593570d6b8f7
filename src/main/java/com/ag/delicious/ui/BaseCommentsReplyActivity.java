/*
 * Provides a shared screen with a paged, pull-to-refresh list of comment items tied to one id,
 * plus a text box and a send button. showActivity packs the id into the launch bundle.
 * initPageView reads it back, sets up the list, and builds an adapter that hands each item to the
 * subclass's initItemView. requestListData wraps the id and the current pager into an IDListReq
 * for getServerData, and a send tap passes the trimmed text to addComment2Server. Subclasses
 * supply item rendering, loading and posting.
 */
package com.ag.delicious.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.delicious.utils.ParamConfig;
import com.flyco.roundview.RoundTextView;

public abstract class BaseCommentsReplyActivity<T> extends BaseListRefreshActivity<T, ListView>
{
    @BindView(R.id.layout_listView)
    protected PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    protected NormalNullDataView layoutNullDataView;
    @BindView(R.id.layout_bottom)
    protected RelativeLayout mLayoutBottom;
    @BindView(R.id.layout_et_content)
    protected EditText mLayoutEtContent;
    @BindView(R.id.layout_tv_send)
    protected RoundTextView mLayoutTvSend;
    /**
     * Id read from the launch intent in initPageView, and placed in each request that
     * requestListData builds.
     */
    protected long mReplyId;

    /**
     * Starts a subclass for result with request code 1, storing the id under Key_Params, the key
     * that initPageView reads back, inside the bundle passed as Key_Bundle.
     */
    protected static void showActivity(Activity activity, Class<? extends BaseCommentsReplyActivity> src, long aId)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", aId);
        AGActivity.showActivityForResult(activity, src, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID()
    {
        return R.layout.activity_base_comments_reply;
    }

    @Override
    protected void process(Bundle bundle)
    {

    }

    @Override
    protected void initPageView()
    {
        mReplyId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        // A missing id falls back to 0. So an absent id and a non-positive id both close the page
        // before any list or adapter is set up.
        if (mReplyId <= 0)
        {
            backActivity();
            return;
        }
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(1, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<T>(mContext, R.layout.item_comment_list)
        {
            @Override
            protected void convert(BaseAdapterHelper holder, T item)
            {
                initItemView(holder, item);
            }
        };
        setListViewAdapter(mAdapter);
    }

    @Override
    protected void initPageViewListener()
    {
        mLayoutTvSend.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void setOnDoubleClickListener(View view)
    {
        // The base handler runs first, and only the send button is handled here.
        super.setOnDoubleClickListener(view);
        if (view.getId() == R.id.layout_tv_send)
        {
            send();
        }
    }

    @Override
    public void requestListData()
    {
        IDListReq reqInfo = new IDListReq();
        reqInfo.setSid(mReplyId);
        reqInfo.setPagerIn(getDataPager());
        getServerData(reqInfo);
    }

    private void send()
    {
        String content = mLayoutEtContent.getText().toString().trim();
        // Input that is only whitespace trims to empty and is dropped. This method leaves the text
        // box's contents unchanged.
        if (TextUtils.isEmpty(content)) return;
        addComment2Server(content);
    }

    /**
     * 渲染自己的IteMView
     */
    protected abstract void initItemView(BaseAdapterHelper helper, T item);

    /**
     * 获取服务器相关内容
     */
    protected abstract void getServerData(IDListReq req);

    /**
     * 提交评论内容
     */
    protected abstract void addComment2Server(String content);
}
