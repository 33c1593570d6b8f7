/*
 * As user 1 on question 1, checks the question's title, content, answer count and label, then acts
 * on its one answer. Praising the answer stores an agree and shows a count of 1. The more menu's
 * 删除 removes the answer from both the list and state. Share records are cleared first, so the
 * closing share through the first grid platform is the only record.
 */
package com.ag.delicious.ui.question;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.share.customer.AGShare;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 47: a question with its labels and answers; liking and deleting an own answer; sharing. */
public class QuestionDetailActivityTest extends AppTest {

    @Test
    public void showsQuestionAndAnswersWhichAreLikedDeletedAndShared() {
        AGShare.getSharedRecords().clear();
        loginAs("token-user1");
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, withId(QuestionDetailActivity.class, 1));
        ListView answers = detail.findViewById(R.id.layout_listView);
        waitFor(() -> answers.getChildCount() == 1);
        assertEquals("红烧肉怎么做才不腻？", ((TextView) detail.findViewById(R.id.layout_tv_name)).getText().toString());
        assertEquals("每次做都觉得油太多", ((TextView) detail.findViewById(R.id.layout_tv_question_content)).getText().toString());
        assertEquals("1个回答", ((TextView) detail.findViewById(R.id.layout_tv_ask_count)).getText().toString());
        assertNotNull(withText(detail.findViewById(R.id.layout_tagFlow), "家常菜"));
        View row = answers.getChildAt(0);
        assertEquals("先焯水再煸出油，最后撇掉浮油", ((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        // The more button is visible for this answer; it leads to the sheet holding 删除.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_img_more).getVisibility());

        tap(row.findViewById(R.id.item_praise));
        // The row is looked up again, since the list may rebuild its children on refresh.
        waitFor(() -> "1".equals(((TextView) answers.getChildAt(0).findViewById(R.id.item_tv_praise_count)).getText().toString()));
        assertEquals(1, mBackend.getState().list("agrees").size());

        tap(answers.getChildAt(0).findViewById(R.id.item_img_more));
        // The delete option is found by its text inside the latest dialog's window.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(withText(sheet.getWindow().getDecorView(), "删除"));
        waitFor(() -> answers.getAdapter().getCount() == 0);
        assertTrue(mBackend.getState().list("answers").isEmpty());

        tap(detail.findViewById(R.id.layout_img_share));
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.layout_gridView);
        // Position 0 of the share grid is expected to be the Wechat platform.
        platforms.performItemClick(null, 0, 0);
        assertEquals(1, AGShare.getSharedRecords().size());
        AGShare.SharedRecord shared = AGShare.getSharedRecords().get(0);
        assertEquals("红烧肉怎么做才不腻？", shared.getTitle());
        assertEquals("Wechat", shared.getPlatform());
        // The shared URL must start with the test backend's base URL.
        assertTrue(shared.getUrl().startsWith(mBackend.getBaseUrl()));
    }
}
