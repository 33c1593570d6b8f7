package com.ag.controls.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

import java.util.List;

/**
 * 单选列表对话框：每行显示名称和选中标记，点击一行回调该项并关闭。
 */
public class ChoiceItemDialog extends Dialog {

    private final long mCheckedSid;
    private final TextView mTvTitle;
    private final LinearLayout mLayoutItems;
    private int mCheckedRes;
    private int mUnCheckedRes;
    private IChoiceItemListener mListener;

    /**
     * @param checkedSid 预先选中项的 sid
     */
    public ChoiceItemDialog(Context context, long checkedSid) {
        super(context);
        mCheckedSid = checkedSid;
        LinearLayout panel = DialogViews.panel(context);
        mTvTitle = DialogViews.title(context);
        panel.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        mLayoutItems = new LinearLayout(context);
        mLayoutItems.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mLayoutItems);
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DialogViews.setupWindow(this, panel);
    }

    public void setDialogListener(IChoiceItemListener listener) {
        mListener = listener;
    }

    /**
     * 选中与未选中时行右侧的图片
     */
    public void setItemImg(int checkedRes, int unCheckedRes) {
        mCheckedRes = checkedRes;
        mUnCheckedRes = unCheckedRes;
    }

    public void setTitleView(String title) {
        mTvTitle.setText(title);
    }

    public void addData(List<ChoiceItem> items) {
        if (items == null) {
            return;
        }
        Context context = getContext();
        int p = ScreenUtils.dip2px(context, 16);
        for (ChoiceItem item : items) {
            mLayoutItems.addView(DialogViews.line(context, false));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(p, p, p, p);
            row.setClickable(true);

            TextView tvName = new TextView(context);
            tvName.setText(item.name);
            tvName.setTextSize(16);
            tvName.setTextColor(DialogViews.COLOR_TEXT);
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            int imgRes = item.sid == mCheckedSid ? mCheckedRes : mUnCheckedRes;
            if (imgRes != 0) {
                ImageView imgCheck = new ImageView(context);
                imgCheck.setImageResource(imgRes);
                row.addView(imgCheck, new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 20)));
            }

            row.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onChoice(item);
                }
            });
            mLayoutItems.addView(row);
        }
    }

    /**
     * 列表项
     */
    public static class ChoiceItem {
        public long sid;
        public String name;

        public ChoiceItem(long sid, String name) {
            this.sid = sid;
            this.name = name;
        }
    }

    public interface IChoiceItemListener {
        void onChoice(ChoiceItem item);
    }
}
