/*
 * Checks the commission screen, reached through the user-center menu, and the withdrawal records
 * it links to. Three withdrawals of user 1 are seeded with distinct amounts and states, in the
 * same order as the record tabs. Each of the three tabs must therefore list exactly the one record
 * of its state.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.content.Intent;
import android.widget.ListView;

import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;

import org.junit.Test;

import java.util.List;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 59: the commission totals and the withdrawal records under their three state tabs. */
public class DeductMoneyActivityTest extends UserCenterTest {

    @Test
    public void showsTotalsAndWithdrawRecordsByState() {
        // Index i pairs amounts[i] with states[i]. The order follows the tab titles: state 3 goes
        // under 申请中, state 8 under 已提取 and state 4 under 已拒绝.
        double[] amounts = {20, 30, 10};
        int[] states = {3, 8, 4};
        for (int i = 0; i < 3; i++) {
            mBackend.getState().add("withdrawals", Json.obj("userId", 1, "payType", 1, "amount", amounts[i], "state", states[i],
                    "remarks", "记录" + states[i], "createTime", "2026-03-0" + (i + 1) + " 10:00"));
        }
        loginAs("token-user1");
        DeductMoneyActivity deduct = open(DeductMoneyActivity.class, menu(DeductMoneyActivity.class));
        // The money label reads 6.50, which is the 1.30 figure plus the 5.20 figure. The applied
        // and received totals match the seeded state-3 amount (20.00) and state-8 amount (30.00).
        waitFor(() -> "6.50".equals(text(deduct.getWindow().getDecorView(), R.id.layout_tv_money)));
        assertNotNull(withText(deduct.findViewById(R.id.layout_unconfirmed), "1.30元"));
        assertNotNull(withText(deduct.findViewById(R.id.layout_confirmed), "5.20元"));
        assertNotNull(withText(deduct.findViewById(R.id.layout_price_apply), "20.00元"));
        assertNotNull(withText(deduct.findViewById(R.id.layout_price_get), "30.00元"));

        tap(deduct.findViewById(R.id.layout_apply_withdraw));
        assertEquals(WithdrawActivity.class.getName(), nextStarted(deduct).getComponent().getClassName());
        tap(deduct.findViewById(R.id.layout_withdraw_record));
        Intent next = nextStarted(deduct);
        assertEquals(WithdrawRecordActivity.class.getName(), next.getComponent().getClassName());

        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, next);
        List<WithdrawRecordFragment> tabs = fragments(records, WithdrawRecordFragment.class);
        String[] titles = {"申请中", "已提取", "已拒绝"};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], records.layoutTabPager.mTabs.getTabAt(tab).getText().toString());
            // Each page is shown before its list is read. The row's amount is then awaited,
            // because the list fills asynchronously.
            records.layoutTabPager.mPager.setCurrentItem(tab);
            ListView list = list(tabs.get(tab));
            // %.2f turns 20 into "20.00元", the format the rows display.
            String shown = String.format("%.2f元", amounts[tab]);
            waitFor(() -> withText(list, shown) != null);
            assertEquals(1, rows(list));
            assertNotNull(withText(list, "记录" + states[tab]));
        }
    }
}
