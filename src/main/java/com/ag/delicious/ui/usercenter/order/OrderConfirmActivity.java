/*
 * Shows an order-confirmation screen built from parameters passed in the launching intent. The
 * cart items are listed at once, while the default delivery address and the price data (freight,
 * free-freight threshold, wallet balance) come from two asynchronous requests. setTotalPrice
 * recomputes the payable total when the price data arrives or when the balance checkbox is
 * clicked, and it does nothing until that data is present. The address can be replaced through an
 * address-management screen, whose result returns in onActivityResult. Submitting builds an
 * AddOrderReq from the address, pay type, remark and items, then either starts app payment or,
 * when nothing is owed, posts a completion event, opens the order detail and finishes.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.ActivityHelper;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.common.other.Toast;
import com.ag.common.ui.AGViewUtil;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyListView;
import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.controls.normalview.NormalPriceView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.AddCartEvent;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.goods.BuySureViewRes;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.order.AddOrderReq;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.model.order.PayType;
import com.ag.delicious.model.usercenter.AreaRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.usercenter.address.AddressManageActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.OrderHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 确认订单页面
 */

public class OrderConfirmActivity extends BaseActivity {


    @BindView(R.id.layout_tv_truename)
    TextView mLayoutTvTruename;
    @BindView(R.id.layout_tv_address)
    TextView mLayoutTvAddress;
    @BindView(R.id.layout_img_address_right)
    ImageView mLayoutImgAddressRight;
    @BindView(R.id.layout_address)
    RelativeLayout mLayoutAddress;
    @BindView(R.id.layout_listView_shop)
    MyListView mLayoutListViewShop;
    @BindView(R.id.layout_view_dispatch)
    NormalPriceView mLayoutViewDispatch;
    @BindView(R.id.layout_view_total)
    NormalPriceView mLayoutViewTotal;
    @BindView(R.id.layout_et_remark)
    EditText mLayoutEtRemark;
    @BindView(R.id.layout_pay_weixin)
    NormalCheckboxView mLayoutPayWeixin;
    @BindView(R.id.layout_pay_alipay)
    NormalCheckboxView mLayoutPayAlipay;
    @BindView(R.id.layout_pay_wallet)
    NormalCheckboxView mLayoutPayWallet;
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;
    @BindView(R.id.layout_tv_pay_money)
    TextView mLayoutTvPayMoney;
    @BindView(R.id.layout_btn_submit)
    RoundTextView mLayoutBtnSubmit;
    @BindView(R.id.layout_bottom_view)
    RelativeLayout mLayoutBottomView;
    @BindView(R.id.layout_check_wallect)
    NormalCheckboxView mLayoutCheckWallect;
    /**
     * Price data from getBuySureView; it stays null until that request returns, and setTotalPrice
     * returns early while it is null.
     */
    BuySureViewRes mBuySureViewRes;
    /**
     * Adapter for the item list, fed from mOrderConfirmParams.mCartResList; it is created in
     * initPageView, so initData must run after that.
     */
    QuickAdapter<CartRes> mCartAdapter;
    //跳转的数据
    private OrderConfirmParams mOrderConfirmParams;
    //存储当前的收货地址
    private AreaRes mAreaRes;
    /**
     * Pay type sent on submit; it starts as WeiXinPay to match the checkbox checked in
     * initPageView, and only the WeChat and wallet checkbox listeners change it.
     */
    private PayType mPayType = PayType.WeiXinPay;

