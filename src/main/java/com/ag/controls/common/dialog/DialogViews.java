package com.ag.controls.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

/**
 * 对话框共用的视图构建方法
 */
final class DialogViews {

    static final int COLOR_TEXT = 0xFF333333;
    static final int COLOR_LINE = 0xFFE5E5E5;

    private DialogViews() {
    }

    /**
     * 去掉系统标题和背景，内容区宽度为屏幕的 80%
     */
    static void setupWindow(Dialog dialog, View content) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = Math.round(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 白色圆角的竖向容器
     */
    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtils.dip2px(context, 8));
        panel.setBackgroundDrawable(bg);
        return panel;
    }

    static TextView title(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(17);
        tv.setTextColor(COLOR_TEXT);
        tv.setGravity(Gravity.CENTER);
        int p = ScreenUtils.dip2px(context, 16);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    static View line(Context context, boolean vertical) {
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        int size = Math.max(1, ScreenUtils.dip2px(context, 0.5f));
        line.setLayoutParams(vertical ? new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return line;
    }

    static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(COLOR_TEXT);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils.dip2px(context, 48), 1));
        return tv;
    }
}
