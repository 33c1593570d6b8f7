package com.ag.controls.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

/**
 * 单行文字输入对话框，点击确定回调输入内容
 */
public class EditDialog extends Dialog {

    private final TextView mTvTitle;
    private final EditText mEtContent;

    public EditDialog(Context context, IEditDialogListener listener) {
        super(context);
        LinearLayout panel = DialogViews.panel(context);
        mTvTitle = DialogViews.title(context);
        panel.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEtContent = new EditText(context);
        mEtContent.setSingleLine(true);
        mEtContent.setTextSize(15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = ScreenUtils.dip2px(context, 16);
        lp.setMargins(m, 0, m, m);
        panel.addView(mEtContent, lp);

        panel.addView(DialogViews.line(context, false));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = DialogViews.button(context, "取消");
        TextView tvOk = DialogViews.button(context, "确定");
        buttons.addView(tvCancel);
        buttons.addView(DialogViews.line(context, true));
        buttons.addView(tvOk);
        panel.addView(buttons);

        tvCancel.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onResult(mEtContent.getText().toString().trim());
            }
        });
        DialogViews.setupWindow(this, panel);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * 输入框提示文字
     */
    public void setHintContext(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * 最多可输入的字数
     */
    public void setMaxLeng(int maxLength) {
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public interface IEditDialogListener {
        void onResult(String msg);
    }
}
