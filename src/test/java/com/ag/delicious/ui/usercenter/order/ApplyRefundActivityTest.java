/*
 * Drives a refund request from start to finish. An order in state 2 is stored in the backend and
 * its detail is opened as user 1. The "申请退款" button must then start ApplyRefundActivity carrying
 * an ApplyForRefundReq for that order. Before anything is written, the refund screen must refuse a
 * missing reason, a missing amount and a non-positive amount. A complete request must finish the
 * screen with result 999, store one refunds row and move the order to state 16, and the still-open
 * detail screen must reflect that.
 */
package com.ag.delicious.ui.usercenter.order;

import android.content.Intent;

import com.ag.delicious.AppTest;
import com.ag.delicious.model.order.ApplyForRefundReq;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

import static backend.Json.d;
import static backend.Json.i;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 41: a refund from the order detail: the app's checks, then the stand-in and the order's state follow. */
public class ApplyRefundActivityTest extends AppTest {

    @Test
    public void refundIsCheckedSentAndTheDetailFollows() {
        // addOrder stores one line of 2 x 3.5, so 7.00 is both the shown price and the refundable
        // maximum that the two labels below expect.
        long orderId = MineOrderActivityTest.addOrder(mBackend, 2, false);
        loginAs("token-user1");
        OrderDetailActivity detail = MineOrderActivityTest.openDetail(orderId);
        tap(MineOrderActivityTest.button(detail.mItemButtons, "申请退款"));
        Intent next = nextStarted(detail);
        assertEquals(ApplyRefundActivity.class.getName(), next.getComponent().getClassName());
        ApplyForRefundReq req = next.getBundleExtra("Key_Bundle").getParcelable("Key_Params");
        assertEquals(orderId, req.getSid());

        ApplyRefundActivity refund = open(ApplyRefundActivity.class, next);
        assertEquals("￥7.00", refund.mLayoutTvPrice.getText().toString());
        assertEquals("退款金额  最多可退￥7.00", refund.mLayoutTvRefundMoney.getText().toString());

        tap(refund.mLayoutTvSave);
        assertEquals("请输入退款原因", lastToast());
        refund.mLayoutEtCause.setText("不想要了");
        tap(refund.mLayoutTvSave);
        assertEquals("请输入退款金额", lastToast());
        // Non-numeric text draws the same toast as a non-positive amount. The empty refunds list
        // shows that none of the three refusals reached the backend.
        refund.mLayoutEtMoney.setText("abc");
        tap(refund.mLayoutTvSave);
        assertEquals("退款金额必须大于0", lastToast());
        assertTrue(mBackend.getState().list("refunds").isEmpty());

        refund.mLayoutEtMoney.setText("7");
        refund.mLayoutEtRemark.setText("买多了");
        tap(refund.mLayoutTvSave);
        waitFor(refund::isFinishing);
        assertEquals(999, shadowOf(refund).getResultCode());
        JsonObject row = mBackend.getState().list("refunds").get(0);
        assertEquals("不想要了", s(row, "reason"));
        assertEquals(7.0, d(row, "amount"), 0.001);
        assertEquals("买多了", s(row, "remarks"));
        // The detail screen is not reopened, so its state label and its now empty button bar must
        // update on their own once the refund is stored.
        assertEquals(16, i(mBackend.getState().find("orders", orderId), "orderStateId"));
        assertEquals("订单状态：退款中", detail.mLayoutTvState.getText().toString());
        assertEquals(Collections.emptyList(), MineOrderActivityTest.buttons(detail.mItemButtons));
    }
}
