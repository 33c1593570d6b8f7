package com.ag.controls.navigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每项为图标加名称，点击后切换为选中图标并回调该项的位置。
 */
public class AGNavigationView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFFF5722;

    private final List<NavigationInfo> mItems = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mNames = new ArrayList<>();
    private int mSelectedIndex = -1;
    private boolean mReClickEvent;
    private OnSelectedTabListener mOnSelectedTabListener;

    public AGNavigationView(Context context) {
        super(context);
        init();
    }

    public AGNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * 按列表顺序生成导航项，初始时没有选中项
     */
    public void initData(List<NavigationInfo> items) {
        removeAllViews();
        mItems.clear();
        mIcons.clear();
        mNames.clear();
        mSelectedIndex = -1;
        if (items == null) {
            return;
        }
        int iconSize = ScreenUtils.dip2px(getContext(), 24);
        int padding = ScreenUtils.dip2px(getContext(), 5);
        for (int i = 0; i < items.size(); i++) {
            NavigationInfo info = items.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(info.getNormalIconRes());
            item.addView(icon, new LayoutParams(iconSize, iconSize));

            TextView name = new TextView(getContext());
            name.setText(info.getName());
            name.setTextSize(11);
            name.setTextColor(COLOR_NORMAL);
            name.setGravity(Gravity.CENTER);
            item.addView(name, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final int position = i;
            item.setOnClickListener(v -> onItemClick(position));
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            mItems.add(info);
            mIcons.add(icon);
            mNames.add(name);
        }
    }

    /**
     * 再次点击已选中的项时是否也回调
     */
    public void setReClickEvent(boolean reClickEvent) {
        mReClickEvent = reClickEvent;
    }

    public void setOnSelectedTabListener(OnSelectedTabListener listener) {
        mOnSelectedTabListener = listener;
    }

    /**
     * 所有项恢复为未选中
     */
    public void resetNavigationItems() {
        for (int i = 0; i < mItems.size(); i++) {
            mIcons.get(i).setImageResource(mItems.get(i).getNormalIconRes());
            mNames.get(i).setTextColor(COLOR_NORMAL);
        }
        mSelectedIndex = -1;
    }

    /**
     * 把第 position 项显示为选中，不回调
     */
    public void selectedNavigationItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        resetNavigationItems();
        mIcons.get(position).setImageResource(mItems.get(position).getSelectedIconRes());
        mNames.get(position).setTextColor(COLOR_SELECTED);
        mSelectedIndex = position;
    }

    private void onItemClick(int position) {
        if (position == mSelectedIndex && !mReClickEvent) {
            return;
        }
        selectedNavigationItem(position);
        if (mOnSelectedTabListener != null) {
            mOnSelectedTabListener.onSelected(position);
        }
    }

    public interface OnSelectedTabListener {
        void onSelected(int position);
    }
}
