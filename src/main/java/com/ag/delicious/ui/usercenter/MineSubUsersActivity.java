/*
 * Shows the user's sub-users on two tabs, each a MineSubUsersFragment for level 1 or level 2.
 * process builds the fragments and titles in matching order and gives them to one pager adapter.
 * It then links the tab strip to the pager and opens the first tab.
 */
package com.ag.delicious.ui.usercenter;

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
 * 我的下级
 */
public class MineSubUsersActivity extends BaseActivity {
    @BindView(R.id.layout_tabPager)
    NormalTabPagerView layoutTabPager;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_mine_sub_users;
    }

    @Override
    protected void initPageView() {
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // Index i of fList pairs with index i of titleList, so fragments and titles must be added
        // in the same order.
        List<Fragment> fList = new ArrayList<>();
        fList.add(MineSubUsersFragment.newInstance(1));
        fList.add(MineSubUsersFragment.newInstance(2));

        List<String> titleList = new ArrayList<>();
        titleList.add("一级用户");
        titleList.add("二级用户");

        AGFragmentPagerAdapter mFragmentPagerAdapter = new AGFragmentPagerAdapter(getSupportFragmentManager(), fList, titleList);
        layoutTabPager.mPager.setPagingEnabled(true);
        // The limit equals the page count, 2, so both fragments stay alive when the user switches
        // tabs.
        layoutTabPager.mPager.setOffscreenPageLimit(fList.size());
        layoutTabPager.mPager.setAdapter(mFragmentPagerAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles.
        layoutTabPager.mTabs.setupWithViewPager(layoutTabPager.mPager);
        layoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);

        // Opens the level-1 tab.
        layoutTabPager.mPager.setCurrentItem(0);
    }
}