    /**
     * Starts this screen for a result with request code 1, putting the params under "Key_Object"
     * inside a bundle stored under "Key_Bundle"; initPageView reads them back with the same
     * "Key_Object" key.
     */
    public static void showActivity(Activity activity, OrderConfirmParams orderConfirmParams) {
        Bundle extras = new Bundle();
        extras.putParcelable("Key_Object", orderConfirmParams);
        AGActivity.showActivityForResult(activity, OrderConfirmActivity.class, 1, "Key_Bundle", extras);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initPageView() {
        //提取参数值
        this.mOrderConfirmParams = BundleHelper.getBundleParcelable(getIntent(), "Key_Object", getClass());

        //设置滚动条不能自动滚动到页面底部
        AGViewUtil.disableAutoScrollToBottom(mLayoutScrollView);

        // Each row shows the image, name, unit price to two decimals, the count as "x" plus the
        // number, and the specification name, falling back to the sub-name passed through
        // StringUtils.SafeString when the item has no specification.
        mCartAdapter = new QuickAdapter<CartRes>(mContext, R.layout.item_order_confirm_shop) {
            @Override
            protected void convert(BaseAdapterHelper helper, CartRes item) {
                ImageHelper.loadImage(OrderConfirmActivity.this.mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
                helper.setText(R.id.item_tv_total_price, String.format(Locale.CHINA, "x%d", item.getCount()));
                helper.setText(R.id.item_tv_attr, item.getSpecification() != null ? item.getSpecification().getName() : StringUtils.SafeString(item.getSubName()));
            }
        };
        mCartAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewShop.setAdapter(mCartAdapter);
        // Pre-checks WeChat so the screen agrees with the default mPayType.
        mLayoutPayWeixin.setChecked(true, false);
    }


    @Override
    protected void initPageViewListener() {
        //微信支付选择回调
        mLayoutPayWeixin.setCheckedClickListener(view -> {
            mLayoutPayWallet.setChecked(false);
            if (mLayoutPayWeixin.isChecked()) mPayType = PayType.WeiXinPay;
        });
        mLayoutPayWallet.setCheckedClickListener(view -> {
            mLayoutPayWeixin.setChecked(false);
            if (mLayoutPayWallet.isChecked()) mPayType = PayType.Wallet;
        });

        // Both clicks go through mDoubleClickListener, which reaches setOnDoubleClickListener
        // below.
        mLayoutBtnSubmit.setOnClickListener(mDoubleClickListener);
        mLayoutAddress.setOnClickListener(mDoubleClickListener);

        //使用我的余额点击回调
        mLayoutCheckWallect.setCheckedClickListener(view -> setTotalPrice());
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_address:
                // Opens address management with request code 2, which onActivityResult matches to
                // pick up the chosen address.
                AddressManageActivity.showActivity(this, 2, true);
                break;
            case R.id.layout_btn_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }


    /**
     * Fires both requests, then fills the list synchronously, so the items appear before either
     * response; the two responses may arrive in either order because setAddressData and
     * setPriceData do not depend on each other.
     */
    private void initData() {
        ServiceFactory.getInstance().getRxAddressHttp().
                getDefaultAddress(new ProgressSubscriber<>(this::setAddressData));

        ServiceFactory.getInstance().getRxGoodsHttp().getBuySureView(
                new ProgressSubscriber<>(this::setPriceData)
        );

        mCartAdapter.clear();
        mCartAdapter.addAll(mOrderConfirmParams.mCartResList);
    }

    /**
     * Example: items 2 × 12.50 and 1 × 5.00 give 30.00; with freight 6 and needPrice 50, 50 > 30
     * so the total becomes 36.00; with the balance box checked and money 40, 36 − 40 is clamped to
     * 0.00.
     */
    private void setTotalPrice() {
        //价格数据尚未返回
        if (mBuySureViewRes == null) return;
        double totalPrice = 0;
        if (mOrderConfirmParams != null && mOrderConfirmParams.mCartResList != null
                && mOrderConfirmParams.mCartResList.size() > 0) {
            for (CartRes entity : mOrderConfirmParams.mCartResList) {
                totalPrice += entity.getPrice() * entity.getCount();
            }
        }

        //商品总价加上配送费
        if (mBuySureViewRes.getFreight() > 0 && mBuySureViewRes.getNeedPrice() > totalPrice) {
            totalPrice += mBuySureViewRes.getFreight();
        } else if (mBuySureViewRes.getFreight() > 0) {
            mLayoutViewDispatch.setPriceValue("￥0.00");
        }

        //减去钱包的余额
        if (mLayoutCheckWallect.isChecked()) {
            totalPrice -= mBuySureViewRes.getMoney();
            if (totalPrice < 0) totalPrice = 0;
        }

        // The same total goes to the bottom bar and to the total row.
        mLayoutTvPayMoney.setText(String.format(Locale.CHINA, "实付款：￥%.2f", totalPrice));
        mLayoutViewTotal.setPriceValue(String.format(Locale.CHINA, "￥%.2f", totalPrice));
    }

    /**
     * 给控件赋值
     */
    private void setAddressData(AreaRes areaRes) {
        // A null address shows placeholder text in both rows but leaves mAreaRes as it was, so an
        // earlier address is still the one submitted.
        if (areaRes == null) {
            mLayoutTvTruename.setText("未填写");
            mLayoutTvAddress.setText("未填写");
            return;
        }
        this.mAreaRes = areaRes;
        mLayoutTvTruename.setText(String.format("%s   %s", mAreaRes.getReceiptPerson(), mAreaRes.getMobile()));
        mLayoutTvAddress.setText(String.format("%s %s", mAreaRes.getArea(), mAreaRes.getDetail()));
    }

    private void setPriceData(BuySureViewRes res) {
        // Stored first so that setTotalPrice, called last, gets past its null check.
        this.mBuySureViewRes = res;
        mLayoutCheckWallect.setRightValue(String.format(Locale.CHINA, "可用余额%.2f", res.getMoney()));
        mLayoutViewDispatch.setPriceValue(res.getFreight() <= 0 ? "包邮" : String.format(Locale.CHINA, "￥%.2f", res.getFreight()));
        setTotalPrice();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The address is the only precondition checked before the request is built.
        if (mAreaRes == null) {
            toast("请选择收货地址");
            return;
        }

        //添加提交数据
        AddOrderReq req = new AddOrderReq();
        req.setRecipeId(mOrderConfirmParams.mRecipeId);
        req.setAddressId(mAreaRes.getSid());
        req.setRemark(mLayoutEtRemark.getText().toString().trim());
        req.setPayType(this.mPayType.getType());
        req.setFromCart(mOrderConfirmParams.mIsFromCart);
        List<AddOrderReq.GoodsBean> list = new ArrayList<>();
        for (CartRes entity : mOrderConfirmParams.mCartResList) {
            AddOrderReq.GoodsBean goodsBean = new AddOrderReq.GoodsBean();
            goodsBean.setCount(entity.getCount());
            goodsBean.setSid(entity.getGoodsId());
            // Items without a specification send a specification id of 0.
            goodsBean.setSpecificationId(entity.getSpecification() == null ? 0 : entity.getSpecification().getSid());
            list.add(goodsBean);
        }
        req.setGoods(list);
        //是否使用余额
        req.setUseMoney(mLayoutCheckWallect.isChecked());

        ServiceFactory.getInstance().getRxOrderHttp().addOrder(req, new ProgressSubscriber<>(res -> {
            // A null response is ignored, leaving the screen open.
            if (res == null) return;
            //发送事件，刷新购物车
            if (mOrderConfirmParams.mIsFromCart) EventBus.getDefault().post(new AddCartEvent());
            //需付金额大于0时调起支付，否则直接完成订单
            if (res.getAmount() > 0) {
                OrderHelper.appPay(res);
            } else {
                Toast.ToastMessage(mContext, "支付成功");
                EventBus.getDefault().post(new OrderControlEvent(res.getSid(),
                        OrderControlEvent.OrderControlType.PayOrderSuccess, OrderState.Finish.getType(), "交易成功"));
                // The detail is opened from ActivityHelper's last activity, and this screen is
                // finished afterwards.
                OrderDetailActivity.showActivity(ActivityHelper.getInstance().getLastActivity(), res.getSid());
                finishActivity();
            }
        }, this::toast, mContext));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only results from the address screen (code 2) that carry
        // ParamConfig.Update_Success and non-null data; setAddressData still handles a null
        // parcelable inside that data.
        if (requestCode == 2 && resultCode == ParamConfig.Update_Success && data != null) {
            setAddressData(data.getParcelableExtra("Key_Object"));
        }
    }
}
