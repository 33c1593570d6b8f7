/*
 * Checks that the app has installed the CrashHandler singleton as the default uncaught-exception
 * handler. It also checks that an exception thrown on a worker thread leaves both opened
 * activities finishing.
 */
package com.ag.common.crash;

import android.content.Intent;

import com.ag.delicious.AppTest;
import com.ag.delicious.ui.index.search.SearchCooksActivity;
import com.ag.delicious.ui.usercenter.FeedbackActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** CrashHandler, installed by MyApplication: an uncaught exception finishes every tracked activity. */
public class CrashHandlerTest extends AppTest {

    @Test
    public void uncaughtExceptionFinishesEveryTrackedActivity() throws Exception {
        // The app must already have installed the handler before the test body runs.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        SearchCooksActivity search = open(SearchCooksActivity.class, new Intent());
        assertFalse(feedback.isFinishing() || search.isFinishing());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        // join returns only after the worker has died, which is after the handler ran, so the
        // finishing checks see its effect.
        worker.join();

        assertTrue(feedback.isFinishing());
        assertTrue(search.isFinishing());
    }
}
