package com.ag.common.screen;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 网格单元高度：(屏宽 - usedWidth) / columns，再按宽高比 wRatio:hRatio 换算
     *
     * @param usedWidth 已占用的横向宽度（内边距 + 间距），px
     */
    public static int getItemHeight(Context context, int usedWidth, int columns, float wRatio, float hRatio) {
        float itemWidth = (getScreenWidth(context) - usedWidth) * 1f / columns;
        return (int) (itemWidth * hRatio / wRatio);
    }
}
