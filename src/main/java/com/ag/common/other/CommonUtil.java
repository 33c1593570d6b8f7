package com.ag.common.other;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 释放内存
     */
    public static void clearMemory() {
        System.runFinalization();
        System.gc();
    }
}
