/*
 * Covers MainActivity's fourth tab, the favourites list, both logged in and logged out. Logged in,
 * the list must show the user's favourite recipe ids and open a recipe's detail on a row click. A
 * recipe favourited on another detail page must appear without a manual refresh, and logging out
 * must empty the list and show the empty view. Logged out, choosing the tab must start
 * LoginActivity instead.
 */
package com.ag.delicious.ui.cookbook;

import android.content.Intent;
import android.view.View;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.utils.helper.DataHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static com.ag.delicious.ui.index.search.SearchCooksActivityTest.mainTabs;
import static com.ag.delicious.ui.index.search.SearchCooksActivityTest.shownView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 29: the Collect tab lists the user's favourites, follows new ones, and empties on log out. */
public class CollectTabTest extends AppTest {

    @Test
    public void listsFavouritesFollowsANewOneAndClearsOnLogout() {
        loginAs("token-user2");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(mainTabs(main).getChildAt(3));
        PullToRefreshListView list = (PullToRefreshListView) shownView(main, R.id.layout_listView);
        waitFor(() -> CookListsTest.sids(list).equals(Collections.singletonList(1L)));
        list.getRefreshableView().performItemClick(null, 1, 0);
        // The detail is started with the recipe id in the bundle, so 1 shows that the clicked row
        // was the favourite.
        assertEquals(1L, nextStarted(main).getBundleExtra("Key_Bundle").getLong("Key_Params"));

        CookBookDetailActivity detail = open(CookBookDetailActivity.class,
                withId(CookBookDetailActivity.class, 4));
        settle();
        tap(detail.findViewById(R.id.layout_favorite));
        // The new favourite must appear first, ahead of recipe 1, while the tab stays open in the
        // background.
        waitFor(() -> CookListsTest.sids(list).equals(Arrays.asList(4L, 1L)));

        tap(main.findViewById(R.id.layout_tv_logout));
        assertNull(DataHelper.getInstance().getLoginRes());
        // Logging out must clear the list on the spot; no wait is needed because the logout tap is
        // handled on the main looper.
        assertEquals(0, CookListsTest.sids(list).size());
        assertEquals(View.VISIBLE, shownView(main, R.id.layout_null_data_view_root).getVisibility());
    }

    @Test
    public void loggedOutItAsksForLogin() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(mainTabs(main).getChildAt(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
