/*
 * Covers the recharge screen. A valid amount makes one recharge row in mBackend's state; that row
 * stays unpaid, the balance is left alone and the screen stays open. An empty or zero amount is
 * refused with a toast and no recharge is recorded.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.widget.EditText;

import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 56: a recharge is created and handed to the payment stand-in, which answers unpaid. */
public class RechargeActivityTest extends UserCenterTest {

    @Test
    public void validAmountCreatesRechargeThatStaysUnpaid() {
        loginAs("token-user1");
        RechargeActivity recharge = open(RechargeActivity.class, menu(RechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.layout_et_money)).setText("100");
        tap(recharge.findViewById(R.id.layout_recharge));
        // The payment-not-completed toast marks the end of the flow, and the state checks below
        // depend on it having arrived.
        waitFor(() -> "支付未完成".equals(lastToast()));

        assertEquals(1, mBackend.getState().list("recharges").size());
        JsonObject created = mBackend.getState().list("recharges").get(0);
        assertEquals(100.0, created.get("amount").getAsDouble(), 0);
        assertFalse(created.get("paid").getAsBoolean());
        // The balance staying at 200 and the screen still being open show that an unpaid recharge
        // neither adds money nor closes the page.
        assertEquals(200.0, mBackend.getState().find("users", 1).get("money").getAsDouble(), 0);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void emptyOrNonPositiveAmountIsRefusedBeforeAnyRequest() {
        loginAs("token-user1");
        RechargeActivity recharge = open(RechargeActivity.class, menu(RechargeActivity.class));
        EditText amount = recharge.findViewById(R.id.layout_et_money);
        // The first tap is made with the field empty. The second tap, with 0, reaches the separate
        // check that the amount must be greater than zero.
        tap(recharge.findViewById(R.id.layout_recharge));
        assertEquals("请输入充值金额", lastToast());
        amount.setText("0");
        tap(recharge.findViewById(R.id.layout_recharge));
        assertEquals("充值金额必须大于0", lastToast());
        // Settling before the check gives any request that was sent time to reach the state, so an
        // empty list means no recharge was created.
        settle();
        assertTrue(mBackend.getState().list("recharges").isEmpty());
    }
}
