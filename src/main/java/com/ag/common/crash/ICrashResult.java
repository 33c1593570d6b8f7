/*
 * Callback pair that CrashHandler calls on a crash, with the text report first and then the
 * throwable.
 */
package com.ag.common.crash;

/**
 * 崩溃回调：崩溃信息文字与异常本身
 */
public interface ICrashResult {
    void onCrashResult(String crashInfo);

    void onCrashResult(Throwable throwable);
}
