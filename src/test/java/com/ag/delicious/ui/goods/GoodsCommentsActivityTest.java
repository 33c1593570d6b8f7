/*
 * Checks a goods item's comment list. With user 2 logged in, the first comment's row shows its
 * fields, a like raises the count and stores an agree record, the reply button starts the thread
 * with the comment's sid, and the more button's sheet deletes the comment. With user 1, that same
 * comment's more button is hidden. The row helper, also used by the reply test, finds comment rows
 * among the list's children.
 */
package com.ag.delicious.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static backend.Json.l;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 34: a goods item's comments: list, like, reply, delete one's own. */
public class GoodsCommentsActivityTest extends AppTest {

    static GoodsCommentsActivity openComments(long goodsId) {
        // The goods sid travels as the screen's id parameter.
        return open(GoodsCommentsActivity.class, withId(GoodsCommentsActivity.class, goodsId));
    }

    /** The on-screen row of the comment at this index (rows carry item_praise). */
    static View row(GoodsCommentsActivity comments, int index) {
        ListView list = comments.layoutListview.getRefreshableView();
        int seen = 0;
        // Counts only children with a like button, so the header and other rows are skipped; null
        // when fewer comment rows are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.item_praise) != null && seen++ == index) return child;
        }
        return null;
    }

    @Test
    public void listsLikesRepliesAndDeletesOwnComment() {
        // User 2 wrote comment 1, so the delete option is offered.
        loginAs("token-user2");
        GoodsCommentsActivity comments = openComments(1);
        waitFor(() -> row(comments, 0) != null);
        View row = row(comments, 0);
        assertEquals("大厨老王", text(row, R.id.item_tv_name));
        assertEquals("很新鲜，炒蛋特别香", text(row, R.id.item_tv_content));
        assertEquals("西红柿", text(row, R.id.item_tv_type));
        assertEquals("商家回复：感谢支持！", text(row, R.id.item_tv_reply));
        assertEquals("0人赞", text(row, R.id.item_tv_praise_count));

        tap(row.findViewById(R.id.item_praise));
        // The row is looked up again because the list redraws after the like.
        waitFor(() -> "1人赞".equals(text(row(comments, 0), R.id.item_tv_praise_count)));
        assertTrue(mBackend.getState().list("agrees").stream()
                .anyMatch(a -> s(a, "kind").equals("goods") && l(a, "targetId") == 1 && l(a, "userId") == 2));

        tap(row(comments, 0).findViewById(R.id.item_comment));
        Intent reply = nextStarted(comments);
        assertEquals(GoodsCommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        // The thread is opened with the comment's sid, 1.
        assertEquals(1L, reply.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        View more = row(comments, 0).findViewById(R.id.item_img_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        tap(more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(withText(sheet.getWindow().getDecorView(), "删除"));
        // Done once the backend has dropped comment 1 and the list has no comment rows left.
        waitFor(() -> mBackend.getState().find("goodsComments", 1) == null && row(comments, 0) == null);
    }

    @Test
    public void othersCommentsOfferNoDelete() {
        loginAs("token-user1");
        GoodsCommentsActivity comments = openComments(1);
        waitFor(() -> row(comments, 0) != null);
        // User 1 did not write comment 1, so its more button is hidden.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.item_img_more).getVisibility());
    }
}
