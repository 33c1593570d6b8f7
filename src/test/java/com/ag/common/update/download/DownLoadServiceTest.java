/*
 * Drives DownLoadService against the test backend twice. First it uses a url with no file behind
 * it, which must start no activity and leave no file in the cache folder. Then it uses a url that
 * serves an image, which must be saved, end in a finished notification and trigger an install
 * request. runStartedService replays the recorded start intent because Robolectric only records
 * started services.
 */
package com.ag.common.update.download;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ag.common.http.OkHttpUtils;
import com.ag.delicious.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 63: the update download saves the file into the cache folder, shows progress and asks to install it. */
public class DownLoadServiceTest extends AppTest {

    /** Runs the service the caller asked for, as the system would. */
    private static void runStartedService(Application app) {
        // Takes the intent startDownloadService recorded and creates the service with it, calling
        // startCommand with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownLoadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void downloadShowsProgressAndStartsInstallWhileAFailedOneInstallsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownLoadService.startDownloadService(app, mBackend.getBaseUrl() + "upload/missing.apk");
        runStartedService(app);
        // The failed run ends first, and installs nothing.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // The download runs on OkHttp's dispatcher, so having no running or queued calls is how
        // the test knows the failed download is over.
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(StorageUtils.getCacheDirectory(app), "missing.apk").exists());
        DownLoadService.startDownloadService(app, mBackend.getBaseUrl() + "img/update.png");
        runStartedService(app);

        // The install request is started from the background download, so the test polls until one
        // is recorded.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // The saved name is the url's last path segment: img/update.png becomes update.png in the
        // cache folder.
        File file = new File(StorageUtils.getCacheDirectory(app), "update.png");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(file), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] saved = Files.readAllBytes(file.toPath());
        // Compares only the first four saved bytes with the expected header, so the test does not
        // depend on the file's full content.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(saved, 4));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getNotification(7);
        assertEquals("下载完成", shadowOf(done).getContentText().toString());
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        // Removes the file so later tests start without it; assertTrue also fails if the file is
        // already gone.
        assertTrue(file.delete());
    }
}
