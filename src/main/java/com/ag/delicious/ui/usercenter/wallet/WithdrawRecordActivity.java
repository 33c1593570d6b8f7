/*
 * Shows withdrawal records in three tabs, each a WithdrawRecordFragment created with its own type
 * code, paged by a swipeable view pager inside NormalTabPagerView. All setup happens in process.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.delicious.R;
import com.ag.delicious.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordActivity extends BaseActivity {


    @BindView(R.id.layout_tabPager)
    NormalTabPagerView layoutTabPager;

    @Override
    protected void initPageView() {

    }

    @Override
    protected void process(Bundle bundle) {
        // The fragment list and tabTitleList are matched by position, so the codes 3, 8 and 4 go
        // with the first, second and third titles; reordering one list requires reordering the
        // other.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(WithdrawRecordFragment.newInstance(3));
        fragmentList.add(WithdrawRecordFragment.newInstance(8));
        fragmentList.add(WithdrawRecordFragment.newInstance(4));
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add("申请中");
        tabTitleList.add("已提取");
        tabTitleList.add("已拒绝");

        AGFragmentPagerAdapter mAdapter = new AGFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
        layoutTabPager.mPager.setPagingEnabled(true);
        // With the limit equal to the page count (3), no page is destroyed while swiping between
        // tabs.
        layoutTabPager.mPager.setOffscreenPageLimit(fragmentList.size());
        layoutTabPager.mPager.setAdapter(mAdapter);
        // Linking the tabs after setAdapter lets TabLayout build one tab per adapter page.
        layoutTabPager.mTabs.setupWithViewPager(layoutTabPager.mPager);
        // Fixed mode spreads the three tabs across the bar instead of scrolling them.
        layoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);
        layoutTabPager.mPager.setCurrentItem(0);
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_withdraw_record;
    }

}
