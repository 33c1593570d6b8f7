// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served by any registry): a FlowLayout that
// takes its tags from a TagAdapter, toggles a tag's selection on click within the max select count
// (0 = none, 1 = a click moves the selection; 1 unless set, as the spec dialog takes the tapped tag
// for the one selected), and reports clicks. Each tag sits in
// a checkable frame whose checked state the tag view shares (duplicateParentState), so a
// state_checked selector on the tag shows the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * This stub starts at 1, so a tag can be selected even when no count is set; the library's
     * TagFlowLayout defaults to -1, which allows any number of selected tags.
     */
    private int mSelectedMax = 1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * 设置适配器，重建全部标签并清空选中
     */
    public void setAdapter(TagAdapter adapter) {
        mSelectedView.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());

            MarginLayoutParams params;
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                params = new MarginLayoutParams((MarginLayoutParams) tagParams);
            } else if (tagParams != null) {
                params = new MarginLayoutParams(tagParams);
            } else {
                params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            tagView.setDuplicateParentStateEnabled(true);
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(
                    params.width == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    params.height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            addView(tagViewContainer, params);

            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * 最大选中数：0 不可选，1 单选
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * 选中标签的下标
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
            return;
        }
        if (mSelectedMax == 0) {
            return;
        }
        // Any non-zero count acts as single select in this stub: earlier selections are cleared
        // before the new one. The library keeps earlier selections up to the count and ignores
        // clicks once it is reached.
        for (int previous : mSelectedView) {
            ((TagView) getChildAt(previous)).setChecked(false);
        }
        mSelectedView.clear();
        child.setChecked(true);
        mSelectedView.add(position);
    }

    /**
     * 可选中的标签容器
     */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
