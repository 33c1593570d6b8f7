/*
 * Covers the recipe lists by category and the ranking lists. One test opens a category from the
 * category grid, flips through its three tabs and checks each tab's sid order, then opens a recipe
 * from a row. Another fills a category past one page and pulls up to fetch the rest after the last
 * sid shown. The third opens the week ranking from its tile and checks that favourites decide the
 * order. The static sids and title helpers read list contents and screen titles.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.ui.index.CookTopActivity;
import com.ag.delicious.ui.index.CookTopListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;

/** Jobs 20 and 6: recipes by category in three orderings, paging, and the rankings. */
public class CookListsTest extends AppTest {

    /** The recipe sids a pull-to-refresh list shows, top first. */
    static List<Long> sids(PullToRefreshListView view) {
        // The list view wraps its adapter to add header and footer; unwrapping leaves only the
        // recipe items.
        ListAdapter a = view.getRefreshableView().getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<Long> out = new ArrayList<>();
        // A missing adapter (nothing loaded yet) yields an empty list rather than an error.
        for (int n = 0; a != null && n < a.getCount(); n++) out.add(((RecipeListRes) a.getItem(n)).getSid());
        return out;
    }

    /**
     * Each added recipe is published by user 2 in category 1, so it joins that category's lists
     * with its given score and made-count.
     */
    private void addRecipe(String name, double score, int doingNumber) {
        mBackend.getState().add("recipes", obj("userId", 2, "publish", true, "name", name, "cover", "img/recipe-1.png",
                "score", score, "doingNumber", doingNumber, "createTime", "2026-03-12 12:00",
                "classifyIds", Arrays.asList(obj("sid", 1, "name", "家常菜"))));
    }

    @Test
    public void classOpensThreeTabsInTheirOrderingsAndARowOpensTheRecipe() {
        addRecipe("葱油拌面", 5.0, 10);  // sid 6, class 1 with recipes 1 and 2
        CookTypeActivity types = open(CookTypeActivity.class, new Intent());
        GridView grid = types.findViewById(R.id.layout_gridView);
        // The grid fills asynchronously; four categories must arrive before the first can be
        // clicked.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 0, 0);
        Intent intent = nextStarted(types);
        assertEquals(CookTabListActivity.class.getName(), intent.getComponent().getClassName());

        CookTabListActivity tabs = open(CookTabListActivity.class, intent);
        // One expected sid order per tab, in tab order; the third tab is the "made most" one
        // checked below.
        List<List<Long>> expected = Arrays.asList(Arrays.asList(6L, 2L, 1L), Arrays.asList(6L, 1L, 2L), Arrays.asList(2L, 1L, 6L));
        List<Fragment> fragments = tabs.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 3; i++) {
            // Selecting the page makes that tab's fragment show and load its list.
            tabs.layoutTabPager.mPager.setCurrentItem(i);
            PullToRefreshListView list = ((CookListFragment) fragments.get(i)).layoutListView;
            // The lambda needs an effectively final value, hence the copy of expected.get(i).
            List<Long> want = expected.get(i);
            waitFor(() -> sids(list).equals(want));
        }
        assertEquals("做过最多", tabs.layoutTabPager.mTabs.getTabAt(2).getText().toString());

        CookListFragment first = (CookListFragment) fragments.get(0);
        // Position 1 is the first recipe below the header, sid 6 in the first tab's order.
        first.layoutListView.getRefreshableView().performItemClick(null, 1, 0);
        Intent detail = nextStarted(tabs);
        assertEquals(CookBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));
    }

    @Test
    public void pullingUpLoadsTheNextPageAfterTheLastSid() {
        for (int n = 0; n < 21; n++) addRecipe("面条" + n, 3.0, n);  // sids 6..26; class 1 holds 23
        CookTabListActivity tabs = open(CookTabListActivity.class, withId(CookTabListActivity.class, 1L));
        PullToRefreshListView list = ((CookListFragment) tabs.getSupportFragmentManager().getFragments().get(0)).layoutListView;
        // The first page holds 20 items: sids 26 down to 7, so 7 is the last one shown.
        waitFor(() -> sids(list).size() == 20);
        assertEquals(Long.valueOf(7), sids(list).get(19));

        // Pulling up asks for the page after sid 7, which holds the remaining three: 6, 2 and 1.
        pullUp(list);
        waitFor(() -> sids(list).size() == 23);
        assertEquals(Arrays.asList(7L, 6L, 2L, 1L), sids(list).subList(19, 23));
    }

    @Test
    public void rankingTileOpensItsRankedList() {
        // Two favourites for recipe 3 place it ahead of recipe 1 in the week ranking.
        mBackend.getState().add("favorites", obj("userId", 1, "recipeId", 3));
        mBackend.getState().add("favorites", obj("userId", 3, "recipeId", 3));
        CookTopActivity top = open(CookTopActivity.class, new Intent());
        // Tiles do nothing until the rank view has arrived.
        Intent[] started = new Intent[1];
        // Each poll taps the tile again, because taps before the rank data arrives start nothing;
        // the array lets the lambda hand the intent out.
        waitFor(() -> {
            tap(top.findViewById(R.id.layout_week_top));
            return (started[0] = nextStarted(top)) != null;
        });
        Intent intent = started[0];
        assertEquals(CookTopListActivity.class.getName(), intent.getComponent().getClassName());
        // The week ranking is requested as type 1.
        assertEquals(1, intent.getBundleExtra("Key_Bundle").getInt("Key_Params"));

        CookTopListActivity week = open(CookTopListActivity.class, intent);
        assertEquals("周排行", title(week).getText().toString());
        PullToRefreshListView list = week.findViewById(R.id.layout_listview);
        // Week: most favourites first (recipe 3 has two, recipe 1 one), then newest.
        waitFor(() -> sids(list).equals(Arrays.asList(3L, 1L, 4L, 2L)));
        // Position 1 is the first row under the header, recipe 3.
        list.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(3L, nextStarted(week).getBundleExtra("Key_Bundle").getLong("Key_Params"));
    }

    /** The title text of a screen's NormalTitleView (its second child). */
    static TextView title(Activity activity) {
        // Child 1 of the title view holds the title text.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.layout_title_view)).getChildAt(1);
    }
}
