package com.ag.common.ui;

import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 视图工具
 */
public class AGViewUtil {

    /**
     * 阻止 ScrollView 因子控件（如内嵌列表）获得焦点而自动滚到底部
     */
    public static void disableAutoScrollToBottom(ScrollView scrollView) {
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
    }
}
