/*
 * Downloads an APK from a URL passed in by startDownloadService and shows its progress in one
 * ongoing notification. When the file arrives, it opens the system package installer on it.
 * onHandleIntent reads the URL and works out the file name and cache directory. It passes these to
 * a NotifyUtil, whose listener starts installation on success or clears notifications on failure.
 */
package com.ag.common.update.download;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class DownLoadService extends IntentService {
    private static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    private int requestCode = (int) SystemClock.uptimeMillis();
    private String download_url;
    private NotifyUtil currentNotify;

    public DownLoadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        download_url = intent.getStringExtra(DOWNLOAD_URL);
        // A missing or empty URL stops the service before any notification or download is set up.
        if (TextUtils.isEmpty(download_url)) {
            stopSelf();
            return;
        }
        File destDir = StorageUtils.getCacheDirectory(this);
        // The name is everything after the last slash: a URL ending in /files/update.apk gives
        // update.apk, and a URL with no slash gives index -1+1=0, so the whole string.
        String fileName = download_url.substring(download_url.lastIndexOf("/") + 1, download_url.length());
        PendingIntent pIntent = PendingIntent.getActivity(this, requestCode, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Id 7 is used for every progress update, so the download stays as a single notification
        // that is replaced in place.
        NotifyUtil utils = new NotifyUtil(this, 7);
        utils.setOnDownLoadListener(new NotifyUtil.DownLoadListener() {
            @Override
            public void OnSuccess(File file) {
                stopSelf();
                installAPk(file);
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg) {
                // The ongoing progress notification cannot be swiped away, so it goes with the run.
                stopSelf();
                utils.clear();
            }
        });
        int smallIcon = getApplicationInfo().icon;
        String title = getString(getApplicationInfo().labelRes);
        utils.notify_progress(pIntent, smallIcon, title, title, "", false, false, false,
                download_url, destDir.getAbsolutePath(), fileName);
        currentNotify = utils;
    }

    /**
     * Loosens the file's permissions, then asks the system to open it as an APK. A failed or
     * interrupted chmod is ignored and the install intent is still sent.
     */
    private void installAPk(File apkfile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // make the downloaded file readable by the package installer
            String[] command = {"chmod", "644", apkfile.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            Process process = builder.start();
            // Waiting for chmod to exit means the permission change is done before the installer
            // is asked to read the file.
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException ignored) {
        }
        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        // A Service is not an Activity context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void startDownloadService(Context context, String url) {
        Intent startIntent = new Intent(context, DownLoadService.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.putExtra(DOWNLOAD_URL, url);
        context.startService(startIntent);
    }
}
