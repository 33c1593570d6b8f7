/*
 * Checks that the wallet screen shows the logged-in user's money with two decimals, shows it again
 * after a pause and resume, and that its recharge, withdraw and ledger rows each start the
 * matching activity.
 */
package com.ag.delicious.ui.usercenter.wallet;

import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Job 55: the wallet shows the stand-in's balance on every resume and opens recharge, withdraw and the ledger. */
public class MineWalletActivityTest extends UserCenterTest {

    @Test
    public void showsBalanceOnEveryResumeAndOpensItsThreeRows() {
        loginAs("token-user1");
        // The controller is kept so that the same activity can be paused and resumed later in the
        // test.
        ActivityController<MineWalletActivity> controller = Robolectric.buildActivity(MineWalletActivity.class, menu(MineWalletActivity.class)).setup();
        MineWalletActivity wallet = controller.get();
        waitFor(() -> "200.00".equals(text(wallet.getWindow().getDecorView(), R.id.layout_tv_money)));

        // The user row is changed directly in mBackend's state, with no request, so 87.50 can
        // appear only if the screen loads the balance again on resume. The value 87.5 must also
        // come out formatted to two decimals.
        mBackend.getState().find("users", 1).addProperty("money", 87.5);
        controller.pause().resume();
        waitFor(() -> "87.50".equals(text(wallet.getWindow().getDecorView(), R.id.layout_tv_money)));

        // rows and screens are parallel arrays: a tap on rows[i] must start screens[i].
        int[] rows = {R.id.layout_recharge, R.id.layout_withdraw, R.id.layout_income};
        Class<?>[] screens = {RechargeActivity.class, WithdrawActivity.class, MoneyIOListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(wallet.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted(wallet).getComponent().getClassName());
        }
    }
}
