/*
 * Checks the commission screen. It has outer tabs by confirmation, and each outer tab holds three
 * level pages: all, first level and second level. For each outer tab, checkLevels gets that tab's
 * pages through levels and makes each page current in turn on the inner pager. The seeded
 * commission must appear on the all page and on its own level page, and the remaining page must be
 * empty.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.UserCenterTest;
import com.ag.delicious.ui.usercenter.wallet.fragment.WithdrawlsItemFragment;
import com.ag.delicious.ui.usercenter.wallet.fragment.WithdrawlsListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 60: commissions by confirmation (outer tabs) and by level (inner tabs). */
public class WithdrawlsListActivityTest extends UserCenterTest {

    /** The level pages (all, first, second) of the shown confirmation tab. */
    private static List<WithdrawlsItemFragment> levels(WithdrawlsListActivity activity) {
        // Only the visible outer fragment is used, so the pages returned belong to the selected
        // confirmation tab. Every child fragment is cast to WithdrawlsItemFragment, so a child of
        // any other type would throw ClassCastException.
        List<WithdrawlsItemFragment> out = new ArrayList<>();
        for (WithdrawlsListFragment outer : fragments(activity, WithdrawlsListFragment.class)) {
            if (!outer.isVisible()) continue;
            for (Fragment f : outer.getChildFragmentManager().getFragments()) out.add((WithdrawlsItemFragment) f);
        }
        return out;
    }

    /** Shows each level page in turn and checks it lists the commission only where it belongs. */
    private void checkLevels(WithdrawlsListActivity activity, String amount, String from, int level) {
        settle();
        List<WithdrawlsItemFragment> pages = levels(activity);
        assertEquals(3, pages.size());
        // The inner pager is found through the first page's parent fragment, which is the outer
        // page that holds all three pages.
        NormalTabPagerView tabs = pages.get(0).getParentFragment().getView().findViewById(R.id.layout_tabPager);
        for (int i = 0; i < 3; i++) {
            // Each page is made current before its list is read.
            tabs.mPager.setCurrentItem(i);
            ListView list = list(pages.get(i));
            // level names the one page, besides the all page at index 0, that must list the
            // commission. With level 2, pages 0 and 2 list it and page 1 must have no rows.
            if (i == 0 || i == level) {
                waitFor(() -> withText(list, amount) != null);
                assertNotNull(withText(list, from));
                assertNotNull(withText(list, "订单佣金"));
            } else {
                // Settling first means the empty list is checked after loading has had its chance
                // to run, not before it started.
                settle();
                waitFor(() -> rows(list) == 0);
            }
        }
    }

    @Test
    public void listsUnconfirmedAndConfirmedCommissionsByLevel() {
        loginAs("token-user1");
        WithdrawlsListActivity commissions = open(WithdrawlsListActivity.class, menu(WithdrawlsListActivity.class));
        checkLevels(commissions, "￥1.30", "吃货阿明", 2);

        // Selecting outer tab 1 changes which outer fragment is visible, so the next checkLevels
        // reads that tab's pages. The commission there is first level.
        commissions.mTabs.getTabAt(1).select();
        checkLevels(commissions, "￥5.20", "大厨老王", 1);
    }
}
