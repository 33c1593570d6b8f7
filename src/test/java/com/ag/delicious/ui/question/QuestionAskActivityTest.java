/*
 * Walks the three-step ask flow. QuestionAskActivity is opened twice, once for the title and once
 * for the description, and each step's 下一步 starts the next page. The flow ends at
 * ChoiceTagsActivity, which saves on 完成. next() fills a step's box and returns the intent it
 * started, which the test then opens itself. The first test checks that saving needs a label, that
 * the question is stored as id 3 with its labels, and that its detail opens. The second reopens an
 * own question and saves the edits in place.
 */
package com.ag.delicious.ui.question;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import static backend.Json.l;
import static backend.Json.longs;
import static backend.Json.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 46: asking a question in three steps (title, description, labels), and editing an own one. */
public class QuestionAskActivityTest extends AppTest {

    /** Types into the step's box and taps 下一步; returns the page the step opened. */
    private static Intent next(QuestionAskActivity step, String text) {
        ((EditText) step.findViewById(R.id.layout_et_content)).setText(text);
        tap(step.findViewById(R.id.layout_tv_next));
        return nextStarted(step);
    }

    @Test
    public void askedQuestionNeedsALabelThenSavesAndOpensItsDetail() {
        loginAs("token-user1");
        QuestionActivity home = open(QuestionActivity.class, new Intent());
        XRecyclerView hot = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_recyclerView);
        // 4 adapter items are the 2 seeded questions plus header and footer; after the save the
        // count must reach 5.
        waitFor(() -> hot.getAdapter().getItemCount() == 4);

        tap(home.findViewById(R.id.layout_add_question));
        QuestionAskActivity title = open(QuestionAskActivity.class, nextStarted(home));
        QuestionAskActivity description = open(QuestionAskActivity.class, next(title, "蛋糕为什么会塌？"));
        ChoiceTagsActivity tags = open(ChoiceTagsActivity.class, next(description, "出炉后就塌了"));
        ListView labels = tags.findViewById(R.id.layout_listView);
        // The 4 labels must be loaded before any row is clicked.
        waitFor(() -> labels.getAdapter().getCount() == 4);

        tap(withText(tags.findViewById(R.id.layout_title_view), "完成"));
        assertEquals("请选择标签", lastToast());
        // Still 2 questions: 完成 without a label saves nothing.
        assertEquals(2, mBackend.getState().list("questions").size());

        // These two picks show as two chips in the flow layout and are later stored as labelId [2,
        // 4].
        labels.performItemClick(null, 1, 0);
        labels.performItemClick(null, 3, 0);
        assertEquals(2, ((TagFlowLayout) tags.findViewById(R.id.layout_tagFlow)).getChildCount());
        tap(withText(tags.findViewById(R.id.layout_title_view), "完成"));
        waitFor(tags::isFinishing);

        JsonObject saved = mBackend.getState().find("questions", 3);
        assertEquals("蛋糕为什么会塌？", s(saved, "title"));
        assertEquals("出炉后就塌了", s(saved, "content"));
        assertEquals("[2, 4]", longs(saved, "labelId").toString());
        assertEquals(1L, l(saved, "userId"));
        Intent detail = nextStarted(tags);
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));
        // Saving finishes both earlier ask steps, not only the label page.
        assertTrue(title.isFinishing() && description.isFinishing());
        waitFor(() -> hot.getAdapter().getItemCount() == 5);
    }

    @Test
    public void ownQuestionIsEditedFromItsDetailTheSameWay() {
        loginAs("token-user1");
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, withId(QuestionDetailActivity.class, 2));
        waitFor(() -> detail.findViewById(R.id.layout_tv_edit).isShown());
        tap(detail.findViewById(R.id.layout_tv_edit));
        QuestionAskActivity title = open(QuestionAskActivity.class, nextStarted(detail));
        assertEquals("烤箱第一次用要注意什么？", ((EditText) title.findViewById(R.id.layout_et_content)).getText().toString());
        QuestionAskActivity description = open(QuestionAskActivity.class, next(title, "烤箱怎么去异味？"));
        ChoiceTagsActivity tags = open(ChoiceTagsActivity.class, next(description, "新烤箱有味道"));
        // Editing preloads the question's two existing labels, so 完成 succeeds without picking any.
        assertEquals(2, ((TagFlowLayout) tags.findViewById(R.id.layout_tagFlow)).getChildCount());
        tap(withText(tags.findViewById(R.id.layout_title_view), "完成"));
        waitFor(tags::isFinishing);

        JsonObject saved = mBackend.getState().find("questions", 2);
        assertEquals("烤箱怎么去异味？", s(saved, "title"));
        assertEquals("[2, 3]", longs(saved, "labelId").toString());
        // Still 2 questions: the edit changed question 2 in place rather than adding one.
        assertEquals(2, mBackend.getState().list("questions").size());
        TextView name = detail.findViewById(R.id.layout_tv_name);
        // The detail page that is still open reloads and shows the new title.
        waitFor(() -> "烤箱怎么去异味？".equals(name.getText().toString()));
    }
}
