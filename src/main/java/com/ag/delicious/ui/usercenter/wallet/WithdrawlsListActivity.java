/*
 * Shows two tabs whose fragments are swapped in and out through mFragmentHelper instead of a view
 * pager. Each tab gets a custom tab_layout view whose text turns orange-red when selected and
 * black otherwise. The tab titles, fragments and names are matched by index, so the selected tab's
 * position picks both the fragment and the name passed to showFragment.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.usercenter.wallet.fragment.WithdrawlsListFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawlsListActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabs;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_withdrawls_list;
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle bundle) {
        initFragmentList();
    }

    private void initFragmentList(){
        List<Fragment> fragmentList = new ArrayList<>();
        // The false/true flag is the only difference between the two fragments, given in the same
        // order as the tab titles.
        fragmentList.add(WithdrawlsListFragment.newInstance(false));
        fragmentList.add(WithdrawlsListFragment.newInstance(true));
        List<String> tabList = new ArrayList<>();
        tabList.add("未确认");
        tabList.add("确认");
        TabLayout.Tab mTab;
        for(int i = 0; i < tabList.size(); i++){
            // Tabs are added empty and looked up again by index so each can receive the tab_layout
            // custom view and its title text.
            mTabs.addTab(mTabs.newTab());
            mTab  = mTabs.getTabAt(i);
            if(mTab != null) {
                // 切换SubTab style
                mTab.setCustomView(R.layout.tab_layout);
                ((TextView) mTab.getCustomView().findViewById(R.id.tv_txt)).setText(tabList.get(i));
            }
        }

        // Names for showFragment, indexed like fragmentList; one entry is needed per tab.
        final List<String> fragmentNames = new ArrayList<>();
        fragmentNames.add("11");
        fragmentNames.add("22");

        // TabLayout selects the first tab it adds, and that happened before this listener is
        // attached, so the listener never reports tab 0's initial selection.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mFragmentHelper.showFragment(fragmentNames.get(position),fragmentList.get(position));
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies tab 0's selected colour and shows its fragment by hand, because the initial
        // selection fired no callback.
        updateTabTextView(mTabs.getTabAt(0), true);
        mFragmentHelper.showFragment(fragmentNames.get(0),fragmentList.get(0));
    }

    /**
     * 切换SubTab style
     * @param tab 当前Tab
     * @param selected 是否选中
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // Expects the tab to carry the tab_layout custom view with a tv_txt TextView, as set up in
        // initFragmentList.
        if (selected) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_txt)).setTextColor(getResources().getColor(R.color.color_orange_red));
        } else {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_txt)).setTextColor(getResources().getColor(R.color.color_black));
        }
    }
}
