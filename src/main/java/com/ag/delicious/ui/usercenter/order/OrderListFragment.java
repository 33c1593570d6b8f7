/*
 * Shows one tab of the user's orders, filtered by a single order state, with pull-to-refresh and
 * paging from the base list fragment. The state id comes from the fragment arguments. The first
 * load waits until the page is first visible, and each page request sends the state id with the
 * current pager. Each row lists the order's goods and its action buttons, and a tap opens the
 * detail screen. Order events from EventBus patch, remove or reload rows so the tab keeps matching
 * its state.
 */
package com.ag.delicious.ui.usercenter.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.OrderControlModel;
import com.ag.delicious.model.order.OrderGoodsRes;
import com.ag.delicious.model.order.OrderListReq;
import com.ag.delicious.model.order.OrderRes;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: OrderListFragment
 * @Description: 订单状态列表
 */
public class OrderListFragment extends BaseListRefreshFragment<OrderRes, ListView> {

    @BindView(R.id.layout_listView)
    PullToRefreshListView layoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    /**
     * Holds the tab's state filter. The All type makes refreshOrderList update rows in place
     * instead of removing them.
     */
    private int mOrderStateId = OrderState.All.getType();

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_pullrefresh_listview;
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    public static OrderListFragment newInstance(OrderState orderState) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // Only the state's type number is stored; initPageView reads it back under the same key
        // and falls back to All when it is absent.
        bundle.putInt("Key_Params", orderState.getType());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPageView(View rootView) {
        mOrderStateId = BundleHelper.getBundleInt(getArguments(), "Key_Params", OrderState.All.getType());
        setPullRefreshView(layoutListView, layoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<OrderRes>(mContext, R.layout.item_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderRes item) {
                helper.setText(R.id.item_tv_title, String.format("订单编号：%s", item.getOrderCode()));
                helper.setText(R.id.item_tv_state, item.getOrderStateName());
                // A null goods list counts as 0. For example, 3 goods with a total of 45.5 read
                // "共3件商品 合计:￥45.50".
                int goodsCount = item.getGoodsList() == null ? 0 : item.getGoodsList().size();
                helper.setText(R.id.item_tv_total, String.format(Locale.CHINA, "共%d件商品 合计:￥%.2f", goodsCount, item.getTotalPrice()));

                LinearLayout layoutShops = helper.getView(R.id.layout_shops);
                // Clearing first keeps a reused row view from still showing goods added for an
                // earlier order.
                layoutShops.removeAllViews();
                if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
                    for (OrderGoodsRes shopInfo : item.getGoodsList()) {
                        RelativeLayout orderShop = (RelativeLayout) View.inflate(OrderListFragment.this.mContext, R.layout.item_order_list_shop, null);
                        ImageView itemImg = orderShop.findViewById(R.id.item_img);
                        TextView tvTile = orderShop.findViewById(R.id.item_tv_title);
                        TextView tvCount = orderShop.findViewById(R.id.item_tv_count);
                        ImageHelper.loadImage(OrderListFragment.this.mContext, shopInfo.getPic(), itemImg);
                        tvTile.setText(shopInfo.getName());
                        // Price comes first, then count, so 9.9 and 2 read "￥9.90   x2".
                        tvCount.setText(String.format(Locale.CHINA, "￥%.2f   x%d", shopInfo.getPrice(), shopInfo.getCount()));
                        layoutShops.addView(orderShop);
                    }
                }
                //构造控制订单的数据模型
                OrderControlModel controlModel = new OrderControlModel();
                controlModel.setOrderId(item.getSid());
                controlModel.setLogisticsUrl(item.getLogisticsUrl());
                controlModel.setOrderStateId(item.getOrderStateId());
                controlModel.setCanRemindDeliverGoods(item.isCanRemindDeliverGoods());
                controlModel.setClose(item.isClose());
                controlModel.setComment(item.isComment());
                controlModel.setTotalPrice(item.getTotalPrice());

                ViewAdapterHelper.setOrderButtonView(OrderListFragment.this.mContext, controlModel, helper.getView(R.id.layout_buttons));
            }
        };
        // A tap looks up the row's order by position and opens its detail screen with the order's
        // sid.
        setListViewAdapter(mAdapter, false, (parent, v, position, id) -> {
            OrderRes result = mAdapter.getItem(position);
            OrderDetailActivity.showActivity(getActivity(), result.getSid());
        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    public void onPageFirstVisible() {
        super.onPageFirstVisible();
        // Puts off the first request until the tab first becomes visible.
        loadFirstData();
    }

    @Override
    public void requestListData() {
        OrderListReq req = new OrderListReq();
        // Each request carries the tab's state id and the base class's current pager. Results go
        // to loadDataList and failures go to the base error listener.
        req.setOrderStateId(mOrderStateId);
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxOrderHttp().getOrderList(req,
                new ProgressSubscriber<List<OrderRes>>((result) -> loadDataList(result), getErrorListener(), null)
        );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same guarded registration as the detail screen, because onResume repeats and
        // EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /*******************  订单状态 显示和控制  **********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(OrderControlEvent event) {
        if (event == null || event.mOrderID == 0) return;
        // Ends up holding the first loaded row with the event's order id, or null when the order
        // is not in this tab.
        OrderRes controlRes = null;
        for (OrderRes item : mAdapter.getData()) {
            if (event.mOrderID == item.getSid()) {
                controlRes = item;
                break;
            }
        }
        // Branch order matters: deletion and comment are handled before any state rule. When the
        // last row is removed, loadDataList gets null so the tab goes through the same path as an
        // empty result.
        if (controlRes != null && event.mOrderControlType == OrderControlEvent.OrderControlType.DeleteOrderSuccess) { //删除订单后
            mAdapter.remove(controlRes);
            if (mAdapter.getCount() == 0) loadDataList(null);
        } else if (controlRes != null && event.mOrderControlType == OrderControlEvent.OrderControlType.CommentOrderSuccess) { //评论订单
            controlRes.setComment(false);
            mAdapter.notifyDataSetChanged();
        } else if (controlRes != null && mOrderStateId == OrderState.All.getType()) {
            controlRes.setOrderStateId(event.mOrderStateId);
            controlRes.setOrderStateName(event.mOrderStateName);
            mAdapter.notifyDataSetChanged();
        } else if (controlRes != null && mOrderStateId != event.mOrderStateId) {  //订单已不属于当前状态，移出列表
            mAdapter.remove(controlRes);
            if (mAdapter.getCount() == 0) loadDataList(null);
        } else if (mOrderStateId == event.mOrderStateId) { //订单进入当前状态，重新加载
            loadFirstData();
        }
    }
}
