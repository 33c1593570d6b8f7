/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself, so
 * isViewFromObject is an identity check, and instantiate and destroy simply add and remove that
 * view in the container.
 */
package com.ag.controls.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 固定 View 列表的分页适配器
 */
public class GuidePageAdapter extends PagerAdapter {

    private final List<View> mViews;

    public GuidePageAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so each view must be detached elsewhere before its page
        // is instantiated.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
