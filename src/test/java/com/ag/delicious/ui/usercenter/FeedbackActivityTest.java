/*
 * As user 1, opens feedback from MainActivity's menu and submits through the title bar's 提交 text.
 * An empty box only shows a toast: the page stays open and no feedback is stored. Typed text is
 * sent and stored once with user id 1, and then the page finishes.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.index.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 19: feedback from the side menu. */
public class FeedbackActivityTest extends AppTest {

    /** The title bar's right text ("提交"). */
    private static View submitView(FeedbackActivity page) {
        ViewGroup title = page.findViewById(R.id.layout_title_view);
        // The submit text is found without an id: the title bar's direct children are scanned for
        // a TextView with that text.
        for (int i = 0; i < title.getChildCount(); i++) {
            View v = title.getChildAt(i);
            if (v instanceof TextView && "提交".equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no submit text");
    }

    @Test
    public void menuFeedbackSendsTheTextAndEmptyTextIsRefused() {
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.layout_feedback));
        Intent intent = nextStarted(main);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity page = open(FeedbackActivity.class, intent);

        tap(submitView(page));
        assertEquals("请输入内容", lastToast());
        settle();
        assertFalse(page.isFinishing());
        // The feedback list in state stays empty, so nothing was saved for the empty submit.
        assertTrue(mBackend.getState().list("feedback").isEmpty());

        ((EditText) page.findViewById(R.id.layout_et_content)).setText("希望多一些烘焙菜谱");
        tap(submitView(page));
        waitFor(page::isFinishing);
        List<JsonObject> feedback = mBackend.getState().list("feedback");
        assertEquals(1, feedback.size());
        assertEquals("希望多一些烘焙菜谱", feedback.get(0).get("content").getAsString());
        assertEquals(1L, feedback.get(0).get("userId").getAsLong());
    }
}
