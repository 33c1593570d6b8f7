/*
 * Posts notifications under one id through a single NotificationCompat builder that every notify_*
 * method shares. Most methods first set the common fields with setCompatBuilder, then add their
 * own style, icon or actions, and post through sent(). Because the builder is never reset, a
 * style, large icon or action set by one call stays on the builder for later calls.
 * notify_progress also downloads a file through OkHttpUtils and reports the result to a
 * DownLoadListener, which must be set before the download starts. Each whole-percent change in the
 * download rewrites the same notification. The multi-line variant on API 16 and later uses a fresh
 * platform Notification.Builder instead.
 */
package com.ag.common.update.download;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ag.common.http.OkHttpUtils;
import com.ag.common.http.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

@SuppressLint("NewApi")
public class NotifyUtil {
    int requestCode = (int) SystemClock.uptimeMillis();
    @SuppressLint("InlinedApi")
    private static final int FLAG = Notification.FLAG_INSISTENT;
    /**
     * Last whole percentage that was posted; downloadApk resets it to 0 so each download starts
     * counting again.
     */
    private int oldProgress = 0;
    private Notification.Builder nBuilder;
    private Context mContext;
    private NotificationManager nm;
    /**
     * Every post uses this id, so each call replaces whatever this instance showed before rather
     * than adding a new entry.
     */
    private int NOTIFICATION_ID;
    private Notification notification;
    /**
     * Shared and mutated by every compat-based notify method; addAction and setStyle calls pile up
     * across calls on the same instance.
     */
    private NotificationCompat.Builder cBuilder;
    /**
     * Called from the download callbacks in downloadApk, so it has to be set through
     * setOnDownLoadListener before notify_progress runs.
     */
    DownLoadListener listener;

    //参数传入notification的id 和context
    public NotifyUtil(Context context, int notificationID) {
        NOTIFICATION_ID = notificationID;
        //获取通知管理器对象
        this.mContext = context;
        this.nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        this.cBuilder = new NotificationCompat.Builder(mContext);

    }

