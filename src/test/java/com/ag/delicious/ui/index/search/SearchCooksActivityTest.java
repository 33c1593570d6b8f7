/*
 * Drives two screens: the recipe search opened from the home page, and the favourites search
 * opened from the Collect tab. Each check compares the recipe ids listed for a keyword. sids reads
 * the ids straight from the list adapter, and search types a keyword and fires the keyboard's
 * search action. mainTabs and shownView find views inside MainActivity's fragments. The Collect
 * test seeds a favourite and logs in as user 2 before opening MainActivity, so the favourites
 * search covers that recipe too.
 */
package com.ag.delicious.ui.index.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.ag.controls.navigationview.AGNavigationView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.ui.index.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;

/** Jobs 7 and 8: searching all recipes from home, and the user's favourites from the Collect tab. */
public class SearchCooksActivityTest extends AppTest {

    private static List<Long> sids(SearchCooksActivity search) {
        ListAdapter a = search.layoutListview.getRefreshableView().getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are
        // added. Unwrapping keeps the count and the positions to data rows only.
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<Long> out = new ArrayList<>();
        // Every item is cast to RecipeListRes, so any other item type fails the test with a
        // ClassCastException.
        for (int n = 0; n < a.getCount(); n++) out.add(((RecipeListRes) a.getItem(n)).getSid());
        return out;
    }

    /** Types the keyword and presses the keyboard's search key; lists load 500 ms later. */
    private static void search(SearchCooksActivity activity, String keyWord, BooleanSupplier shown) {
        EditText input = activity.findViewById(R.id.layout_et_search);
        input.setText(keyWord);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(shown);
    }

    /** The main screen's bottom tabs (the home page holds another view under the same id). */
    public static AGNavigationView mainTabs(MainActivity main) {
        View line = main.findViewById(R.id.layout_tv_line);
        ViewGroup parent = (ViewGroup) line.getParent();
        // The tabs are taken as the sibling directly after the divider line in the same parent. If
        // the layout reorders these views, the cast fails.
        return (AGNavigationView) parent.getChildAt(parent.indexOfChild(line) + 1);
    }

    public static View shownView(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, so a hidden tab's view with the same id is skipped.
            // The first match in the manager's fragment order wins.
            if (f.isVisible() && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("not shown: " + main.getSupportFragmentManager().getFragments());
    }

    @Test
    public void homeSearchFindsMatchingRecipesOrShowsTheEmptyView() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(shownView(main, R.id.layout_search_view));
        Intent intent = nextStarted(main);
        assertEquals(SearchCooksActivity.class.getName(), intent.getComponent().getClassName());

        SearchCooksActivity search = open(SearchCooksActivity.class, intent);
        search(search, "鸡蛋", () -> sids(search).equals(Arrays.asList(1L, 3L)));
        // The list holds recipes 1 and 3 behind one header, so position 2 is recipe 3, which the
        // detail intent must carry.
        search.layoutListview.getRefreshableView().performItemClick(null, 2, 0);
        Intent detail = nextStarted(search);
        assertEquals(CookBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        View empty = search.findViewById(R.id.layout_null_data_view_root);
        // With no match, the empty view becoming visible is what is waited on. The list is then
        // checked to be empty.
        search(search, "佛跳墙", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, sids(search).size());
    }

    @Test
    public void collectSearchFindsAmongTheUsersFavouritesOnly() {
        // Adds recipe 4 to user 2's favourites before login, next to the seeded recipe 1, so both
        // are searched.
        mBackend.getState().add("favorites", obj("userId", 2, "recipeId", 4));
        loginAs("token-user2");
        MainActivity main = open(MainActivity.class, new Intent());
        // Child 3 of the bottom tabs is the Collect tab.
        tap(mainTabs(main).getChildAt(3));
        tap(shownView(main, R.id.layout_search));
        Intent intent = nextStarted(main);
        assertEquals(SearchCollectCooksActivity.class.getName(), intent.getComponent().getClassName());

        SearchCollectCooksActivity search = open(SearchCollectCooksActivity.class, intent);
        // Recipes 1 and 3 hold eggs; only 1 is among user 2's favourites (1 and 4).
        search(search, "鸡蛋", () -> sids(search).equals(Arrays.asList(1L)));
        // The second keyword replaces the first result completely: only recipe 4 is listed.
        search(search, "苹果", () -> sids(search).equals(Arrays.asList(4L)));
    }
}
