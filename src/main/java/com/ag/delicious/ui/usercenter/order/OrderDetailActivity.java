/*
 * Shows one order's details. It reads the order id from the launching intent, fetches the order
 * from the order service, and fills the header, receiver, goods list, payment rows, price rows and
 * action buttons from the response. The response is kept in mOrderDetailRes so later order events
 * can patch its state and comment flag and redraw the state text and buttons without another
 * request. EventBus registration happens in onResume and is undone in onDestroy, and events are
 * ignored until the response has arrived or when they concern another order.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyListView;
import com.ag.controls.normalview.NormalPriceView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.OrderControlModel;
import com.ag.delicious.model.order.OrderDetailRes;
import com.ag.delicious.model.order.OrderGoodsRes;
import com.ag.delicious.model.order.PayType;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: OrderDetailActivity
 * @Description: 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.layout_img_state)
    ImageView mLayoutImgState;
    @BindView(R.id.layout_tv_code)
    TextView mLayoutTvCode;
    @BindView(R.id.layout_tv_state)
    TextView mLayoutTvState;
    @BindView(R.id.layout_img_position)
    ImageView mLayoutImgPosition;
    @BindView(R.id.layout_tv_truename)
    TextView mLayoutTvTruename;
    @BindView(R.id.layout_tv_address)
    TextView mLayoutTvAddress;
    @BindView(R.id.layout_listView)
    MyListView mLayoutListView;
    @BindView(R.id.layout_pay_method)
    NormalPriceView mLayoutPayMethod;
    @BindView(R.id.layout_total_price)
    NormalPriceView mLayoutTotalPrice;
    @BindView(R.id.layout_shop_price)
    NormalPriceView mLayoutShopPrice;
    @BindView(R.id.layout_pay_money)
    NormalPriceView mLayoutPayMoney;
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;
    @BindView(R.id.item_buttons)
    LinearLayout mItemButtons;

    /**
     * Row adapter for this order's goods; it is created in initPageView and filled in
     * loadOrderView.
     */
    QuickAdapter<OrderGoodsRes> mGoodsAdapter;

    /**
     * Read from the intent in initPageView, 0 when the extra is absent, and sent as the request's
     * sid.
     */
    private long mOrderId;
    /**
     * Stays null until a request returns a non-null result, and refreshOrderList relies on that to
     * drop early events.
     */
    private OrderDetailRes mOrderDetailRes;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_detail;
    }

    /*** 传递订单ID*/
    public static void showActivity(Activity activity, long orderId) {
        // The id travels under "Key_Params" inside a bundle passed under "Key_Bundle", and the
        // screen is started for a result with request code 1.
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", orderId);
        AGActivity.showActivityForResult(activity, OrderDetailActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        mOrderId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        mGoodsAdapter = new QuickAdapter<OrderGoodsRes>(mContext, R.layout.item_order_detail_shop) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderGoodsRes item) {
                ImageHelper.loadImage(OrderDetailActivity.this.mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                // Count and price use Locale.CHINA, so a count of 3 reads "3件" and a price of 12.5
                // reads "￥12.50".
                helper.setText(R.id.item_tv_attr, String.format(Locale.CHINA, "%d件", item.getCount()));
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
            }
        };
        mGoodsAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mGoodsAdapter);
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
    }

    private void initData() {
        IDParamsReq req = new IDParamsReq();
        req.setSid(mOrderId);
        ServiceFactory.getInstance().getRxOrderHttp().getOrderDetail(req, new ProgressSubscriber<OrderDetailRes>((result) -> {
            // A null result returns early, leaving the views empty and mOrderDetailRes null, so
            // order events keep being ignored.
            if (result == null) return;
            mOrderDetailRes = result;
            loadOrderView();
        }, mContext));
    }

    private void loadOrderView() {
        mLayoutTvCode.setText(String.format("订单编号：%s", mOrderDetailRes.getOrderCode()));
        // The state name is wrapped in a red font tag and rendered through Html.fromHtml, and
        // refreshOrderList uses the same format so both paths look alike.
        mLayoutTvState.setText(Html.fromHtml(String.format("订单状态：<font color='#ff0000'>%s</font>", mOrderDetailRes.getOrderStateName())));
        mLayoutTvTruename.setText(Html.fromHtml(String.format("<font color='#000000'>%s  %s</font>", mOrderDetailRes.getReceiptPerson(), mOrderDetailRes.getMobile())));
        mLayoutTvAddress.setText(Html.fromHtml(String.format("<font color='#000000'>%s</font>", mOrderDetailRes.getAddrDetail())));
        mGoodsAdapter.addAll(mOrderDetailRes.getGoodsList());
        ///付款方式：微信支付
        mLayoutPayMethod.setPriceValue(mOrderDetailRes.getPayType() == PayType.WeiXinPay.getType() ? "微信支付" : "钱包支付");
        mLayoutTotalPrice.setPriceValue(String.format(Locale.CHINA, "￥%.2f", mOrderDetailRes.getTotalPrice()));
        mLayoutShopPrice.setPriceValue(String.format(Locale.CHINA, "￥%.2f", mOrderDetailRes.getTotalPrice()));
        // The amount paid comes from getRealAmount, while the two rows above use getTotalPrice.
        mLayoutPayMoney.setPriceValue(String.format(Locale.CHINA, "￥%.2f", mOrderDetailRes.getRealAmount()));
        //构造控制订单的数据模型
        OrderControlModel controlModel = new OrderControlModel();
        controlModel.setOrderId(mOrderId);
        controlModel.setLogisticsUrl(mOrderDetailRes.getLogisticsUrl());
        controlModel.setOrderStateId(mOrderDetailRes.getOrderStateId());
        controlModel.setCanRemindDeliverGoods(mOrderDetailRes.isCanRemindDeliverGoods());
        controlModel.setClose(mOrderDetailRes.isClose());
        controlModel.setComment(mOrderDetailRes.isComment());
        controlModel.setTotalPrice(mOrderDetailRes.getTotalPrice());
        ViewAdapterHelper.setOrderButtonView(mContext, controlModel, mItemButtons);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen returns to the foreground, and EventBus throws when
        // an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    /*******************  订单状态 显示和控制  **********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(OrderControlEvent event) {
        // Runs on the main thread because it writes to views. Events with id 0, events that arrive
        // before the order has loaded, and events for a different order are dropped.
        if (event == null || event.mOrderID == 0) return;
        if (mOrderDetailRes == null || mOrderDetailRes.getSid() != event.mOrderID) return;
        // A deleted order has nothing left to show, so the screen closes.
        if (event.mOrderControlType == OrderControlEvent.OrderControlType.DeleteOrderSuccess) { //删除订单后
            finishActivity();
        } else {
            if (event.mOrderControlType == OrderControlEvent.OrderControlType.CommentOrderSuccess) {  //评论订单
                // After a comment, the comment flag is cleared. Any other event type carries the
                // new state id and name, which replace the stored ones.
                mOrderDetailRes.setComment(false);
            } else {
                mOrderDetailRes.setOrderStateId(event.mOrderStateId);
                mOrderDetailRes.setOrderStateName(event.mOrderStateName);
            }
            // Fields other than the state and the comment flag come from the first response, so
            // the logistics link, close flag and remind flag stay as they were loaded.
            OrderControlModel controlModel = new OrderControlModel();
            controlModel.setOrderId(mOrderId);
            controlModel.setOrderStateId(mOrderDetailRes.getOrderStateId());
            controlModel.setLogisticsUrl(mOrderDetailRes.getLogisticsUrl());
            controlModel.setCanRemindDeliverGoods(mOrderDetailRes.isCanRemindDeliverGoods());
            controlModel.setClose(mOrderDetailRes.isClose());
            controlModel.setComment(mOrderDetailRes.isComment());
            mLayoutTvState.setText(Html.fromHtml(String.format("订单状态：<font color='#ff0000'>%s</font>", mOrderDetailRes.getOrderStateName())));
            controlModel.setTotalPrice(mOrderDetailRes.getTotalPrice());
            ViewAdapterHelper.setOrderButtonView(mContext, controlModel, mItemButtons);
        }
    }

}
