/*
 * Tests the order confirmation screen, opened with an OrderConfirmParams bundle. It checks what
 * the screen shows and what submitting does to the backend state and the EventBus. User 1 has a
 * default address and enough balance, so paying fully from the wallet creates a state-2 order.
 * That payment also empties the cart, posts one cart refresh and one pay-success event, and moves
 * to the new order's detail. User 2 has no address and a balance of 50, so submit is refused until
 * an address is picked. A WeChat payment that answers unpaid then keeps a state-1 order, with the
 * balance used and no event posted.
 */
package com.ag.delicious.ui.usercenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.model.event.AddCartEvent;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.GoodsSpecRes;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.model.usercenter.AreaRes;
import com.ag.delicious.ui.usercenter.address.AddressManageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.l;
import static backend.Json.obj;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: order confirmation with address, price, pay choice and remark; paid from the balance or left unpaid. */
public class OrderConfirmActivityTest extends AppTest {

    /** Records the order events and cart refreshes posted. */
    public static class Events {
        /**
         * Posted events are collected in order. A test registers an instance before acting and
         * unregisters it at the end.
         */
        final List<OrderControlEvent> mOrders = new ArrayList<>();
        int mCarts;

        @Subscribe
        public void onOrder(OrderControlEvent event) {
            mOrders.add(event);
        }

        @Subscribe
        public void onCart(AddCartEvent event) {
            mCarts++;
        }
    }

