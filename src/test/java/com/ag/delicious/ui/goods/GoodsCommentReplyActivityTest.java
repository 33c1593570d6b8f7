/*
 * Checks the reply thread of a goods comment: opened from the comment list, it starts empty, and
 * sending a reply stores it for that comment, clears the input and shows the reply. Because the
 * comment list stays open, the test also sees it reload and pick up a comment added in the
 * meantime.
 */
package com.ag.delicious.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static backend.Json.l;
import static backend.Json.obj;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;

/** Job 35: the reply thread of a goods comment; a new reply also reloads the comment list. */
public class GoodsCommentReplyActivityTest extends AppTest {

    @Test
    public void sendingAReplyShowsItAndReloadsTheComments() {
        loginAs("token-user1");
        GoodsCommentsActivity comments = GoodsCommentsActivityTest.openComments(1);
        waitFor(() -> GoodsCommentsActivityTest.row(comments, 0) != null);
        tap(GoodsCommentsActivityTest.row(comments, 0).findViewById(R.id.item_comment));
        // Opens the thread of comment 1, the first row of goods 1's comments.
        GoodsCommentReplyActivity thread = open(GoodsCommentReplyActivity.class, nextStarted(comments));
        ListView list = ((PullToRefreshListView) thread.findViewById(R.id.layout_listView)).getRefreshableView();
        View empty = thread.findViewById(R.id.layout_null_data_view);
        // The empty view shows because comment 1 has no replies yet.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Another comment arrives meanwhile; the reply's event makes the comment list reload it.
        mBackend.getState().add("goodsComments", obj("goodsId", 1, "userId", 3, "star", 4, "content", "还不错",
                "createTime", "2026-03-05 09:00"));
        EditText input = thread.findViewById(R.id.layout_et_content);
        input.setText("请问是哪里产的？");
        tap(thread.findViewById(R.id.layout_tv_send));
        // Both lists reload 500 ms after the answer arrives.
        waitFor(() -> list.getAdapter().getCount() > 1 && GoodsCommentsActivityTest.row(comments, 1) != null);

        // The reply is stored under kind "goods" with the comment's sid as target and the sender
        // as user.
        JsonObject reply = mBackend.getState().list("replies").get(0);
        assertEquals("goods", s(reply, "kind"));
        assertEquals(1L, l(reply, "targetId"));
        assertEquals(1L, l(reply, "userId"));
        assertEquals("", input.getText().toString());
        // Position 1 is the first reply, position 0 being the list's header.
        TextView content = list.getAdapter().getView(1, null, list).findViewById(R.id.item_tv_content);
        assertEquals("请问是哪里产的？", content.getText().toString());
    }
}
