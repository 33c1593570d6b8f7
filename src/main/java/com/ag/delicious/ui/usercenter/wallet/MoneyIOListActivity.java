/*
 * Paged, pull-to-refresh list of wallet income/expense records. initPageView sets the title, gives
 * the list and the empty-state view to the base class, sets the divider colour and a page size of
 * 20, and installs an adapter that renders each record. requestListData builds a request from
 * getDataPager() and passes each returned page to loadDataList. Tapping a row opens
 * MoneyIODetailActivity for that row's sid.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.usercenter.wallect.MoneyIORes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

/**
 * 描述：收支明细 页面控制器
 */

public class MoneyIOListActivity extends BaseListRefreshActivity<MoneyIORes, ListView> {

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void initPageView() {
        mNormalTitleView.setTitleName("收支明细");
        // Registers the list and the empty-state view with the base class before the list is
        // configured and given its adapter.
        setPullRefreshView(layoutListview, layoutNullDataView);
        // ParamConfig.Page_Size_20 sets how many records each page request asks for.
        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);
        // Assigned to the base class's mAdapter field, which the row click handler below reads
        // rows back from.
        mAdapter = new QuickAdapter<MoneyIORes>(mContext, R.layout.item_income_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, MoneyIORes item) {
                helper.setText(R.id.item_tv_title, item.getType());
                // The balance is prefixed with a label, and the amount below has no sign, unlike
                // the detail page, which adds "+"; for example, 100 becomes "余额:100.00".
                helper.setText(R.id.item_tv_balance, String.format(Locale.CHINA, "余额:%.2f", item.getLeftAmount()));
                helper.setText(R.id.item_tv_money, String.format(Locale.CHINA, "%.2f", item.getAmount()));
                helper.setText(R.id.item_tv_date, item.getCreateTime());
            }
        };
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            // 收支明细-详情
            MoneyIORes res = mAdapter.getItem(position);
            MoneyIODetailActivity.showActivity(this, res.getSid());
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void requestListData() {
        IDListReq page = new IDListReq();
        // The paging state comes from the base class, so refresh and load-more both go through
        // this one method.
        page.setPagerIn(getDataPager());
        ServiceFactory.getInstance()
                .getRxUserHttp()
                .getMoneyIOList(page, new ProgressSubscriber<>(list -> {
                    // Each page goes to the base class; errors go to getErrorListener(), and null
                    // is passed where other screens pass mContext.
                    loadDataList(list);
                }, getErrorListener(), null));
    }

}
