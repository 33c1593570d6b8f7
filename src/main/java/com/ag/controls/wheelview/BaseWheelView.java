/*
 * Implements a three-row wheel picker on a ScrollView. setItems pads the list with one blank row
 * at each end, buildItemViews turns every entry into an equal-height TextView, and onMeasure fixes
 * the control at three rows. While dragging, onScrollChanged recolors the row nearest the centre.
 * After a touch ends, a polling Runnable waits for scrolling to stop, and then settle snaps to the
 * nearest row, stores mSelectedIndex and notifies the listener. Layout, scrolling, coloring and
 * the line drawable all share mSelectedIndex and mItemHeight, so selection scrolls only land
 * correctly once rows have been measured.
 */
package com.ag.controls.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择控件：显示 3 行，中间一行为选中项，上下两条线标出选中区域。
 * getItems() 返回的列表首尾各带一个空白占位项，所以列表下标比 setSeletion 的下标大 1。
 */
public class BaseWheelView extends ScrollView {

    /**
     * 选中项上下各显示的行数
     */
    private static final int OFFSET = 1;

    /**
     * A vertical column with one TextView per entry of mItems, in the same order, so child i
     * always shows list entry i.
     */
    private LinearLayout mContainer;
    /**
     * 含首尾空白占位项的列表
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * Appended for display to non-empty rows only; it never enters mItems.
     */
    private String mSuffix = "";
    /**
     * 选中项在 mItems 中的下标（含占位偏移）
     */
    private int mSelectedIndex = OFFSET;
    /**
     * The common row height in pixels, which stays 0 until buildItemViews measures the rows. Every
     * snapped scroll offset is a multiple of it, and measuring, snapping and line drawing are all
     * skipped while it is 0.
     */
    private int mItemHeight = 0;

    /**
     * These are ARGB ints: mTextColor colors unselected rows, mSelectTextColor colors the selected
     * row, and mLineColor colors the two divider lines.
     */
    private int mTextColor = 0xFFBBBBBB;
    private int mSelectTextColor = 0xFF0288CE;
    private int mLineColor = 0xFFBBBBBB;
    private float mLineHeight = 1;
    /**
     * The text size is a bare number, which TextView.setTextSize treats as sp. mPadding is applied
     * in pixels on all four sides of each row, so it also drives the row height.
     */
    private int mTextSize = 20;
    private int mPadding = 15;
    private int mGravity = Gravity.CENTER;
    /**
     * When false, touch handling and interception are refused, so the wheel cannot be scrolled by
     * hand.
     */
    private boolean mEnabled = true;

    private OnWheelViewListener mOnWheelViewListener;

