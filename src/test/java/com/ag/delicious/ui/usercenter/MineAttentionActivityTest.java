/*
 * Covers the list of users that user 1 follows, which the backend starts with one author in.
 * Tapping the row opens AuthorDetailActivity with that author's id, 2. The row's follow button
 * then removes the follow in the backend and empties the list, which switches to the no-data view.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ag.delicious.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 51: the users I follow; a row opens the author, its button unfollows and drops the row. */
public class MineAttentionActivityTest extends UserCenterTest {

    @Test
    public void listsFollowedAuthorsAndUnfollowRemovesTheRow() {
        loginAs("token-user1");
        MineAttentionActivity following = open(MineAttentionActivity.class, menu(MineAttentionActivity.class));
        ListView list = list(following, R.id.layout_listview);
        waitFor(() -> withText(list, "大厨老王") != null);
        assertEquals(1, rows(list));

        clickRow(list, 0);
        Intent author = nextStarted(following);
        assertEquals(AuthorDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(2L, author.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        // Rows come after the header views, so the first row's view sits at index
        // getHeaderViewsCount.
        tap(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.item_attention));
        waitFor(() -> rows(list) == 0);
        assertFalse(follows(1, 2));
        assertEquals(View.VISIBLE, following.findViewById(R.id.layout_null_data_view).getVisibility());
    }
}