    // 设置notification兼容包的Builder
    private void setCompatBuilder(PendingIntent pendingIntent, int smallIcon, String ticker,
                                  String title, String content, boolean isSound, boolean isVibrate, boolean isLight) {

        cBuilder.setContentIntent(pendingIntent);//点击后意图
        cBuilder.setSmallIcon(smallIcon);//小图标
        cBuilder.setTicker(ticker);//设置第一次出现在状态栏上的详细文本
        cBuilder.setContentTitle(title);//标题
        cBuilder.setContentText(content);//内容
        cBuilder.setWhen(System.currentTimeMillis());//这个时间可以设置
        cBuilder.setAutoCancel(false);//点击后不自动删除
        cBuilder.setOngoing(true);//能否被手动删除<ture:不能被删除  false:可以被删除>
        cBuilder.setPriority(Notification.PRIORITY_MAX);//设置重要级别
        // Each flag adds one default: isSound and isLight give DEFAULT_SOUND|DEFAULT_LIGHTS, and
        // all false gives 0, meaning no default sound, vibration or light.
        int defaultFlag = 0;
        if (isSound) defaultFlag |= Notification.DEFAULT_SOUND;
        if (isVibrate) defaultFlag |= Notification.DEFAULT_VIBRATE;
        if (isLight) defaultFlag |= Notification.DEFAULT_LIGHTS;

        cBuilder.setDefaults(defaultFlag);//设置什么默认参数
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    // 设置4.1及以上版本builder的方法
    private void setBuilder(PendingIntent pendingIntent, int smallIcon, String ticker, boolean isSound, boolean isVibrate, boolean isLight) {
        //初始化一个Builder，Builder是建造者的意思
        nBuilder = new Notification.Builder(mContext);
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(smallIcon);
        nBuilder.setTicker(ticker);
        nBuilder.setWhen(System.currentTimeMillis());
        nBuilder.setPriority(Notification.PRIORITY_MAX);//设置重要级别

        int defaultFlag = 0;
        if (isSound)
            defaultFlag |= Notification.DEFAULT_SOUND;
        if (isVibrate)
            defaultFlag |= Notification.DEFAULT_VIBRATE;
        if (isLight)
            defaultFlag |= Notification.DEFAULT_LIGHTS;

        nBuilder.setDefaults(defaultFlag);//设置什么默认参数

    }

    /**
     * 常规通知
     * 特点:一行显示不完显示... 内容还可以
     *
     * @param pIntent
     * @param smallIcon
     * @param title
     * @param ticker
     * @param content
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_normal_singline(PendingIntent pIntent, int smallIcon,
                                       String ticker, String title, String content, boolean isSound,
                                       boolean isVibrate, boolean isLight) {

        // Posts whatever state cBuilder holds after the common fields are applied, including any
        // style left by an earlier call.
        setCompatBuilder(pIntent, smallIcon, ticker, title, content, isSound,
                isVibrate, isLight);
        sent();

    }


    /**
     * 邮箱
     *
     * @param pIntent
     * @param smallIcon
     * @param largeIcon
     * @param messages
     * @param ticker
     * @param title
     * @param content
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_mailbox(PendingIntent pIntent, int smallIcon, int largeIcon, ArrayList<String> messages, String ticker, String title,
                               String content, boolean isSound, boolean isVibrate, boolean isLight) {
        setCompatBuilder(pIntent, smallIcon, ticker, title, content, isSound, isVibrate, isLight);

        Bitmap largeBitamp = BitmapFactory.decodeResource(mContext.getResources(), largeIcon);
        cBuilder.setLargeIcon(largeBitamp);
        // Overrides the autoCancel(false) set by setCompatBuilder, so tapping this notification
        // dismisses it.
        cBuilder.setAutoCancel(true);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();// 收件箱样式
        // 必须在设置InboxStyle之前，将消息全部设置
        for (String message : messages) {
            inboxStyle.addLine(message);
        }
        // With three messages and title Mail, the summary reads [3条]Mail.
        inboxStyle.setSummaryText("[" + messages.size() + "条]" + title);
        cBuilder.setStyle(inboxStyle);
        sent();
    }

    /**
     * 自订义(图形化) RemoteViews
     * <p>
     * 原技术： 桌面的小工具，widget;
     *
     * @param remoteViews
     * @param pIntent
     * @param smallIcon
     * @param ticker
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_customview(RemoteViews remoteViews, PendingIntent pIntent, int smallIcon, String ticker,
                                  boolean isSound, boolean isVibrate, boolean isLight) {
        setCompatBuilder(pIntent, smallIcon, ticker, null, null, isSound,
                isVibrate, isLight);
        // Built here instead of through sent() because contentView can only be replaced on the
        // built Notification; title and text are null since the custom view supplies the layout.
        notification = cBuilder.build();
        // 这里必须要设置，否则没有效果
        notification.contentView = remoteViews;		//可以修改每部分里面的值
        nm.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 显示较多文字的Notification
     * 特点：依赖android4.1版本；默认显示折叠的，显示四行(两行)；最多显示7行(6行);
     *
     * @param pIntent
     * @param smallIcon
     * @param ticker
     * @param title
     * @param content
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_normail_moreline(PendingIntent pIntent, int smallIcon,
                                        String ticker, String title, String content, boolean isSound,
                                        boolean isVibrate, boolean isLight) {
        //		api 16    android4.1版本
        if (Build.VERSION.SDK_INT < 16) {
            // Below API 16 this falls back to a single-line compat notification and also shows a
            // toast.
            notify_normal_singline(pIntent, smallIcon, ticker, title, content,
                    isSound, isVibrate, isLight);
            Toast.makeText(mContext,
                    "您的手机低于Android 4.1.2，不支持多行通知显示！！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            setBuilder(pIntent, smallIcon, ticker, isSound, isVibrate, isLight);
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(content);

            // Replaces the PRIORITY_MAX that setBuilder set.
            nBuilder.setPriority(Notification.PRIORITY_HIGH);

            // BigTextStyle wraps nBuilder so the expanded view shows the full content; the result
            // is posted directly, not through the compat builder.
            notification = new Notification.BigTextStyle(nBuilder).bigText(content).build();
            nm.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Android 系统给我们提供了一款通知来显示进度条
     * 两种方式：一种方式是显示具体的进度值(下载软件)，另一种方式是显示一个圆形的进度条
     *
     * @param pIntent
     * @param smallIcon
     * @param ticker
     * @param title
     * @param content
     * @param isSound
     * @param isVibrate
     * @param isLight
     * @param url_addr
     * @param destParentPath
     * @param name
     */
    public void notify_progress(PendingIntent pIntent, int smallIcon, String ticker,
                                String title, String content, boolean isSound, boolean isVibrate,
                                boolean isLight, String url_addr, String destParentPath, String name) {
        // Configures the builder before downloading so each progress post reuses the icon, title
        // and intent. Nothing shows yet: progress starts at 0, equal to oldProgress, so the first
        // post comes at 1%.
        setCompatBuilder(pIntent, smallIcon, ticker, title, content, isSound, isVibrate, isLight);
        downloadApk(url_addr, destParentPath, name);
    }

    /**
     * 下载APK
     *
     * @param url_addr
     * @param absolutePath
     * @param name
     */
    private void downloadApk(String url_addr, String absolutePath, String name) {
        oldProgress = 0;
        OkHttpUtils//
                .get()//
                .url(url_addr)//
                .build()//
                .execute(new FileCallBack(absolutePath, name) {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        // progress is scaled by 100 and rounded, so 0.374 becomes 37 and 0.375
                        // becomes 38.
                        final int newProgress = Math.round(progress * 100);
                        // Posts only when the whole percentage changes: chunks at 0.371 and 0.374
                        // both round to 37, giving one post instead of two.
                        if (oldProgress != newProgress) {
                            cBuilder.setContentText("正在下载中" + newProgress + "%").setProgress(100, newProgress, false);
                            sent();
                        }
                        oldProgress = newProgress;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The error number passed on is the exception's hashCode, and the message
                        // may be null.
                        listener.onFailure(e, e.hashCode(), e.getMessage());
                    }

                    @Override
                    public void onResponse(File file) {
                        // Shows completion at 100% before handing the file to the listener, which
                        // in the download service then starts the install.
                        cBuilder.setContentText("下载完成").setProgress(100, 100, false);
                        sent();
                        listener.OnSuccess(file);
                    }
                });
    }

