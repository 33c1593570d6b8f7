/*
 * Covers the withdraw screen. It shows the withdrawable money, and the withdraw-all button copies
 * that money into the field. A withdrawal of 50 with the alipay box is recorded with payType 2 and
 * state 3, takes 50 off the balance and finishes the screen with result code 999. A second test
 * checks that empty and zero amounts are refused and no withdrawal is recorded.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.widget.EditText;

import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 57: the withdrawable amount, "全部提取", the app's checks, a recorded withdrawal. */
public class WithdrawActivityTest extends UserCenterTest {

    @Test
    public void showsWithdrawableAmountAndRecordsAWithdrawal() {
        loginAs("token-user1");
        WithdrawActivity withdraw = open(WithdrawActivity.class, menu(WithdrawActivity.class));
        // The withdrawable text is awaited first, so the balance has loaded before withdraw-all
        // copies it into the field.
        waitFor(() -> "可提现金额：200.00元".equals(text(withdraw.getWindow().getDecorView(), R.id.layout_tv_can_withdraw_money)));
        tap(withdraw.findViewById(R.id.layout_tv_all_withdraw));
        EditText amount = withdraw.findViewById(R.id.layout_et_money);
        // Withdraw-all writes the amount with two decimals, 200.00, not 200.
        assertEquals("200.00", amount.getText().toString());

        amount.setText("50");
        tap(withdraw.findViewById(R.id.layout_chk_alipay));
        tap(withdraw.findViewById(R.id.layout_apply_withdraw));
        // The screen finishing marks the end of the request, so the result code and state are read
        // only after that.
        waitFor(withdraw::isFinishing);

        assertEquals(999, shadowOf(withdraw).getResultCode());
        assertEquals(1, mBackend.getState().list("withdrawals").size());
        JsonObject made = mBackend.getState().list("withdrawals").get(0);
        assertEquals(50.0, made.get("amount").getAsDouble(), 0);
        assertEquals(2, made.get("payType").getAsInt());
        assertEquals(3, made.get("state").getAsInt());
        // The 150 left is the seeded 200 less the 50 withdrawn.
        assertEquals(150.0, mBackend.getState().find("users", 1).get("money").getAsDouble(), 0);
    }

    @Test
    public void emptyAndZeroAmountsAreRefused() {
        loginAs("token-user1");
        WithdrawActivity withdraw = open(WithdrawActivity.class, menu(WithdrawActivity.class));
        waitFor(() -> "可提现金额：200.00元".equals(text(withdraw.getWindow().getDecorView(), R.id.layout_tv_can_withdraw_money)));
        EditText amount = withdraw.findViewById(R.id.layout_et_money);
        // The empty check must come before the positive check. The value 0 therefore passes the
        // first check and gets the second message.
        tap(withdraw.findViewById(R.id.layout_apply_withdraw));
        assertEquals("请输入金额", lastToast());
        amount.setText("0");
        tap(withdraw.findViewById(R.id.layout_apply_withdraw));
        assertEquals("提现金额必须大于0", lastToast());
        assertTrue(mBackend.getState().list("withdrawals").isEmpty());
    }
}