    /**
     * After a touch ends, this polls the scroll position every 50 ms. While a fling keeps changing
     * scrollY the task reposts itself, and once two reads match it settles.
     */
    private final Runnable mScrollerTask = new Runnable() {
        private int mLastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (mLastY != y) {
                mLastY = y;
                postDelayed(this, 50);
                return;
            }
            // Resetting mLastY makes the next touch-up start a fresh polling round instead of
            // settling on its first read.
            mLastY = -1;
            settle();
        }
    };

    public BaseWheelView(Context context) {
        super(context);
        init(context);
    }

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Hides the scrollbar and over-scroll glow, then adds the single column that ScrollView
     * allows. The line drawable is set as background, which stays fixed in view coordinates while
     * the content scrolls.
     */
    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundDrawable(new LineDrawable());
    }

    /**
     * 设置文字颜色、选中颜色、分隔线颜色与高度、文字大小（sp）、每行上下间距（px）
     */
    public void setCustomerAttr(int textColor, int selectTextColor, int lineColor, float lineHeight, int textSize, int padding) {
        // All rows are rebuilt, because the text size and padding change the measured row height,
        // and with it the control height and every scroll offset.
        mTextColor = textColor;
        mSelectTextColor = selectTextColor;
        mLineColor = lineColor;
        mLineHeight = lineHeight;
        mTextSize = textSize;
        mPadding = padding;
        buildItemViews();
    }

    /**
     * 设置每行文字的对齐方式
     */
    public void setTextGravity(int gravity) {
        mGravity = gravity;
        // Only existing rows are updated here; rows built later pick up mGravity in
        // buildItemViews.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    public void setItems(List<String> items) {
        setItems(items, "");
    }

    /**
     * 设置数据，suffix 只用于显示（如“年”），回调与 getSeletedItem 返回的仍是原始数据
     */
    public void setItems(List<String> items, String suffix) {
        // A null suffix becomes empty, so display concatenation never appends the text null.
        mSuffix = suffix == null ? "" : suffix;
        // A fresh list is built and the caller's list is never modified. The blanks are added
        // before and after the real items.
        mItems = new ArrayList<>();
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        if (items != null) {
            mItems.addAll(items);
        }
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        // Keeps the old selection where it still fits. With index 5 and 3 new items (size 5), max
        // is 3, the last real item. With no items max is 0, so the index rises to 1, which is the
        // trailing blank.
        mSelectedIndex = clampIndex(mSelectedIndex);
        buildItemViews();
    }

    /**
     * 返回含首尾空白占位项的数据列表
     */
    public List<String> getItems() {
        // This is the internal padded list itself, so the real item at position p is found at
        // index p + 1.
        return mItems;
    }

    public void clearItems() {
        // mItemHeight is left as it was, so the control keeps its last three-row height.
        mItems = new ArrayList<>();
        mSelectedIndex = OFFSET;
        mContainer.removeAllViews();
    }

    /**
     * 选中第 index 项（不含占位项的下标），超出范围时取最近的一项
     */
    public void setSeletion(int index) {
        // Adding OFFSET moves into padded indices. setSeletion(0) selects list index 1, the first
        // real item, and setSeletion(-3) clamps to that same item.
        mSelectedIndex = clampIndex(index + OFFSET);
        refreshItemColors();
        scrollToSelected();
    }

    /**
     * 选中数值等于 value 的一项
     */
    public void setWheelViewItem(int value) {
        // Only real items are scanned, each parsed with commas removed, and the first match is
        // selected; nothing changes if none matches. Unparsable entries read as -1, so a value of
        // -1 matches the first of them.
        for (int i = OFFSET; i < mItems.size() - OFFSET; i++) {
            if (safeInt(mItems.get(i)) == value) {
                setSeletion(i - OFFSET);
                return;
            }
        }
    }

    public String getSeletedItem() {
        // This guards the state after clearItems, where mSelectedIndex is 1 but the list is empty.
        if (mSelectedIndex < 0 || mSelectedIndex >= mItems.size()) {
            return "";
        }
        return mItems.get(mSelectedIndex);
    }

    public void setSelectTextColor(int color) {
        mSelectTextColor = color;
        refreshItemColors();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        refreshItemColors();
    }

    /**
     * 禁止滚动，所有文字显示为 colorUnSelect
     */
    public void disableWheelView(int colorUnSelect) {
        // Both colors are overwritten. enableWheelView later restores only the selected color, so
        // unselected rows keep colorUnSelect.
        mEnabled = false;
        mSelectTextColor = colorUnSelect;
        mTextColor = colorUnSelect;
        refreshItemColors();
    }

    /**
     * 允许滚动，选中项文字显示为 colorSelect
     */
    public void enableWheelView(int colorSelect) {
        mEnabled = true;
        mSelectTextColor = colorSelect;
        refreshItemColors();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        mOnWheelViewListener = onWheelViewListener;
    }

    private void buildItemViews() {
        // One TextView is built per padded entry. Blank padding rows get no suffix, so they stay
        // empty.
        mContainer.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setSingleLine(true);
            tv.setTextSize(mTextSize);
            tv.setGravity(mGravity | Gravity.CENTER_VERTICAL);
            tv.setPadding(mPadding, mPadding, mPadding, mPadding);
            String item = mItems.get(i);
            tv.setText(item.length() > 0 ? item + mSuffix : item);
            mContainer.addView(tv);
        }
        // 带单位（如“日”）的行比空白占位行高：取最高的一行，所有行都用这个高度，选中区域才与行对齐
        mItemHeight = 0;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View row = mContainer.getChildAt(i);
            // UNSPECIFIED in both directions gives each row its natural single-line height,
            // whatever the current width is.
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = Math.max(mItemHeight, row.getMeasuredHeight());
        }
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // Writing into the existing layout params takes effect through the requestLayout call
            // that follows.
            mContainer.getChildAt(i).getLayoutParams().height = mItemHeight;
        }
        requestLayout();
        refreshItemColors();
        // Coloring and scrolling both depend on the new mItemHeight and selection, so they must
        // run after measuring.
        scrollToSelected();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until rows are measured, the normal height spec applies. After that the view is exactly
        // three rows tall, so 40 px rows give 120 px.
        if (mItemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A new size or position can reset the scroll, so the selection offset is reapplied at
        // once. Selected index 4 with 40 px rows scrolls to 120.
        if (changed) {
            scrollTo(0, (mSelectedIndex - OFFSET) * mItemHeight);
        }
    }

    private void scrollToSelected() {
        // Padded row i is centred when scrollY equals (i - 1) * mItemHeight, because one row sits
        // above the middle one.
        final int y = (mSelectedIndex - OFFSET) * mItemHeight;
        // 布局完成前 ScrollView 会把滚动位置限制为 0，所以放到下一帧执行
        post(() -> scrollTo(0, y));
    }

    private void refreshItemColors() {
        // Colors follow mSelectedIndex, the committed selection. During a drag, onScrollChanged
        // instead colors the row under the centre.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == mSelectedIndex ? mSelectTextColor : mTextColor);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the gesture is not intercepted, so other views keep it.
        return mEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnabled) {
            return false;
        }
        // On lift or cancel the content may still be flinging, so polling starts 50 ms later. Any
        // pending poll is removed first, so that two polls never run at once.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mScrollerTask);
            postDelayed(mScrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mItemHeight <= 0) {
            return;
        }
        // Finds the row nearest the centre. With 40 px rows, t = 70 gives round(1.75) = 2, plus 1
        // gives index 3. Clamping keeps blank rows from ever being highlighted.
        int index = clampIndex(Math.round((float) t / mItemHeight) + OFFSET);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == index ? mSelectTextColor : mTextColor);
        }
    }

    /**
     * 滚动停止后对齐到最近一项，并回调选中结果
     */
    private void settle() {
        if (mItemHeight <= 0) {
            return;
        }
        // This uses the same rounding as onScrollChanged, so the row that was highlighted during
        // the drag is the one snapped to.
        int index = clampIndex(Math.round((float) getScrollY() / mItemHeight) + OFFSET);
        // smoothScrollTo only starts an animation; the selection is committed immediately, not
        // when the animation ends.
        smoothScrollTo(0, (index - OFFSET) * mItemHeight);
        boolean changed = index != mSelectedIndex;
        mSelectedIndex = index;
        refreshItemColors();
        // The listener is called only when the index actually changed. It receives the unpadded
        // index and the raw item, without the suffix.
        if (changed && mOnWheelViewListener != null) {
            mOnWheelViewListener.onSelected(mSelectedIndex - OFFSET, getSeletedItem());
        }
    }

    private int clampIndex(int index) {
        // Valid padded indices run from OFFSET to size - 2; for size 7 (5 real items) that is 1 to
        // 5. The lower bound is applied last, so it wins when there are no real items.
        int max = mItems.size() - OFFSET - 1;
        if (index > max) {
            index = max;
        }
        if (index < OFFSET) {
            index = OFFSET;
        }
        return index;
    }

    private int safeInt(String value) {
        try {
            // Thousands separators are stripped, so 1,000 parses as 1000. Any failure, including a
            // null value, returns -1.
            return Integer.parseInt(value.replaceAll(",", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 背景：选中行上下两条分隔线，不随内容滚动
     */
    private class LineDrawable extends Drawable {
        private final Paint mPaint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until rows have a measured height.
            if (mItemHeight <= 0) {
                return;
            }
            mPaint.setColor(mLineColor);
            mPaint.setStrokeWidth(mLineHeight);
            int width = getBounds().width();
            // The lines mark the top and bottom of the middle row in view coordinates and span the
            // central two-thirds of the width. With 40 px rows they sit at y 40 and y 80.
            float top = mItemHeight * OFFSET;
            float bottom = mItemHeight * (OFFSET + 1);
            canvas.drawLine(width / 6f, top, width * 5 / 6f, top, mPaint);
            canvas.drawLine(width / 6f, bottom, width * 5 / 6f, bottom, mPaint);
        }

        /**
         * Alpha and color filters are ignored; the paint color always comes from mLineColor.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
