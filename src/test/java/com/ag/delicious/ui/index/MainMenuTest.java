package com.ag.delicious.ui.index;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.utils.helper.DataHelper;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 15: the side menu filled from the user centre and profit, and logging out from it. */
public class MainMenuTest extends AppTest {

    /** One animation frame: the clock moves on and the drawer's slide advances as a draw would. */
    private static boolean frame(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        drawer.computeScroll();
        return true;
    }

    @Test
    public void avatarOpensMenuWithUserAndProfitAndLogoutClearsTheLogin() {
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        MainMenuHolder menu = main.mMainMenuHolder;
        TextView name = menu.mLayoutTvName;
        TextView money = menu.mLayoutTvMoney;
        // The home fragment's avatar (the menu holds one under the same id, later in the tree).
        ImageView head = main.findViewById(R.id.layout_img_head);

        tap(head);
        waitFor(() -> frame(drawer) && drawer.isDrawerOpen(Gravity.START));
        waitFor(() -> "小厨娘".equals(name.getText().toString()) && money.getText().length() > 0);
        assertEquals("6.50\n营业收入", money.getText().toString());
        assertEquals("65.00\n营业额", menu.mLayoutTvTurnover.getText().toString());

        tap(menu.layout_tv_logout);
        assertNull(DataHelper.getInstance().getLoginRes());
        assertTrue(DataHelper.getInstance().getToken().isEmpty());
        waitFor(() -> frame(drawer) && !drawer.isDrawerOpen(Gravity.START));
        // LogoutEvent: the home avatar is back to the default head.
        assertEquals(R.mipmap.default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        assertFalse(main.isFinishing());
    }
}
