/*
 * Covers a recipe's message list and what a user can do on it: like a message, delete their own,
 * write a new one and reply. openMessages reaches the list from recipe 1's detail page, as a user
 * would, and waits for its single seeded message. Rows are built by calling the adapter's getView
 * directly, so each check gets a freshly bound row rather than whatever the list has laid out.
 * Each action goes to the backend, and the assertions then wait for the list to reload and check
 * the backend's tables.
 */
package com.ag.delicious.ui.cookbook;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.AppTest;
import com.ag.delicious.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 23, 24 and 25: a recipe's messages, liking, deleting, writing one, and replies. */
public class CookBookMessagesActivityTest extends AppTest {

    /**
     * The list may wrap its adapter in a HeaderViewListAdapter; unwrapping it gives the count and
     * positions of messages only, with no header rows.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static int count(PullToRefreshListView list) {
        return rows(list.getRefreshableView()).getCount();
    }

    /** Row n as the list draws it, with its click listeners bound. */
    private static View row(PullToRefreshListView list, int n) {
        ListView lv = list.getRefreshableView();
        // A null convertView makes the adapter inflate a new row on each call, so a row fetched
        // earlier never shows later data. That is why the waits fetch row 0 again.
        return rows(lv).getView(n, null, lv);
    }

    private static void confirmDelete() {
        // Deleting asks for confirmation in a dialog, and its button is found by label in the
        // latest dialog.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
    }

    /** Opens recipe 1's messages from its detail page, as a user reaches them. */
    private CookBookMessagesActivity openMessages() {
        CookBookDetailActivity detail = open(CookBookDetailActivity.class,
                withId(CookBookDetailActivity.class, 1));
        TextView count = detail.findViewById(R.id.layout_tv_message_count);
        waitFor(() -> count.getText().length() > 0);
        tap(count);
        Intent intent = nextStarted(detail);
        assertEquals(CookBookMessagesActivity.class.getName(), intent.getComponent().getClassName());
        CookBookMessagesActivity messages = open(CookBookMessagesActivity.class, intent);
        waitFor(() -> count(messages.layoutListview) == 1);
        return messages;
    }

    @Test
    public void listsLikesAndDeletesOwnMessage() {
        loginAs("token-user2");
        CookBookMessagesActivity messages = openMessages();
        // user2 wrote the seeded message, so the more button that leads to deleting must be
        // visible to them.
        View first = row(messages.layoutListview, 0);
        assertEquals("照着做成功了，家人都说好吃", text(first, R.id.item_tv_content));
        assertEquals("大厨老王", text(first, R.id.item_tv_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_img_more).getVisibility());

        // The row was fetched before any click, but its bound listeners still act on message 1.
        // The like is stored as an agree whose targetId is the message id.
        tap(first.findViewById(R.id.item_praise));
        waitFor(() -> "1".equals(text(row(messages.layoutListview, 0), R.id.item_tv_praise_count)));
        assertEquals(1, mBackend.getState().where("agrees", "targetId", 1).size());

        tap(first.findViewById(R.id.item_img_more));
        // Confirming deletes the only seeded message, so the list must empty and the
        // recipeComments table with it.
        confirmDelete();
        waitFor(() -> count(messages.layoutListview) == 0);
        assertTrue(mBackend.getState().list("recipeComments").isEmpty());
    }

    @Test
    public void anotherUsersMessageOffersNoDelete() {
        loginAs("token-user1");
        CookBookMessagesActivity messages = openMessages();
        View first = row(messages.layoutListview, 0);
        // For user1 the seeded message belongs to someone else, so the more button must stay
        // hidden.
        assertEquals(View.GONE, first.findViewById(R.id.item_img_more).getVisibility());
    }

    @Test
    public void writesAMessageAndTheListReloads() {
        loginAs("token-user1");
        CookBookMessagesActivity messages = openMessages();
        // The write action is the title bar's third child, and it must start
        // CookBookAddMessageActivity.
        tap(((ViewGroup) messages.findViewById(R.id.layout_title_view)).getChildAt(2));
        Intent intent = nextStarted(messages);
        assertEquals(CookBookAddMessageActivity.class.getName(), intent.getComponent().getClassName());

        CookBookAddMessageActivity add = open(CookBookAddMessageActivity.class, intent);
        tap(add.findViewById(R.id.layout_tv_next));
        // Empty content only raises a toast and sends nothing, so the table still holds just the
        // seeded message.
        assertEquals("请填写留言", lastToast());
        assertEquals(1, mBackend.getState().list("recipeComments").size());

        ((EditText) add.findViewById(R.id.layout_et_content)).setText("  看着就好吃  ");
        // The content was set with surrounding spaces, and the new row below must show it trimmed.
        tap(add.findViewById(R.id.layout_tv_next));
        waitFor(add::isFinishing);
        assertEquals(2, mBackend.getState().where("recipeComments", "recipeId", 1).size());
        // Finishing the write screen must make the messages list reload, with the new message
        // first and written by the logged-in user.
        waitFor(() -> count(messages.layoutListview) == 2);
        assertEquals("看着就好吃", text(row(messages.layoutListview, 0), R.id.item_tv_content));
        assertEquals("小厨娘", text(row(messages.layoutListview, 0), R.id.item_tv_name));
    }

    @Test
    public void repliesToAMessage() {
        loginAs("token-user1");
        CookBookMessagesActivity messages = openMessages();
        tap(row(messages.layoutListview, 0).findViewById(R.id.item_comment));
        Intent intent = nextStarted(messages);
        assertEquals(CookBookCommentsReplyActivity.class.getName(), intent.getComponent().getClassName());
        // The reply screen must receive the message's id, 1, under "Key_Params".
        assertEquals(1L, intent.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        CookBookCommentsReplyActivity reply = open(CookBookCommentsReplyActivity.class, intent);
        PullToRefreshListView list = reply.findViewById(R.id.layout_listView);
        // The empty view shows that the message has no replies yet, so the count of 1 below comes
        // from the reply sent here.
        waitFor(() -> reply.findViewById(R.id.layout_null_data_view_root).getVisibility() == View.VISIBLE);
        ((EditText) reply.findViewById(R.id.layout_et_content)).setText("谢谢分享");
        tap(reply.findViewById(R.id.layout_tv_send));
        waitFor(() -> count(list) == 1);
        assertEquals("谢谢分享", text(row(list, 0), R.id.item_tv_content));
        assertEquals("小厨娘", text(row(list, 0), R.id.item_tv_name));
        assertEquals(1, mBackend.getState().list("replies").size());
        // The messages list reloads too and counts the reply.
        waitFor(() -> "1".equals(text(row(messages.layoutListview, 0), R.id.item_tv_comment_count)));
    }
}
