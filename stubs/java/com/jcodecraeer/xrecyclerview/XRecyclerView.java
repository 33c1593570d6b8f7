// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry): a
// RecyclerView that wraps its adapter with a refresh header at position 0 and a load-more footer
// at the end. Pulling the list down past the header height, or refresh(), calls onRefresh; the
// last row coming on screen in a list longer than the screen calls onLoadMore. refreshComplete and
// loadMoreComplete hide the header and footer again. Positions seen by the wrapped adapter's
// holders (getAdapterPosition) count the header.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;


/**
 * 支持下拉刷新、上拉加载的 RecyclerView
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /** Finger travel per px of header height while pulling. */
    private static final float DRAG_RATE = 2f;

    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private final LinearLayout mRefreshHeader;
    private final ImageView mArrowView;
    private final ProgressBar mRefreshProgress;
    private final TextView mRefreshText;
    private final LinearLayout mLoadMoreFooter;
    /** Header height while refreshing, and the pull needed to start a refresh. */
    private final int mRefreshHeight;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = dp(60);
        int progressSize = dp(24);

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setOrientation(LinearLayout.HORIZONTAL);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mArrowView = new ImageView(context);
        mRefreshHeader.addView(mArrowView, new LinearLayout.LayoutParams(progressSize, progressSize));
        mRefreshProgress = new ProgressBar(context);
        mRefreshProgress.setVisibility(GONE);
        mRefreshHeader.addView(mRefreshProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
        mRefreshText = new TextView(context);
        mRefreshText.setPadding(dp(8), 0, 0, 0);
        mRefreshText.setText("下拉刷新");
        mRefreshHeader.addView(mRefreshText);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mLoadMoreFooter = new LinearLayout(context);
        mLoadMoreFooter.setOrientation(LinearLayout.HORIZONTAL);
        mLoadMoreFooter.setGravity(Gravity.CENTER);
        mLoadMoreFooter.setPadding(0, dp(8), 0, dp(8));
        mLoadMoreFooter.addView(new ProgressBar(context), new LinearLayout.LayoutParams(progressSize, progressSize));
        TextView loadingText = new TextView(context);
        loadingText.setPadding(dp(8), 0, 0, 0);
        loadingText.setText("正在加载...");
        mLoadMoreFooter.addView(loadingText);
        mLoadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * The stand-in shows one plain ProgressBar whatever the style.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The stand-in shows one plain ProgressBar whatever the style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * 下拉箭头图片
     */
    public void setArrowImageView(int resId) {
        mArrowView.setImageResource(resId);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 显示刷新头并回调 onRefresh
     */
    public void refresh() {
        if (mLoadingListener == null || mRefreshing) {
            return;
        }
        mRefreshing = true;
        mArrowView.setVisibility(GONE);
        mRefreshProgress.setVisibility(VISIBLE);
        mRefreshText.setText("正在刷新...");
        setHeaderHeight(mRefreshHeight);
        mLoadingListener.onRefresh();
    }

    /**
     * 刷新结束，收起刷新头
     */
    public void refreshComplete() {
        mRefreshing = false;
        mArrowView.setVisibility(VISIBLE);
        mRefreshProgress.setVisibility(GONE);
        mRefreshText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /**
     * 加载更多结束，收起底部
     */
    public void loadMoreComplete() {
        mLoadingMore = false;
        setFooterHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPull()) {
                    int height = Math.max(0, (int) (getHeaderHeight() + deltaY / DRAG_RATE));
                    if (height > 0 || getHeaderHeight() > 0) {
                        setHeaderHeight(height);
                        mRefreshText.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return false;
                        }
                    }
                }
                break;
            default:
                mLastY = -1;
                if (canPull() && getHeaderHeight() > 0) {
                    if (getHeaderHeight() >= mRefreshHeight) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /** A pull can grow the header when the list is at its top and nothing is loading. */
    private boolean canPull() {
        return mLoadingListener != null && !mRefreshing && !mLoadingMore && mRefreshHeader.getParent() != null;
    }

    private void checkLoadMore() {
        if (mLoadingListener == null || mWrapAdapter == null || mLoadingMore || mRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager, or a GridLayoutManager as its subclass, can start a
        // load-more in this stub; a StaggeredGridLayoutManager never calls onLoadMore here, unlike
        // XRecyclerView, which also finds the last visible row of a staggered grid.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // The last data row (just above the footer) is on screen and the list is longer than the
        // screen.
        if (layoutManager.getChildCount() > 0 && lastVisible >= itemCount - 2
                && itemCount > layoutManager.getChildCount()) {
            mLoadingMore = true;
            setFooterHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mLoadingListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshHeader.getLayoutParams();
        params.height = height;
        mRefreshHeader.setLayoutParams(params);
    }

    private void setFooterHeight(int height) {
        ViewGroup.LayoutParams params = mLoadMoreFooter.getLayoutParams();
        params.height = height;
        mLoadMoreFooter.setLayoutParams(params);
    }

    private int dp(int value) {
        return ScreenUtils.dip2px(getContext(), value);
    }

    /**
     * 分割线，画在相邻两条数据之间（不含刷新头和底部）
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (hasDividerAbove(parent.getChildAdapterPosition(view))) {
                outRect.top = getDividerHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDividerAbove(parent.getChildAdapterPosition(child))) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, bottom - getDividerHeight(), right, bottom);
                mDivider.draw(c);
            }
        }

        private boolean hasDividerAbove(int position) {
            return mDivider != null && mWrapAdapter != null && position > 1 && mWrapAdapter.isContent(position);
        }

        private int getDividerHeight() {
            return Math.max(1, mDivider.getIntrinsicHeight());
        }
    }

    /**
     * Wraps the app's adapter: position 0 is the refresh header, then the app's rows, then the
     * load-more footer.
     */
    private class WrapAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new DataObserver());
        }

        boolean isContent(int position) {
            return position >= 1 && position <= mAdapter.getItemCount();
        }

        /**
         * In a GridLayoutManager the header and footer here take a single span, because no
         * span-size lookup is set; XRecyclerView sets one that stretches them across the whole
         * row.
         */
        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isContent(position)) {
                return mAdapter.getItemViewType(position - 1);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mLoadMoreFooter);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isContent(position)) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        /** Passes the app adapter's changes on, shifted past the header. */
        private class DataObserver extends AdapterDataObserver {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
