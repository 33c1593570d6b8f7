/*
 * Checks that a chat message put into MQMessageManager posts UnReadMessageEvent on the default
 * EventBus while the app's process counts as foreground. Once ActivityManager lists the process as
 * cached, the same kind of message must post nothing. The test subscribes itself and counts the
 * events it receives in mEvents.
 */
package com.ag.delicious.utils.receiver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ag.delicious.AppTest;
import com.ag.delicious.model.event.UnReadMessageEvent;
import com.meiqia.core.MQMessageManager;
import com.meiqia.core.bean.MQMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 64: a chat message arriving in the foreground posts UnReadMessageEvent; in the background nothing. */
public class MessageReceiverTest extends AppTest {

    /**
     * Only changes in this count matter: it is compared before and after each message.
     */
    private int mEvents;

    @Subscribe
    public void onEvent(UnReadMessageEvent event) {
        mEvents++;
    }

    @Test
    public void newChatMessagePostsUnreadEventOnlyInForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // Settling before registering keeps anything posted during startup out of mEvents.
        settle();
        EventBus.getDefault().register(this);

        MQMessageManager.getInstance(app).putMessage(new MQMessage("m1", "您好，有什么可以帮您？"));
        settle();
        // The check is more than zero, not exactly one, so several posts for one message still
        // pass.
        assertTrue(mEvents > 0);

        // The shadow ActivityManager is given a single process for this package, marked
        // IMPORTANCE_CACHED. Any foreground check that reads the running processes then sees the
        // app in the background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        // before holds the foreground count, so any new event after the second message fails the
        // check.
        int before = mEvents;
        MQMessageManager.getInstance(app).putMessage(new MQMessage("m2", "订单已发货"));
        settle();
        assertEquals(before, mEvents);
        // Unregistering is skipped if an assertion above fails, because it is not in a finally
        // block.
        EventBus.getDefault().unregister(this);
    }
}
