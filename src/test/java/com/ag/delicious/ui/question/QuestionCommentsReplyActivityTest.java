/*
 * Logged in as user 2, opens question 1's detail and taps the comment button on its one answer.
 * The intent that button starts carries answer id 1 into the comments page. The page starts empty.
 * Sending a comment stores one reply, clears the box, lists the reply with the commenter's name,
 * and turns the detail's comment count to 1.
 */
package com.ag.delicious.ui.question;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;

import org.junit.Test;

import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 49: the comments on an answer, listed and added. */
public class QuestionCommentsReplyActivityTest extends AppTest {

    @Test
    public void commentOnAnAnswerIsAddedListedAndCountedInDetail() {
        loginAs("token-user2");
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, withId(QuestionDetailActivity.class, 1));
        ListView answers = detail.findViewById(R.id.layout_listView);
        waitFor(() -> answers.getChildCount() == 1);
        tap(answers.getChildAt(0).findViewById(R.id.item_comment));
        Intent toComments = nextStarted(detail);
        assertEquals(1L, toComments.getBundleExtra("Key_Bundle").getLong("Key_Params"));

        QuestionCommentsReplyActivity page = open(QuestionCommentsReplyActivity.class, toComments);
        waitFor(() -> page.findViewById(R.id.layout_null_data_view_root).getVisibility() == View.VISIBLE);
        EditText box = page.findViewById(R.id.layout_et_content);
        box.setText("学到了");
        tap(page.findViewById(R.id.layout_tv_send));
        // Both conditions are waited on together: the reply is in state and the input box has been
        // cleared after the send.
        waitFor(() -> mBackend.getState().list("replies").size() == 1 && box.getText().length() == 0);
        assertEquals("学到了", s(mBackend.getState().list("replies").get(0), "content"));
        waitFor(() -> withText(page.findViewById(R.id.layout_listView), "学到了") != null);
        // 大厨老王 is the name expected for user 2's reply.
        assertNotNull(withText(page.findViewById(R.id.layout_listView), "大厨老王"));
        waitFor(() -> "1".equals(((TextView) answers.getChildAt(0).findViewById(R.id.item_tv_comment_count)).getText().toString()));
    }
}
