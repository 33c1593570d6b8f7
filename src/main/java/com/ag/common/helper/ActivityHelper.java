/*
 * Keeps a process-wide ordered list of Activities, with the most recently added at the end, so
 * code can find the top one or finish Activities by instance, by class, or all at once. Every
 * instance method is synchronized on the singleton, so list changes and scans do not interleave.
 * Entries leave the list only through finishActivity, finishAllActivity or clearStack.
 */
package com.ag.common.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class ActivityHelper {
    private static ActivityHelper mInstance;

    private final List<Activity> mActivityStack = new ArrayList<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        if (mInstance == null) {
            synchronized (ActivityHelper.class) {
                if (mInstance == null) {
                    mInstance = new ActivityHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 入栈
     */
    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so an Activity added twice keeps its first position.
        if (activity != null && !mActivityStack.contains(activity))
            mActivityStack.add(activity);
    }

    /**
     * 栈顶（最近加入）的 Activity，栈空时返回 null
     */
    public synchronized Activity getLastActivity() {
        if (mActivityStack.isEmpty())
            return null;
        return mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 结束栈顶的 Activity
     */
    public synchronized void finishActivity() {
        finishActivity(getLastActivity());
    }

    /**
     * 结束指定的 Activity 并出栈
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null)
            return;
        // The Activity is removed from the list even when it is already finishing, and finish is
        // not called a second time.
        mActivityStack.remove(activity);
        if (!activity.isFinishing())
            activity.finish();
    }

    /**
     * 结束一个指定类的 Activity（最近加入的那个）
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Scanning from the end means the most recently added instance is finished; classes are
        // compared exactly, so a subclass instance does not match.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 结束全部 Activity
     */
    public synchronized void finishAllActivity() {
        // The loop works on a copy and the list is cleared first, so finishing each Activity never
        // touches the list being iterated.
        List<Activity> activities = new ArrayList<>(mActivityStack);
        mActivityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    /**
     * 栈中是否有该类未结束的 Activity
     */
    public synchronized boolean getExistRunningActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            // Entries that are already finishing but still listed are not counted as running.
            if (activity.getClass().equals(cls) && !activity.isFinishing())
                return true;
        }
        return false;
    }

    /**
     * 清空栈（不结束 Activity）
     */
    public synchronized void clearStack() {
        mActivityStack.clear();
    }
}
