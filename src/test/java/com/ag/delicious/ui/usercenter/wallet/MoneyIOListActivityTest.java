/*
 * Opens the ledger list for the logged-in user and checks that it holds one entry showing type,
 * balance and time. It then follows that row to the detail screen and checks every detail field.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 58: the ledger list and one entry's detail. */
public class MoneyIOListActivityTest extends UserCenterTest {

    @Test
    public void listsLedgerAndShowsAnEntry() {
        loginAs("token-user1");
        MoneyIOListActivity ledger = open(MoneyIOListActivity.class, menu(MoneyIOListActivity.class));
        ListView list = list(ledger, R.id.layout_listview);
        // The row count is checked only after the balance text has appeared, so a list that has
        // not been filled yet is never counted.
        waitFor(() -> withText(list, "余额:200.00") != null);
        assertEquals(1, rows(list));
        assertNotNull(withText(list, "充值"));
        assertNotNull(withText(list, "2026-03-01 09:00"));

        clickRow(list, 0);
        Intent next = nextStarted(ledger);
        assertEquals(MoneyIODetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the captured intent, so it gets exactly the extras that
        // the list put there.
        View detail = open(MoneyIODetailActivity.class, next).getWindow().getDecorView();
        // The amount of the 200 recharge is shown with a sign, as +200.00, while the balance field
        // below carries no sign.
        waitFor(() -> "+200.00".equals(text(detail, R.id.layout_tv_money)));
        assertEquals("微信支付", text(detail, R.id.layout_tv_type));
        assertEquals("2026-03-01 09:00", text(detail, R.id.layout_tv_time));
        assertEquals("R202603010001", text(detail, R.id.layout_tv_number));
        assertEquals("200.00", text(detail, R.id.layout_tv_balance));
        assertEquals("余额充值", text(detail, R.id.layout_tv_remark));
    }
}
