/*
 * Opens question 1's detail as user 2, and tapping 回答 yields an intent carrying a SaveAnswerReq
 * for that question. It then drives QuestionAnswerActivity. Whitespace-only text is refused with a
 * toast and nothing is stored. Real text is saved as answer 2 for user 2, and the detail list
 * grows to two rows.
 */
package com.ag.delicious.ui.question;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.question.SaveAnswerReq;

import org.junit.Test;

import static backend.Json.l;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 48: answering from a question's detail; an empty answer is refused. */
public class QuestionAnswerActivityTest extends AppTest {

    @Test
    public void emptyAnswerIsRefusedThenAnswerIsSavedAndDetailReloads() {
        loginAs("token-user2");
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, withId(QuestionDetailActivity.class, 1));
        ListView answers = detail.findViewById(R.id.layout_listView);
        waitFor(() -> answers.getChildCount() == 1);
        tap(withText(detail.findViewById(R.id.layout_title_view), "回答"));
        Intent toAnswer = nextStarted(detail);
        SaveAnswerReq req = toAnswer.getBundleExtra("Key_Bundle").getParcelable("Key_Object");
        assertEquals(1L, req.getQuestionId());

        QuestionAnswerActivity page = open(QuestionAnswerActivity.class, toAnswer);
        EditText box = page.findViewById(R.id.layout_et_content);
        // Three spaces must count as empty, so the check has to trim the text rather than test its
        // length.
        box.setText("   ");
        tap(page.findViewById(R.id.layout_tv_next));
        assertEquals("请填写你的回答", lastToast());
        assertFalse(page.isFinishing());
        // The answer count stays at the seeded 1, showing no answer was saved.
        assertEquals(1, mBackend.getState().list("answers").size());

        box.setText("用冰糖炒糖色更香");
        tap(page.findViewById(R.id.layout_tv_next));
        waitFor(page::isFinishing);
        assertEquals("用冰糖炒糖色更香", s(mBackend.getState().find("answers", 2), "text"));
        assertEquals(2L, l(mBackend.getState().find("answers", 2), "userId"));
        waitFor(() -> answers.getChildCount() == 2);
    }
}
