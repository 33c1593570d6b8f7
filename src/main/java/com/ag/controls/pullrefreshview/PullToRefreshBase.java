package com.ag.controls.pullrefreshview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;

/**
 * 下拉刷新、上拉加载的容器：包住一个可刷新的子控件（ListView、GridView、ScrollView），
 * 在顶部和底部显示加载提示，并通过 OnRefreshListener2 回调刷新动作。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 松手触发刷新所需的拖动距离（dp）
     */
    private static final int PULL_THRESHOLD_DP = 60;

    private T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private final LoadingLayoutProxy mLoadingLayoutProxy = new LoadingLayoutProxy();

    private boolean mRefreshing;
    private boolean mIsBeingDragged;
    private boolean mPullFromEnd;
    private float mInitialY;
    private int mTouchSlop;
    private int mPullThreshold;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = ScreenUtils.dip2px(context, PULL_THRESHOLD_DP);

        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout = new LoadingLayout(context, false);
        mFooterLayout = new LoadingLayout(context, true);

        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addHeaderLayout(mHeaderLayout);
        super.addView(mFooterLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 创建可刷新的子控件
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 子控件是否已滚动到顶部
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 子控件是否已滚动到底部
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * 放置顶部加载提示，默认放在子控件上方
     */
    protected void addHeaderLayout(LoadingLayout headerLayout) {
        super.addView(headerLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return mLoadingLayoutProxy;
    }

    /**
     * 进入下拉刷新状态并回调 onPullDownToRefresh（模式只允许上拉时回调 onPullUpToRefresh）。
     * 模式为 DISABLED 时只禁止手势，仍可用本方法刷新。
     */
    public void setRefreshing(boolean doScroll) {
        if (mRefreshing) {
            return;
        }
        startRefreshing(mMode == Mode.PULL_FROM_END);
    }

    /**
     * 结束刷新状态，隐藏加载提示
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
    }

    private void startRefreshing(boolean fromEnd) {
        mRefreshing = true;
        mPullFromEnd = fromEnd;
        (fromEnd ? mFooterLayout : mHeaderLayout).refreshing();
        if (mOnRefreshListener2 == null) {
            return;
        }
        if (fromEnd) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else {
            mOnRefreshListener2.onPullDownToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY() - mInitialY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                if (!mIsBeingDragged) {
                    checkStartDrag(dy);
                }
                if (mIsBeingDragged) {
                    float distance = Math.abs(dy) / 2;
                    (mPullFromEnd ? mFooterLayout : mHeaderLayout).pulling(distance >= mPullThreshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    float pulled = Math.abs(ev.getY() - mInitialY) / 2;
                    if (ev.getAction() == MotionEvent.ACTION_UP && pulled >= mPullThreshold) {
                        startRefreshing(mPullFromEnd);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void checkStartDrag(float dy) {
        if (Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mIsBeingDragged = true;
            mPullFromEnd = false;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mIsBeingDragged = true;
            mPullFromEnd = true;
        }
    }

    /**
     * 刷新模式
     */
    public enum Mode {
        /**
         * 不允许刷新
         */
        DISABLED,
        /**
         * 只允许下拉刷新
         */
        PULL_FROM_START,
        /**
         * 只允许上拉加载
         */
        PULL_FROM_END,
        /**
         * 允许下拉刷新和上拉加载
         */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * 刷新回调：下拉刷新与上拉加载
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * 同时设置顶部和底部加载提示
     */
    public class LoadingLayoutProxy {
        public void setLastUpdatedLabel(CharSequence label) {
            mHeaderLayout.setLastUpdatedLabel(label);
            mFooterLayout.setLastUpdatedLabel(label);
        }
    }

    /**
     * 加载提示：进度圈、状态文字和最后更新时间，空闲时隐藏
     */
    protected static class LoadingLayout extends LinearLayout {
        private final boolean mIsFooter;
        private final ProgressBar mProgressBar;
        private final TextView mTvLabel;
        private final TextView mTvSubLabel;

        LoadingLayout(Context context, boolean isFooter) {
            super(context);
            mIsFooter = isFooter;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int padding = ScreenUtils.dip2px(context, 10);
            setPadding(padding, padding, padding, padding);

            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            texts.setPadding(padding, 0, 0, 0);
            mTvLabel = new TextView(context);
            mTvLabel.setTextSize(14);
            mTvLabel.setTextColor(0xFF666666);
            mTvSubLabel = new TextView(context);
            mTvSubLabel.setTextSize(12);
            mTvSubLabel.setTextColor(0xFF999999);
            mTvSubLabel.setVisibility(GONE);
            texts.addView(mTvLabel);
            texts.addView(mTvSubLabel);
            addView(texts, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            reset();
        }

        void pulling(boolean releaseToRefresh) {
            setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            if (mIsFooter) {
                mTvLabel.setText(releaseToRefresh ? "松开加载更多" : "上拉加载更多");
            } else {
                mTvLabel.setText(releaseToRefresh ? "松开刷新" : "下拉刷新");
            }
        }

        void refreshing() {
            setVisibility(VISIBLE);
            mProgressBar.setVisibility(VISIBLE);
            mTvLabel.setText(mIsFooter ? "正在加载..." : "正在刷新...");
        }

        void reset() {
            setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mTvLabel.setText(mIsFooter ? "上拉加载更多" : "下拉刷新");
        }

        void setLastUpdatedLabel(CharSequence label) {
            mTvSubLabel.setText(label);
            mTvSubLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }
    }
}
