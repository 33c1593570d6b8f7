/*
 * Checks the message centre end to end: opening it marks every message of user 1 read in the
 * backend, each of its four tab fragments loads its own list, and tapping a system message opens
 * WebViewActivity on that message's page. One extra type-3 message from user 2 is seeded, so the
 * last tab shows a row besides the backend's defaults.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.widget.ListView;

import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.ui.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 53: the message centre marks messages read; four tabs list the user's messages; a message opens its page. */
public class MessageActivityTest extends UserCenterTest {

    @Test
    public void marksMessagesReadListsEachTabAndOpensTheMessagePage() {
        mBackend.getState().add("messages", Json.obj("userId", 1, "type", 3, "fromUserId", 2, "content", "这道菜真不错",
                "url", "img/reply.png", "read", false, "createTime", "2026-03-09 10:00"));
        loginAs("token-user1");
        MessageActivity center = open(MessageActivity.class, menu(MessageActivity.class));
        List<JsonObject> messages = mBackend.getState().where("messages", "userId", 1);
        // Marking as read happens through a request made on opening, so the test polls until no
        // message of user 1 is left unread.
        waitFor(() -> messages.stream().allMatch(m -> m.get("read").getAsBoolean()));

        List<MessageListFragment> tabs = fragments(center, MessageListFragment.class);
        assertEquals(4, tabs.size());
        assertEquals(4, center.layoutTabPager.mTabs.getTabCount());
        assertEquals("物流消息", center.layoutTabPager.mTabs.getTabAt(1).getText().toString());
        ListView system = list(tabs.get(0));
        waitFor(() -> withText(system, "欢迎来到美食社区") != null);
        assertEquals(1, rows(system));
        assertNotNull(withText(system, "系统消息"));

        // Indexed by tab: null means that tab must end up empty, and any other value is text that
        // one of the tab's rows must show.
        String[] expected = {null, null, "本周烘焙活动开始啦", "这道菜真不错"};
        for (int tab = 1; tab < 4; tab++) {
            center.layoutTabPager.mPager.setCurrentItem(tab);
            ListView page = list(tabs.get(tab));
            if (expected[tab] == null) {
                // For an empty tab, settling first stops the zero-row wait from passing before the
                // tab's load has even run.
                settle();
                waitFor(() -> rows(page) == 0);
            } else {
                // Copied into a local because the lambda may capture only effectively final
                // values, and expected[tab] reads the changing loop variable.
                String content = expected[tab];
                waitFor(() -> withText(page, content) != null);
            }
        }
        // The seeded message's row also shows its sender's name, looked up from fromUserId 2.
        assertNotNull(withText(list(tabs.get(3)), "大厨老王"));

        clickRow(system, 0);
        Intent web = nextStarted(center);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewParams params = web.getBundleExtra("Key_Bundle").getParcelable("Key_Object");
        // The message's relative url is joined to the backend base URL, so the page opened is the
        // base followed by "img/welcome.png".
        assertEquals(mBackend.getBaseUrl() + "img/welcome.png", params.url);
    }
}
