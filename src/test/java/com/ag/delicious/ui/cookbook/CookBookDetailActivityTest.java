/*
 * Exercises the recipe detail page: the fields and lists it fills from the backend, the favourite
 * toggle behind the login gate, the author link, and sharing through AGShare's recorded shares.
 * openRecipe waits until the title is filled, which marks the detail response as applied. The
 * favourite state is read from the resource id that the icon's drawable was created from. The
 * author test holds the backend state's monitor while opening, so a click made before the data
 * arrives can be checked to start nothing.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.AuthorDetailActivity;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.share.customer.AGShare;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 and 62: the recipe detail, its favourite toggle behind the login gate, and sharing. */
public class CookBookDetailActivityTest extends AppTest {

    private CookBookDetailActivity openRecipe(long sid) {
        CookBookDetailActivity detail = open(CookBookDetailActivity.class,
                withId(CookBookDetailActivity.class, sid));
        TextView title = detail.findViewById(R.id.layout_tv_title);
        // An empty title means the detail has not arrived yet, and every later assertion depends
        // on the loaded recipe.
        waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private static int favoriteIcon(CookBookDetailActivity detail) {
        // The shadow drawable keeps the resource id it was created from, which is how collect_2
        // (not a favourite) is told apart from collect_pressed (a favourite).
        return shadowOf(((ImageView) detail.findViewById(R.id.layout_img_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheRecipeAndFavouriteTogglesThroughTheLoginGate() {
        CookBookDetailActivity detail = openRecipe(1);
        View page = detail.getWindow().getDecorView();
        assertEquals("西红柿炒鸡蛋", text(page, R.id.layout_tv_title));
        assertEquals("小厨娘", text(page, R.id.layout_tv_author));
        assertEquals("评分4.8", text(page, R.id.layout_tv_scope));
        assertEquals("120人做过", text(page, R.id.layout_tv_person_count));
        assertEquals("最家常的味道", text(page, R.id.layout_tv_msg));
        assertEquals("1条留言", text(page, R.id.layout_tv_message_count));
        assertEquals(3, ((AdapterView<?>) detail.findViewById(R.id.layout_listView_food)).getAdapter().getCount());
        assertEquals(3, ((AdapterView<?>) detail.findViewById(R.id.layout_listView_process)).getAdapter().getCount());
        assertEquals(R.mipmap.collect_2, favoriteIcon(detail));

        // No one is logged in yet, so the tap must start LoginActivity instead of reaching the
        // backend.
        tap(detail.findViewById(R.id.layout_favorite));
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        loginAs("token-user1");
        tap(detail.findViewById(R.id.layout_favorite));
        // The icon changes only after the backend answers, hence the wait. The favourites table
        // must then hold exactly one entry for user 1, and the second tap must remove it again.
        waitFor(() -> favoriteIcon(detail) == R.mipmap.collect_pressed);
        assertEquals(1, mBackend.getState().where("favorites", "userId", 1).size());
        tap(detail.findViewById(R.id.layout_favorite));
        waitFor(() -> favoriteIcon(detail) == R.mipmap.collect_2);
        assertTrue(mBackend.getState().where("favorites", "userId", 1).isEmpty());
    }

    @Test
    public void authorLinkWaitsForTheDetailThenOpensTheAuthor() {
        CookBookDetailActivity detail;
        // The stand-in answers under its state's lock, so holding it keeps the detail away.
        synchronized (mBackend.getState()) {
            detail = open(CookBookDetailActivity.class, withId(CookBookDetailActivity.class, 3));
            // The click comes before any detail has been applied, so no author screen may start
            // yet.
            detail.findViewById(R.id.layout_img_head).performClick();
            assertNull(nextStarted(detail));
        }
        TextView title = detail.findViewById(R.id.layout_tv_title);
        waitFor(() -> title.getText().length() > 0);
        // With the detail loaded, the author's id is known, so the author name now starts
        // AuthorDetailActivity with id 1 for recipe 3.
        tap(detail.findViewById(R.id.layout_tv_author));
        Intent author = nextStarted(detail);
        assertEquals(AuthorDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1L, author.getBundleExtra("Key_Bundle").getLong("Key_Params"));
    }

    @Test
    public void shareRecordsTheRecipeForThePlatformChosen() {
        // The shared records live in a static list, so it is cleared first to keep earlier tests'
        // shares out of the count.
        AGShare.getSharedRecords().clear();
        CookBookDetailActivity detail = openRecipe(2);
        ViewGroup titleView = detail.findViewById(R.id.layout_title_view);
        // The share action is the title bar's fourth child, and the platform chooser it opens is
        // taken as the latest dialog.
        tap(titleView.getChildAt(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView platforms = dialog.findViewById(R.id.layout_gridView);
        // Position 1 of the platform grid must map to WechatMoments, and the recorded title, text
        // and image URL come from recipe 2.
        platforms.performItemClick(null, 1, 0);

        assertEquals(1, AGShare.getSharedRecords().size());
        AGShare.SharedRecord shared = AGShare.getSharedRecords().get(0);
        assertEquals("WechatMoments", shared.getPlatform());
        assertEquals("红烧肉", shared.getTitle());
        assertEquals("肥而不腻，入口即化", shared.getText());
        assertEquals(mBackend.getBaseUrl() + "img/share-recipe-2.png", shared.getUrl());
    }
}
