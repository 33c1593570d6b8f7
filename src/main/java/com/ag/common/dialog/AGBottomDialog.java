/*
 * Builds a bottom-anchored action sheet in code, with a rounded white panel holding an optional
 * title and coloured option rows, and a separate rounded cancel button below it. builder must be
 * called first, because it creates the views and the Dialog that every setter and show use.
 * addSheetItem only queues options, and show turns them into rows, rebuilding the list on every
 * call. Tapping a row dismisses the dialog and reports the row's 1-based position to the single
 * shared listener.
 */
package com.ag.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的操作菜单：标题、若干彩色选项和取消按钮；选项序号从 1 开始
 */
public class AGBottomDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private LinearLayout mLayoutItems;
    private TextView mTvCancel;
    /**
     * Options are kept in insertion order, and the item at index i is reported as i + 1.
     */
    private List<SheetItem> mSheetItems = new ArrayList<>();
    private OnSheetItemClickListener mOnSheetItemClickListener;

    public AGBottomDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 创建对话框与视图
     */
    public AGBottomDialog builder() {
        // The root pads every side by 8dp, so the panel and the cancel button sit inside the
        // screen edges.
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(8);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout group = new LinearLayout(mContext);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(roundBackground());
        root.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTitle.setPadding(dp(12), dp(14), dp(12), dp(14));
        // The title starts hidden and becomes visible only when setTitle receives non-empty text.
        mTvTitle.setVisibility(View.GONE);
        group.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mLayoutItems = new LinearLayout(mContext);
        mLayoutItems.setOrientation(LinearLayout.VERTICAL);
        group.addView(mLayoutItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setText("取消");
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvCancel.setTypeface(Typeface.DEFAULT_BOLD);
        mTvCancel.setBackground(roundBackground());
        // Cancel only dismisses the dialog, and the option listener is not called.
        mTvCancel.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(8);
        root.addView(mTvCancel, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners and root padding show in
            // place of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            // Full width with wrap-content height, together with bottom gravity, makes the sheet
            // span the screen at its bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public AGBottomDialog setTitle(String title) {
        mTvTitle.setText(title);
        // A null or empty title hides the title view, which also removes the divider above the
        // first option.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AGBottomDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AGBottomDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AGBottomDialog setCancelText(String text) {
        mTvCancel.setText(text);
        return this;
    }

    public AGBottomDialog addSheetItem(String name, SheetItemColor color) {
        mSheetItems.add(new SheetItem(name, color));
        return this;
    }

    /**
     * 所有选项共用的点击回调，which 从 1 开始
     */
    public AGBottomDialog setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        mOnSheetItemClickListener = listener;
        return this;
    }

    public void show() {
        // Clearing first keeps repeated show calls from duplicating rows.
        mLayoutItems.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // The position is copied into a final local so each row's lambda captures its own
            // number, and the first option reports 1.
            final int which = i + 1;
            SheetItem item = mSheetItems.get(i);
            // A 1px divider goes between rows, and also above the first row when the title is
            // visible; with no title and items A, B, C the children are A, line, B, line, C.
            if (i > 0 || mTvTitle.getVisibility() == View.VISIBLE) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#E0E0E0"));
                mLayoutItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(mContext);
            textView.setText(item.name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTextColor(Color.parseColor(item.color.getName()));
            textView.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mOnSheetItemClickListener != null)
                    mOnSheetItemClickListener.onClick(which);
            });
            mLayoutItems.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        mDialog.show();
    }

    /**
     * A new drawable is returned on each call, so the panel and the cancel button never share one
     * instance.
     */
    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    /**
     * Converts density-independent pixels to pixels for this dialog's context.
     */
    private int dp(float value) {
        return ScreenUtils.dip2px(mContext, value);
    }

    /**
     * 选项点击回调
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * 选项文字颜色
     */
    public enum SheetItemColor {
        /**
         * Each colour holds a hex string that Color.parseColor turns into the row's text colour.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color) {
            this.name = name;
            this.color = color;
        }
    }
}
