package com.ag.controls.normalview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ag.controls.viewpager.CustomViewPager;

/**
 * 上方 TabLayout、下方 CustomViewPager 的组合控件，由调用方设置适配器并关联两者
 */
public class NormalTabPagerView extends LinearLayout {

    public TabLayout mTabs;
    public CustomViewPager mPager;

    public NormalTabPagerView(Context context) {
        super(context);
        init(context);
    }

    public NormalTabPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTabs = new TabLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPager = new CustomViewPager(context);
        // FragmentPagerAdapter 以容器 id 放置 Fragment，所以 ViewPager 需要唯一 id
        mPager.setId(ViewCompat.generateViewId());
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
