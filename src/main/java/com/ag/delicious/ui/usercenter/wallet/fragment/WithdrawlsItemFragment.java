/*
 * Shows one tab's list of withdrawal/commission records fetched from the user HTTP service,
 * filtered by a level and a boolean "sure" flag. newInstance packs both values into the fragment
 * arguments and initPageView reads them back before wiring the pull-to-refresh list, the
 * empty-data view and the row adapter. No request is made during view setup: the first-visible
 * callback calls loadFirstData, and requestListData builds the request from the stored level, flag
 * and current pager. Results go to loadDataList and failures to the base error listener.
 */
package com.ag.delicious.ui.usercenter.wallet.fragment;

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
import com.ag.delicious.model.usercenter.WithdrawListReq;
import com.ag.delicious.model.usercenter.WithdrawListRes;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

public class WithdrawlsItemFragment extends BaseListRefreshFragment<WithdrawListRes, ListView> {

    @BindView(R.id.layout_listView)
    PullToRefreshListView mLayoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView mLayoutNullDataView;

    /**
     * Both fields are filled from the arguments in initPageView; the initial mLevel of 1 matches
     * the fallback used when the argument is missing.
     */
    private boolean mIsSure;
    private int mLevel = 1;

    /**
     * The bundle keys written here must match the ones initPageView reads, or the page silently
     * falls back to false and level 1.
     */
    public static WithdrawlsItemFragment newInstance(boolean isSure, int level) {
        WithdrawlsItemFragment fragment = new WithdrawlsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_1", isSure);
        bundle.putInt("Key_Params", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_withdrawls_item;
    }

    @Override
    protected void process(Bundle savedInstanceState) {
    }

    @Override
    protected void initPageView(View view) {
        mIsSure = BundleHelper.getBundleBoolean(getArguments(), "Key_1", false);
        mLevel = BundleHelper.getBundleInt(getArguments(), "Key_Params", 1);

        setPullRefreshView(mLayoutListView, mLayoutNullDataView);
        // Page_Size_20 makes each requested page hold 20 records.
        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);

        mAdapter = new QuickAdapter<WithdrawListRes>(mContext, R.layout.item_withdrawls_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, WithdrawListRes item) {
                helper.setText(R.id.item_tv_nickname, item.getNickName());
                helper.setText(R.id.item_tv_type, item.getCommissionType());
                helper.setText(R.id.item_tv_ordercode, item.getOrderCode());
                // Locale.CHINA fixes the decimal separator, so an amount of 12.5 renders as
                // "￥12.50"; %.2f accepts only a floating-point or BigDecimal amount.
                helper.setText(R.id.item_tv_money, String.format(Locale.CHINA,
                        "￥%.2f", item.getAmount()));
                helper.setText(R.id.item_tv_time, item.getCreateTime());
            }
        };
        setListViewAdapter(mAdapter, false, null);
    }

    @Override
    protected void initPageViewListener() {
    }

    @Override
    public void onPageFirstVisible() {
        super.onPageFirstVisible();
        // Data is requested only when the page is first shown, so pages created ahead of time by
        // the pager do not all hit the network at once.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        WithdrawListReq req = new WithdrawListReq();
        req.setLevel(mLevel);
        req.setSure(mIsSure);
        // The pager from the base class carries the page position, so this same request serves
        // both the first load and later pages.
        req.setPagerIn(getDataPager());

        // Each response is handed to loadDataList, which fills the adapter; errors go to the
        // shared error listener, and no progress dialog context is passed.
        ServiceFactory.getInstance().getRxUserHttp().getWithdrawlsList(req,
                new ProgressSubscriber<>(listRes -> loadDataList(listRes), getErrorListener(), null));
    }
}
