// Stand-in for AutoLayout (com.zhy.autolayout, not served by any registry): scales sizes given in
// design px to the screen. The design is fixed at 750 x 1334 px (no manifest meta-data is read):
// a design size s becomes s * screenWidth / 750 across and s * screenHeight / 1334 down.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 屏幕适配工具
 */
public class AutoUtils {
    /** Design width in px. */
    private static final int DESIGN_WIDTH = 750;
    /** Design height in px. */
    private static final int DESIGN_HEIGHT = 1334;

    /** Views already scaled by auto(), so a second call leaves them alone. */
    private static final Set<View> sAutoViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Scales the view's own size, margins and padding, all read as design px, to the screen.
     * Children are left as they are. Done once per view.
     */
    public static void auto(View view) {
        if (view == null || sAutoViews.contains(view)) {
            return;
        }
        sAutoViews.add(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = getPercentWidthSize(params.width);
            }
            if (params.height > 0) {
                params.height = getPercentHeightSize(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = getPercentWidthSize(margins.leftMargin);
                margins.rightMargin = getPercentWidthSize(margins.rightMargin);
                margins.topMargin = getPercentHeightSize(margins.topMargin);
                margins.bottomMargin = getPercentHeightSize(margins.bottomMargin);
            }
            view.setLayoutParams(params);
        }

        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
    }

    /**
     * 按宽度缩放设计尺寸
     */
    public static int getPercentWidthSize(int val) {
        return (int) (val * 1.0f * getScreenWidth() / DESIGN_WIDTH);
    }

    /**
     * 按高度缩放设计尺寸
     */
    public static int getPercentHeightSize(int val) {
        return (int) (val * 1.0f * getScreenHeight() / DESIGN_HEIGHT);
    }

    /**
     * 设计稿 1px 对应的屏幕像素，至少 1
     */
    public static int getPercentWidth1px() {
        return Math.max(1, getPercentWidthSize(1));
    }

    private static int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private static int getScreenHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