    /**
     * 显示大图片的Notification
     */
    public void notify_bigPic(PendingIntent pIntent,
                              int smallIcon, String ticker, String title,
                              String content, int picIcon, boolean isSound,
                              boolean isVibrate, boolean isLight) {
        // Content is passed as null here and set again below, after the big-picture style is
        // prepared.
        setCompatBuilder(pIntent, smallIcon, ticker, title, null, isSound,
                isVibrate, isLight);
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;//默认
        // A sample size of 2 halves each dimension, so a 1000x800 resource decodes to 500x400, a
        // quarter of the pixels.
        options.inSampleSize = 2;//压缩值
        Bitmap bigPicture = BitmapFactory.decodeResource(
                mContext.getResources(), picIcon, options);// 加载需要显示的大图
        bigPicStyle.bigPicture(bigPicture);// 给大图添加样式
        bigPicStyle.bigLargeIcon(bigPicture);// 也是大图
        cBuilder.setContentText(content);// 一定要设置内容，否则不显示。
        cBuilder.setStyle(bigPicStyle);// 给builder设置样式，必须设置，不设置显示不出来。

        sent();
    }


    /**
     * 添加Button
     * <p>
     * 低于SDK 5.0版本的，只显示图标
     * 5.0之上的，显示图标和文字
     * 这里还是V4包下的compat
     *
     * @param smallIcon
     * @param icon1    图标
     * @param title1   文本
     * @param pIntent1 Intent
     * @param icon2    图标
     * @param title2   文本
     * @param pIntent2 Intent，同时作为点击通知的意图
     * @param ticker
     * @param title
     * @param content
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_button(int smallIcon, int icon1,
                              String title1,
                              PendingIntent pIntent1,
                              int icon2,
                              String title2,
                              PendingIntent pIntent2,
                              String ticker,
                              String title,
                              String content,
                              boolean isSound, boolean isVibrate,
                              boolean isLight) {
        requestCode = (int) SystemClock.uptimeMillis();
        // pIntent2 is both the tap action for the whole notification and the second button's
        // intent.
        setCompatBuilder(pIntent2, smallIcon, ticker, title, content, isSound, isVibrate, isLight);

        cBuilder.addAction(icon1, title1, pIntent1);
        cBuilder.addAction(icon2, title2, pIntent2);
        sent();

    }


    /**
     * 悬挂式Notification(Heads-up Notification)
     * @param pIntent
     * @param smallIcon
     * @param largeIcon
     * @param ticker
     * @param title
     * @param content
     * @param b_icon
     * @param b_title
     * @param b_pIntent
     * @param c_icon
     * @param c_title
     * @param c_pIntent
     * @param isSound
     * @param isVibrate
     * @param isLight
     */
    public void notify_HeadUp(PendingIntent pIntent, final int smallIcon,
                              int largeIcon, String ticker, String title,
                              String content, int b_icon, String b_title,PendingIntent b_pIntent,
                              int c_icon, String c_title,PendingIntent c_pIntent,
                              boolean isSound, boolean isVibrate,
                              boolean isLight) {
        setCompatBuilder(pIntent, smallIcon, ticker, title, content, isSound, isVibrate, isLight);
        cBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), largeIcon));
        // Buttons are added only on API 21 and later. Older versions get a toast, but the
        // notification is still posted without buttons.
        if (Build.VERSION.SDK_INT >= 21) {
            cBuilder.addAction(b_icon, b_title, b_pIntent);
            cBuilder.addAction(c_icon, c_title, c_pIntent);
        } else {
            Toast.makeText(mContext, "版本低于Andriod5.0，无法体验HeadUp样式通知", Toast.LENGTH_SHORT).show();
        }
        sent();
    }


    /**
     * 发送
     */
    private void sent() {

        // Builds from the builder's current accumulated state and posts it under the shared id,
        // replacing the previous one.
        notification = cBuilder.build();
        nm.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 清空通知
     */
    public void clear() {
        // cancelAll removes every notification this app has posted, not just the one under
        // NOTIFICATION_ID.
        nm.cancelAll();

    }

    public void setOnDownLoadListener(DownLoadListener listener) {
        this.listener = listener;
    }

    /**
     * OnSuccess receives the downloaded file; onFailure receives the exception, a number derived
     * from it and its message.
     */
    public interface DownLoadListener {
        void OnSuccess(File file);

        void onFailure(Throwable e, int errorNo, String strMsg);
    }
}
