package com.ag.delicious.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 作用：上拉查看详情的容器。It holds two pages, each as tall as the container: the first
 * (the goods info) above the second (the detail web page). Dragging up at the bottom of the first
 * page pulls the second into view, and dragging down at the top of the second brings the first
 * back. Past a third of the height the drag goes on to the other page, otherwise it springs back.
 */

public class ScrollViewContainer extends RelativeLayout {
    private static final int STATE_TOP = 0;
    private static final int STATE_BOTTOM = 1;

    private View mTopView;
    private View mBottomView;
    private int mViewHeight;
    // 页面的偏移：0 显示上页，-mViewHeight 显示下页
    private float mMoveLen;
    private float mLastY;
    private int mState = STATE_TOP;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTopView = getChildCount() > 0 ? getChildAt(0) : null;
        mBottomView = getChildCount() > 1 ? getChildAt(1) : null;
        // Both pages are exactly as large as the container.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        if (mTopView != null) mTopView.measure(width, height);
        if (mBottomView != null) mBottomView.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mViewHeight = b - t;
        // At rest the offset follows the shown page, so a size change keeps that page in place.
        if (!mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            mMoveLen = mState == STATE_TOP ? 0 : -mViewHeight;
        }
        int offset = (int) mMoveLen;
        if (mTopView != null) mTopView.layout(0, offset, r - l, offset + mViewHeight);
        if (mBottomView != null) mBottomView.layout(0, offset + mViewHeight, r - l, offset + 2 * mViewHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTopView == null || mBottomView == null) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                if (mAnimator != null) mAnimator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                if (!mDragging) {
                    // A drag starts only where the shown page can scroll no further that way.
                    mDragging = mState == STATE_TOP ? dy < 0 && !mTopView.canScrollVertically(1)
                            : dy > 0 && !mBottomView.canScrollVertically(-1);
                    if (mDragging) {
                        // The page under the finger stops handling this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    mMoveLen = Math.max(-mViewHeight, Math.min(0, mMoveLen + dy));
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float moved = mState == STATE_TOP ? -mMoveLen : mViewHeight + mMoveLen;
                    if (moved > mViewHeight / 3f) {
                        mState = mState == STATE_TOP ? STATE_BOTTOM : STATE_TOP;
                    }
                    slideTo(mState == STATE_TOP ? 0 : -mViewHeight);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void slideTo(float target) {
        mAnimator = ValueAnimator.ofFloat(mMoveLen, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            mMoveLen = (float) animation.getAnimatedValue();
            requestLayout();
        });
        mAnimator.start();
    }
}
