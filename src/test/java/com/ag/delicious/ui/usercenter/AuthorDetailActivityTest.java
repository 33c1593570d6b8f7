/*
 * Covers AuthorDetailActivity from two sides. As user 1 on their own page, it checks the profile
 * texts, the follow and fan counts and the two recipes. It then opens a recipe, the follow and fan
 * lists, and a search over this author's recipes. The second test opens the follow list first and
 * then user 2's page. That way each toggle of 已关注/关注 can be seen in the fan count, in the follow
 * state and in the follow list that is still open.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.ag.delicious.R;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.ui.index.search.SearchCooksActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 50: the author page, its recipes, searching them, following, and the own page's follow and fan lists. */
public class AuthorDetailActivityTest extends UserCenterTest {

    @Test
    public void ownPageShowsProfileAndRecipesSearchesThemAndOpensFollowsAndFans() {
        loginAs("token-user1");
        AuthorDetailActivity page = open(AuthorDetailActivity.class, withId(AuthorDetailActivity.class, 1));
        waitFor(() -> "小厨娘".equals(page.layout_tv_title.getText().toString()));
        assertEquals("女  2026-01-02 10:00", page.layout_tv_author.getText().toString());
        assertEquals("1\n关注", page.layout_tv_attention.getText().toString());
        assertEquals("1\n粉丝", page.layout_tv_fans.getText().toString());
        // On the own page the follow button is INVISIBLE, so it keeps its space in the layout but
        // cannot be seen.
        assertEquals(View.INVISIBLE, page.layout_attention.getVisibility());
        ListView recipes = page.mLayoutListview.getRefreshableView();
        waitFor(() -> rows(recipes) == 2);
        // getItemAtPosition counts header views, so the header count is added to reach the first
        // and second recipe.
        assertEquals("西红柿炒鸡蛋", ((RecipeListRes) recipes.getItemAtPosition(recipes.getHeaderViewsCount())).getName());
        assertEquals("番茄蛋汤", ((RecipeListRes) recipes.getItemAtPosition(recipes.getHeaderViewsCount() + 1)).getName());

        clickRow(recipes, 0);
        Intent recipe = nextStarted(page);
        assertEquals(CookBookDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals(1L, recipe.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        tap(page.layout_tv_attention);
        assertEquals(MineAttentionActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        tap(page.layout_tv_fans);
        assertEquals(MineFansActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        tap(page.mLayoutSearchView);
        Intent search = nextStarted(page);
        // The search carries author id 1; with keyword 番茄 only one of this author's recipes is
        // listed.
        assertEquals(1L, search.getBundleExtra("Key_Bundle").getLong("Key_Params"));
        SearchCooksActivity searching = open(SearchCooksActivity.class, search);
        EditText keyword = searching.findViewById(R.id.layout_et_search);
        keyword.setText("番茄");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = list(searching, R.id.layout_listView);
        waitFor(() -> withText(found, "番茄蛋汤") != null);
        assertEquals(1, rows(found));
    }

    @Test
    public void followButtonTogglesTheFollowAndRefreshesTheFollowList() {
        loginAs("token-user1");
        MineAttentionActivity following = open(MineAttentionActivity.class, menu(MineAttentionActivity.class));
        ListView list = list(following, R.id.layout_listview);
        // One followed user before any toggle. The list stays open so that its later refreshes can
        // be checked.
        waitFor(() -> rows(list) == 1);
        AuthorDetailActivity page = open(AuthorDetailActivity.class, withId(AuthorDetailActivity.class, 2));
        waitFor(() -> "已关注".equals(page.layout_attention.getText().toString()));
        assertEquals("1\n粉丝", page.layout_tv_fans.getText().toString());

        tap(page.layout_attention);
        waitFor(() -> "关注".equals(page.layout_attention.getText().toString()));
        // Unfollowing drops user 2's fan count from 1 to 0.
        assertEquals("0\n粉丝", page.layout_tv_fans.getText().toString());
        assertFalse(follows(1, 2));
        // The open follow list refreshes to empty without being reopened.
        waitFor(() -> rows(list) == 0);

        tap(page.layout_attention);
        waitFor(() -> "已关注".equals(page.layout_attention.getText().toString()));
        assertEquals("1\n粉丝", page.layout_tv_fans.getText().toString());
        assertTrue(follows(1, 2));
        waitFor(() -> withText(list, "大厨老王") != null);

        tap(page.layout_tv_fans);
        // Tapping the fans count on another user's page starts no activity.
        assertNull(nextStarted(page));
    }
}