    /**
     * The params go under Key_Object inside the Key_Bundle bundle. The screen is ready only when
     * both the paid amount and the recipient are filled, so neither the price nor the address is
     * read early.
     */
    static OrderConfirmActivity openConfirm(OrderConfirmParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", params);
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, new Intent().putExtra("Key_Bundle", bundle));
        waitFor(() -> confirm.mLayoutTvPayMoney.getText().length() > 0 && confirm.mLayoutTvTruename.getText().length() > 0);
        return confirm;
    }

    static CartRes line(long goodsId, long specId, String name, double price, int count) {
        CartRes cart = new CartRes();
        cart.setGoodsId(goodsId);
        cart.setName(name);
        cart.setPrice(price);
        cart.setCount(count);
        // A spec id of 0 or less leaves the specification unset.
        if (specId > 0) {
            GoodsSpecRes spec = new GoodsSpecRes();
            spec.setSid(specId);
            cart.setSpecification(spec);
        }
        return cart;
    }

    /** Every text shown under the view, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first: a view's own text comes before its children's texts, so the
        // list keeps their layout order.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) out.addAll(texts(((ViewGroup) root).getChildAt(k)));
        }
        return out;
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = mBackend.getState().list("orders");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void walletPaysInFullAndTheOrderCompletes() {
        // The cart row matches the line passed in params, so a successful order can be seen to
        // remove it.
        mBackend.getState().add("cart", obj("userId", 1, "goodsId", 1, "specificationId", 1, "count", 2));
        loginAs("token-user1");
        Events events = new Events();
        EventBus.getDefault().register(events);
        OrderConfirmParams params = new OrderConfirmParams();
        params.mIsFromCart = true;
        params.mCartResList = Collections.singletonList(line(1, 1, "西红柿", 3.5, 2));
        OrderConfirmActivity confirm = openConfirm(params);

        assertEquals("张小厨   13800000001", confirm.mLayoutTvTruename.getText().toString());
        assertEquals("北京市 北京市 朝阳区 建国路1号", confirm.mLayoutTvAddress.getText().toString());
        assertTrue(texts(confirm.mLayoutViewDispatch).contains("￥8.00"));
        assertTrue(texts(confirm.mLayoutCheckWallect).contains("可用余额200.00"));
        // Goods of 2 x 3.5 = 7.00 plus 8.00 freight give 15.00.
        assertEquals("实付款：￥15.00", confirm.mLayoutTvPayMoney.getText().toString());

        tap(confirm.mLayoutPayWallet);
        // Picking the wallet unchecks WeChat, so only one pay method stays selected.
        assertFalse(confirm.mLayoutPayWeixin.isChecked());
        confirm.mLayoutEtRemark.setText("少放葱");
        tap(confirm.mLayoutBtnSubmit);
        waitFor(() -> !events.mOrders.isEmpty());

        JsonObject order = lastOrder();
        assertEquals(2, i(order, "orderStateId"));
        assertEquals("少放葱", s(order, "remark"));
        assertEquals(3, i(order, "payType"));
        // User 1 starts at 200.00, as shown above. 200 - 15 = 185 proves that the whole amount
        // came from the balance.
        assertEquals(185.0, d(mBackend.getState().find("users", 1), "money"), 0.001);
        // The ordered cart row is removed, and exactly one AddCartEvent is posted.
        assertTrue(mBackend.getState().list("cart").isEmpty());
        assertEquals(1, events.mCarts);
        assertEquals(OrderControlEvent.OrderControlType.PayOrderSuccess, events.mOrders.get(0).mOrderControlType);
        assertEquals("支付成功", lastToast());
        Intent detail = nextStarted(confirm);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened for the sid just stored, while the confirmation screen finishes.
        assertEquals(l(order, "sid"), detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));
        assertTrue(confirm.isFinishing());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void withoutAddressRefusedThenPickedAndWeChatLeavesItUnpaid() {
        loginAs("token-user2");
        Events events = new Events();
        EventBus.getDefault().register(events);
        OrderConfirmParams params = new OrderConfirmParams();
        // mIsFromCart is left unset, so this orders one item at 199.00, and no freight is charged.
        params.mCartResList = Collections.singletonList(line(5, 6, "不粘炒锅", 199, 1));
        OrderConfirmActivity confirm = openConfirm(params);
        assertEquals("未填写", confirm.mLayoutTvTruename.getText().toString());
        assertTrue(texts(confirm.mLayoutViewDispatch).contains("￥0.00"));
        assertEquals("实付款：￥199.00", confirm.mLayoutTvPayMoney.getText().toString());

        tap(confirm.mLayoutBtnSubmit);
        assertEquals("请选择收货地址", lastToast());
        // The refusal happens in the app, and no order is stored.
        assertTrue(mBackend.getState().list("orders").isEmpty());

        // The picker opens in pick mode and answers 999 with the chosen address.
        tap(confirm.mLayoutAddress);
        Intent pick = nextStarted(confirm);
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        // The boolean under Key_Params must be true when the address list is opened for picking.
        assertTrue(pick.getBundleExtra("Key_Bundle").getBoolean("Key_Params"));
        JsonObject row = mBackend.getState().add("addresses", obj("userId", 2, "receiptPerson", "王大厨", "mobile", "13800000002",
                "area", "上海市 上海市 浦东新区", "detail", "世纪大道2号", "isDefault", true));
        // Read from the stored row, as the address list reads it.
        AreaRes area = new Gson().fromJson(row, AreaRes.class);
        shadowOf(confirm).receiveResult(pick, 999, new Intent().putExtra("Key_Object", area));
        assertEquals("王大厨   13800000002", confirm.mLayoutTvTruename.getText().toString());

        // The balance of 50 is used first; the rest goes to WeChat Pay, which answers unpaid.
        tap(confirm.mLayoutCheckWallect);
        // User 2's balance of 50 comes off the total, so 199 - 50 = 149 is left to pay by WeChat.
        assertEquals("实付款：￥149.00", confirm.mLayoutTvPayMoney.getText().toString());
        tap(confirm.mLayoutBtnSubmit);
        waitFor(() -> "支付未完成".equals(lastToast()));

        JsonObject order = lastOrder();
        assertEquals(1, i(order, "orderStateId"));
        assertEquals(l(row, "sid"), l(order, "addressId"));
        assertEquals(50.0, d(order, "walletPaid"), 0.001);
        // The 50 is taken from the balance even though the rest stays unpaid. That leaves a
        // balance of 0 and walletPaid 50 on the order.
        assertEquals(0.0, d(mBackend.getState().find("users", 2), "money"), 0.001);
        // No order event is posted, and the screen does not finish.
        assertTrue(events.mOrders.isEmpty());
        assertFalse(confirm.isFinishing());
        EventBus.getDefault().unregister(events);
    }
}
