/*
 * Shows withdrawal records of a single type code as a pull-to-refresh list, using the paging and
 * empty-view support of BaseListRefreshFragment. The code travels from newInstance through the
 * arguments bundle to mType in initPageView, and requestListData sends it with the current pager
 * on every load. Loading is started from the page's first visibility rather than when the view is
 * built.
 */
package com.ag.delicious.ui.usercenter.wallet;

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
import com.ag.delicious.model.usercenter.WithdrawalsRecordReq;
import com.ag.delicious.model.usercenter.WithdrawalsRecordRes;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;
import java.util.Locale;

public class WithdrawRecordFragment extends BaseListRefreshFragment<WithdrawalsRecordRes, ListView> {


    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    /**
     * Read from the arguments under Key_Params; stays 0 if the key is absent.
     */
    private int mType;

    public static WithdrawRecordFragment newInstance(int type) {
        // 注意：要用这种方式传递数据，不能用有参构造函数传递数据
        WithdrawRecordFragment fra = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        // Stored under Key_Params, the same key initPageView reads back.
        bundle.putInt("Key_Params", type);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    protected void initPageView(View view) {
        mType = BundleHelper.getBundleInt(getArguments(), "Key_Params", 0);
        // The list and empty-data views are registered with the base class before initListView and
        // setListViewAdapter use them.
        setPullRefreshView(layoutListView, layoutNullDataView);
        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);

        mAdapter = new QuickAdapter<WithdrawalsRecordRes>(mContext, R.layout.item_withdraw_record) {
            @Override
            protected void convert(BaseAdapterHelper helper, WithdrawalsRecordRes item) {
                helper.setText(R.id.item_tv_time, item.getCreateTime());
                // Amount is shown with two decimals and a yuan suffix, e.g. 100 becomes 100.00元.
                helper.setText(R.id.item_tv_money, String.format(Locale.CHINA, "%.2f元", item.getAmount()));
                helper.setText(R.id.item_tv_remark, item.getRemarks());
            }
        };
        // Row clicks are accepted but do nothing.
        setListViewAdapter(mAdapter, false, (parent, view1, position, id) -> {

        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle bundle) {

    }

    @Override
    public void onPageFirstVisible() {
        super.onPageFirstVisible();
        // The first load is tied to the page's first visibility, not to view creation.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        WithdrawalsRecordReq req = new WithdrawalsRecordReq();
        // Each request carries this fragment's type and the pager state from getDataPager, so each
        // tab asks only for its own records.
        req.setType(mType);
        req.setPagerIn(getDataPager());
        // Results go to loadDataList and failures to getErrorListener; null is passed in the slot
        // the activities fill with mContext.
        ServiceFactory.getInstance().getRxUserHttp().getWithdrawalsRecord(req, new ProgressSubscriber<List<WithdrawalsRecordRes>>(list -> {
            loadDataList(list);
        }, getErrorListener(), null));
    }

}
