/*
 * Installs a process-wide uncaught-exception handler that builds a text crash report, passes the
 * report and then the throwable to a callback, and finally hands the crash to whichever handler
 * was installed before it. init must run before crashes can be caught, and it stores the context
 * that the report later uses for package info. The singleton is created lazily with double-checked
 * locking.
 */
package com.ag.common.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：生成崩溃信息并回调，之后交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler mInstance;

    private Context mContext;
    private ICrashResult mCrashResult;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (mInstance == null) {
            synchronized (CrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new CrashHandler();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, ICrashResult crashResult) {
        // The application context is kept when there is one, so the long-lived singleton does not
        // hold on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mCrashResult = crashResult;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Re-registration is skipped when init runs twice, so the handler never saves itself as
        // the previous handler and then calls itself forever.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (mCrashResult != null) {
            // Any failure inside the callback is swallowed so that the previous handler still
            // runs.
            try {
                mCrashResult.onCrashResult(getCrashInfo(thread, throwable));
                mCrashResult.onCrashResult(throwable);
            } catch (Throwable ignored) {
            }
        }
        // Chaining to the previous handler lets the platform's normal crash handling still take
        // place.
        if (mDefaultHandler != null)
            mDefaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * The report is key=value lines for time, app version name and code, device model, brand, SDK
     * level and thread name, followed by the full stack trace.
     */
    private String getCrashInfo(Thread thread, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())).append('\n');
        try {
            // If the package lookup fails, the two version lines are left out of the report.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("brand=").append(Build.BRAND).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("thread=").append(thread.getName()).append('\n');
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer.toString());
        return sb.toString();
    }
}
