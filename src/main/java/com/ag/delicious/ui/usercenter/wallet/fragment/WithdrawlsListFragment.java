/*
 * Hosts three WithdrawlsItemFragment pages in a tab pager, one for each level 0, 1 and 2, all
 * sharing the same "sure" flag. newInstance stores that flag in the arguments and initPageView
 * reads it into isSure. process then builds the child pages and their tab titles, and attaches
 * them through a child-fragment adapter.
 */
package com.ag.delicious.ui.usercenter.wallet.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.delicious.R;
import com.ag.delicious.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawlsListFragment extends BaseFragment {

    @BindView(R.id.layout_tabPager)
    NormalTabPagerView mLayoutTabPager;

    /**
     * Must already be read by initPageView when process runs; otherwise every child page is
     * created with false.
     */
    private boolean isSure;

    public static WithdrawlsListFragment newInstance(boolean isSure) {
        Bundle args = new Bundle();
        args.putBoolean("Key_Params", isSure);
        WithdrawlsListFragment fragment = new WithdrawlsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_withdrawls_list;
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // Pages and titles are paired by index (all users, level-one users, level-two users), so
        // both lists must keep the same order and length.
        fragments.add(WithdrawlsItemFragment.newInstance(isSure, 0));
        fragments.add(WithdrawlsItemFragment.newInstance(isSure, 1));
        fragments.add(WithdrawlsItemFragment.newInstance(isSure, 2));

        List<String> titles = new ArrayList<>();
        titles.add("所有用户");
        titles.add("一级用户");
        titles.add("二级用户");

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        AGFragmentPagerAdapter adapter = new AGFragmentPagerAdapter(getChildFragmentManager(),
                fragments, titles);
        mLayoutTabPager.mPager.setPagingEnabled(true);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // destroy and rebuild their lists.
        mLayoutTabPager.mPager.setOffscreenPageLimit(fragments.size());
        mLayoutTabPager.mPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's titles; MODE_FIXED then
        // gives the three tabs equal widths.
        mLayoutTabPager.mTabs.setupWithViewPager(mLayoutTabPager.mPager);
        mLayoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);
        mLayoutTabPager.mPager.setCurrentItem(0);
    }

    @Override
    protected void initPageView(View view) {
        // The default false applies when no arguments were set, for example if the fragment was
        // created without newInstance.
        isSure = BundleHelper.getBundleBoolean(getArguments(), "Key_Params",
                false);
    }

    @Override
    protected void initPageViewListener() {
    }
}
