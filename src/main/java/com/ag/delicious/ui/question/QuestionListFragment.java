/*
 * Shows a paged list of questions for one label in a pull-to-refresh XRecyclerView and opens a
 * question's detail screen on tap. newInstance puts the query type and label id into the
 * arguments, and initPageView reads them back and builds an adapter over the shared mList. A
 * pull-to-refresh, the delayed first refresh and a QuestionUpdateEvent each reset mLastId to 0 and
 * call requestListData(true); a load-more calls it with false. Every response, success or error,
 * goes through loadDataList, which updates mList, moves the mLastId cursor and stops the running
 * spinner.
 */
package com.ag.delicious.ui.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.model.event.QuestionUpdateEvent;
import com.ag.delicious.model.question.QuestionListReq;
import com.ag.delicious.model.question.QuestionListRes;
import com.ag.delicious.model.question.QuestionRes;
import com.ag.delicious.ui.common.BaseFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionListFragment extends BaseFragment {
    @BindView(R.id.layout_recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layout_null_data_view;

    CommonAdapter<QuestionRes> mAdapter;

    /**
     * Backing list that the adapter holds by reference, so it is changed in place and never
     * replaced: cleared on refresh and appended on load-more.
     */
    private List<QuestionRes> mList = new ArrayList<>();

    /**
     * Query type from the arguments: 1 selects getQuestionList, and any other value selects
     * getQuestionListForNew.
     */
    private int mType = 1;
    private long mLabelId = 0l;
    /**
     * Paging cursor sent as the pager's lastId. A value of 0 asks for the first page, and after
     * each non-empty page it holds the sid of the last item in mList.
     */
    private long mLastId = 0l;

    /**
     * 初始化
     *
     * @param queryType 1：getQuestionList，其他：最新
     */
    public static QuestionListFragment newInstance(int queryType, long labelId) {
        // The argument keys written here must match the keys read in initPageView.
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", queryType);
        bundle.putLong("Key_1", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPageView(View layoutView) {
        // When the argument is missing, mType keeps its default of 1 and mLabelId becomes 0.
        mType = BundleHelper.getBundleInt(getArguments(), "Key_Params", mType);
        mLabelId = BundleHelper.getBundleLong(getArguments(), "Key_1", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        Drawable dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.divider_sample);
        mRecyclerView.addItemDecoration(
                mRecyclerView.new DividerItemDecoration(dividerDrawable));

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(27);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Each row shows the title, content, answer count, creation time, avatar and nickname of
        // one QuestionRes from mList.
        mAdapter = new CommonAdapter<QuestionRes>(mContext, R.layout.item_question_list, mList) {
            @Override
            protected void convert(ViewHolder holder, QuestionRes questionRes, int position) {
                holder.setText(R.id.item_tv_title, questionRes.getTitle());
                holder.setText(R.id.item_tv_content, questionRes.getContent());
                // The count label is getAgreeCount followed by "个回答"; a count of 3 shows "3 个回答".
                holder.setText(R.id.item_tv_count, String.format("%s 个回答", questionRes.getAgreeCount()));
                holder.setText(R.id.item_tv_date, questionRes.getCreateTime());
                ImageHelper.loadHeadImage(mContext, questionRes.getAvatar(), holder.getView(R.id.item_img));
                holder.setText(R.id.item_tv_name, questionRes.getNickName());
            }

            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
                // Applies AutoLayout sizing to every newly created item view before it is bound.
                AutoUtils.auto(itemView);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position 含刷新头部，需减 1
                QuestionDetailActivity.showActivity(getActivity(), mList.get(position - 1).getSid());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initPageViewListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the server return the first page, which loadDataList
                // then puts in place of the old list.
                mLastId = 0l;
                requestListData(true);
            }

            @Override
            public void onLoadMore() {
                requestListData(false);
            }
        });
    }

    @Override
    public void onPageFirstVisible() {
        super.onPageFirstVisible();
        // Starts the first load one second after the page first becomes visible, through the same
        // refresh path that a pull gesture uses.
        mRecyclerView.postDelayed(() -> mRecyclerView.refresh(), 1000);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    /**
     * A new pager is built for each request so it carries the current mLastId together with the
     * fixed page size Page_Size_20.
     */
    private DataPager getDataPager() {
        DataPager pager = new DataPager();
        pager.setLastId(mLastId);
        pager.setPageSize(ParamConfig.Page_Size_20);
        return pager;
    }

    public void requestListData(boolean isRefresh) {
        QuestionListReq req = new QuestionListReq();
        req.setPagerIn(getDataPager());
        req.setLabelId(mLabelId);

        // Both branches send the same request and handle the reply the same way; only the endpoint
        // differs. On error, null is passed on so that the spinner still stops.
        if (mType == 1) {
            ServiceFactory.getInstance().getRxQuestionHttp()
                    .getQuestionList(req, new ProgressSubscriber<QuestionListRes>(questionListRes -> {
                        loadDataList(isRefresh, questionListRes.getList());

                    }, message -> {
                        loadDataList(isRefresh, null);

                    }, null));
        } else {
            ServiceFactory.getInstance().getRxQuestionHttp()
                    .getQuestionListForNew(req, new ProgressSubscriber<QuestionListRes>(questionListRes -> {
                        loadDataList(isRefresh, questionListRes.getList());

                    }, message -> {
                        loadDataList(isRefresh, null);

                    }, null));
        }
    }

    /**
     * Example: a refresh returns 20 items and the last sid is 501, so mList holds those 20 and the
     * next load-more sends lastId 501. If a load-more then returns an empty list, mList is kept,
     * the spinner stops and the empty view stays hidden.
     */
    private void loadDataList(boolean isRefresh, List<QuestionRes> itemList) {
        if (isRefresh) {
            mList.clear();
        }

        if ((itemList != null) && (itemList.size() != 0)) {
            layout_null_data_view.hideNullDataView();
            mList.addAll(itemList);
            // The cursor is taken from the last item of the whole list, which after an append is
            // the last item of the new page.
            mLastId = mList.get(mList.size() - 1).getSid();
            mAdapter.notifyDataSetChanged();
            if (isRefresh) {
                mRecyclerView.refreshComplete();
            } else {
                mRecyclerView.loadMoreComplete();
            }
            return;
        }

        if (isRefresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
        // The empty view is shown only when nothing is left to display, for example after a
        // refresh that failed or returned no items.
        if ((mList == null) || (mList.size() == 0)) {
            layout_null_data_view.showNullDataView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs each time the page comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread and reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(QuestionUpdateEvent event) {
        mLastId = 0l;
        requestListData(true);

    }

}
