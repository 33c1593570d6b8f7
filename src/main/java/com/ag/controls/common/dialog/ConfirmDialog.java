package com.ag.controls.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

/**
 * 确认对话框：标题、提示内容、取消与确定按钮。各 set 方法在 show() 前后调用都有效。
 */
public class ConfirmDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvMsg;
    private final TextView mTvOk;
    private final TextView mTvCancel;

    public ConfirmDialog(Context context, IConfirmDialog iConfirmDialog) {
        super(context);
        LinearLayout panel = DialogViews.panel(context);

        mTvTitle = DialogViews.title(context);
        panel.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvMsg = new TextView(context);
        mTvMsg.setTextSize(15);
        mTvMsg.setTextColor(0xFF666666);
        mTvMsg.setGravity(Gravity.CENTER);
        int p = ScreenUtils.dip2px(context, 16);
        mTvMsg.setPadding(p, 0, p, p);
        mTvMsg.setVisibility(View.GONE);
        panel.addView(mTvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        panel.addView(DialogViews.line(context, false));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvCancel = DialogViews.button(context, "取消");
        mTvOk = DialogViews.button(context, "确定");
        buttons.addView(mTvCancel);
        buttons.addView(DialogViews.line(context, true));
        buttons.addView(mTvOk);
        panel.addView(buttons);

        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (iConfirmDialog != null) {
                iConfirmDialog.onCancelClick();
            }
        });
        mTvOk.setOnClickListener(v -> {
            dismiss();
            if (iConfirmDialog != null) {
                iConfirmDialog.onOKClick();
            }
        });
        DialogViews.setupWindow(this, panel);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * 提示内容，为空时隐藏
     */
    public void setMsg(String msg) {
        mTvMsg.setText(msg);
        mTvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public void setOKText(String text) {
        mTvOk.setText(text);
    }

    public void setCancelText(String text) {
        mTvCancel.setText(text);
    }

    /**
     * 两个按钮的文字颜色
     */
    public void setButtonTextColor(int color) {
        mTvOk.setTextColor(color);
        mTvCancel.setTextColor(color);
    }

    public interface IConfirmDialog {
        void onOKClick();

        void onCancelClick();
    }
}
