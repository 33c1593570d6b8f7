/*
 * Loads the two tabs of users brought in by user 1. The first-level tab shows two users together
 * with a join time, and after paging, the second tab shows the one second-level user. Both
 * fragments are fetched up front in the order they were added, so index 0 is the first level and
 * index 1 the second.
 */
package com.ag.delicious.ui.usercenter;

import android.widget.ListView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 54: the users I brought in, first level and second level. */
public class MineSubUsersActivityTest extends UserCenterTest {

    @Test
    public void listsFirstAndSecondLevelUsers() {
        loginAs("token-user1");
        MineSubUsersActivity subUsers = open(MineSubUsersActivity.class, menu(MineSubUsersActivity.class));
        List<MineSubUsersFragment> tabs = fragments(subUsers, MineSubUsersFragment.class);
        ListView first = list(tabs.get(0));
        // Two rows in the first level: the assertions below name both users and the time shown for
        // one of them.
        waitFor(() -> rows(first) == 2);
        assertNotNull(withText(first, "大厨老王"));
        assertNotNull(withText(first, "微信用户"));
        assertNotNull(withText(first, "2026-01-05 09:30"));

        subUsers.layoutTabPager.mPager.setCurrentItem(1);
        ListView second = list(tabs.get(1));
        waitFor(() -> withText(second, "吃货阿明") != null);
        assertEquals(1, rows(second));
        assertEquals("二级用户", subUsers.layoutTabPager.mTabs.getTabAt(1).getText().toString());
    }
}
