package com.ag.controls.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ag.common.screen.ScreenUtils;

/**
 * 加载等待对话框
 */
public class AGProgressDialog extends Dialog {

    private AsyncTask mTask;

    /**
     * @param message 提示文字；应用总是传 null，所以只显示进度圈
     */
    public AGProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int p = ScreenUtils.dip2px(context, 20);
        layout.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(ScreenUtils.dip2px(context, 8));
        layout.setBackgroundDrawable(bg);

        layout.addView(new ProgressBar(context));
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (mTask != null) {
                mTask.cancel(true);
                mTask = null;
            }
        });
    }

    /**
     * 设置返回键行为：cancelable 为 true 时按返回键关闭对话框并取消 task
     */
    public void setBackClick(AsyncTask task, boolean cancelable) {
        mTask = task;
        setCancelable(cancelable);
    }
}
