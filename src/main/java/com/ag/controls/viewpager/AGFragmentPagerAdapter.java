/*
 * Serves fragments and titles to a ViewPager from two caller-supplied lists kept by reference. The
 * page count comes from the fragment list alone, so the titles list needs at least as many entries
 * as there are fragments, or getPageTitle throws.
 */
package com.ag.controls.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，页标题取自 titles
 */
public class AGFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public AGFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Later changes the caller makes to either list show through here, because no copy is
        // taken.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
