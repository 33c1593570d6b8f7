/*
 * Shows that following a fan back updates two screens. The fan's row button changes to the
 * followed text, and the backend gains a follow from user 1 to user 3. A follow list opened
 * earlier then refreshes itself from one row to two without being reopened, which is why the
 * follow list is opened first and kept.
 */
package com.ag.delicious.ui.usercenter;

import android.widget.ListView;
import android.widget.TextView;

import com.ag.delicious.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 52: my fans; following one back marks the row and refreshes the follow list. */
public class MineFansActivityTest extends UserCenterTest {

    @Test
    public void listsFansAndFollowingBackRefreshesTheFollowList() {
        loginAs("token-user1");
        MineAttentionActivity following = open(MineAttentionActivity.class, menu(MineAttentionActivity.class));
        ListView followed = list(following, R.id.layout_listview);
        // Waits for the single starting follow, so the later two-row check proves a refresh rather
        // than a first load.
        waitFor(() -> rows(followed) == 1);
        MineFansActivity fans = open(MineFansActivity.class, menu(MineFansActivity.class));
        ListView list = list(fans, R.id.layout_listview);
        waitFor(() -> withText(list, "吃货阿明") != null);
        assertEquals(1, rows(list));
        TextView button = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.item_attention);
        assertEquals("关注", button.getText().toString());

        tap(button);
        waitFor(() -> withText(list, "已关注") != null);
        assertTrue(follows(1, 3));
        // The earlier MineAttentionActivity stays alive under the fans screen, so its list count
        // is polled in place.
        waitFor(() -> rows(followed) == 2);
        assertEquals(true, withText(followed, "吃货阿明") != null);
    }
}
