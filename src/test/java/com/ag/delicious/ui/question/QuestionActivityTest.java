/*
 * Checks the Q&A home page. Its hot and newest tabs are each a fragment with its own
 * XRecyclerView, paging through 20 questions and then the remaining 5. The advert opens a web page
 * and a row opens that question's detail. The second test starts from a question's detail and taps
 * a label, then checks that the list it opens is filtered to that label, with the top area hidden.
 * Extra questions are added to mBackend's state before the page opens, so the first load already
 * sees them.
 */
package com.ag.delicious.ui.question;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.WebViewActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import java.util.Arrays;

import static backend.Json.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 45: the Q&A home with its banner, hot and newest tabs, paging, and the label filter. */
public class QuestionActivityTest extends AppTest {

    private static XRecyclerView list(QuestionActivity page, int tab) {
        // Picks the fragment by its index in the manager's list. Index 0 means hot and index 1
        // newest only while the fragments are added in tab order.
        Fragment f = page.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.layout_recyclerView);
    }

    /** The question titles a list shows, in order (header and footer left out). */
    private static String titles(XRecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_tv_title);
            // Rows without a title view, such as the header and footer, are skipped. Only laid-out
            // children are read, so rows off screen are missing from the string.
            if (title != null) out.append(title.getText()).append('|');
        }
        return out.toString();
    }

    private static int rows(XRecyclerView list) {
        // Subtracts 2 for the XRecyclerView's header and footer, leaving question rows only. For
        // example, 22 adapter items mean 20 questions.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void bannerAndHotAndNewestTabsPageThroughQuestions() {
        // 23 extra questions (3 to 25) plus the 2 already in state make 25. The first page
        // therefore holds 20, and scrolling loads the last 5.
        for (int n = 3; n <= 25; n++) {
            mBackend.getState().add("questions", obj("userId", 2L, "title", "问题" + n, "content", "内容",
                    "labelId", Arrays.asList(4L), "createTime", "2026-03-07 10:00"));
        }
        QuestionActivity page = open(QuestionActivity.class, new Intent());
        ImageView advert = page.findViewById(R.id.layout_img_advert);
        XRecyclerView hot = list(page, 0);
        waitFor(() -> rows(hot) == 20);
        assertEquals(View.VISIBLE, advert.getVisibility());
        assertTrue(titles(hot).startsWith("红烧肉怎么做才不腻？|"));
        // Scrolling far past the end makes the list load its next page.
        hot.scrollBy(0, 100000);
        waitFor(() -> rows(hot) == 25);

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        XRecyclerView newest = list(page, 1);
        waitFor(() -> rows(newest) == 20);
        // Newest order puts the question added last first.
        assertTrue(titles(newest).startsWith("问题25|问题24|"));
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(0).select();

        tap(advert);
        Intent web = nextStarted(page);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        hot.scrollToPosition(0);
        waitFor(() -> hot.findViewHolderForAdapterPosition(1) != null);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(page);
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Adapter position 1 is the first question, because position 0 is the header; here that is
        // question 1.
        assertEquals(1L, detail.getBundleExtra("Key_Bundle").getLong("Key_Params"));
    }

    @Test
    public void labelInDetailOpensListFilteredByIt() {
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, withId(QuestionDetailActivity.class, 2));
        TagFlowLayout tags = detail.findViewById(R.id.layout_tagFlow);
        waitFor(() -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        Intent filtered = nextStarted(detail);
        assertEquals(QuestionActivity.class.getName(), filtered.getComponent().getClassName());

        QuestionActivity page = open(QuestionActivity.class, filtered);
        assertEquals(View.GONE, page.findViewById(R.id.layout_question_top).getVisibility());
        assertNotNull(withText(page.findViewById(R.id.layout_title_view), "厨具"));
        XRecyclerView hot = list(page, 0);
        waitFor(() -> rows(hot) == 1);
        assertEquals("烤箱第一次用要注意什么？|", titles(hot));
    }
}
