/*
 * Shows the user's orders in five tabs, one OrderListFragment per OrderState, and opens on the tab
 * for the state it was launched with. showActivity stores the state's int type, initPageView reads
 * it back with All as the default, and process builds the pager and selects the tab. The fragment
 * list, the title list and the indices in the selection chain must stay in the same order.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.delicious.R;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {
    /**
     * Defaults to All, so a launch without the extra opens the first tab.
     */
    private int mOrderState = OrderState.All.getType();

    public static void showActivity(Activity mActivity, OrderState state) {
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", state.getType());
        AGActivity.showActivityForResult(mActivity, MineOrderActivity.class, 1, "Key_Bundle", bundle);
    }

    @BindView(R.id.layout_tabPager)
    NormalTabPagerView layoutTabPager;

    @Override
    protected void initPageView() {
        mOrderState = BundleHelper.getBundleInt(getIntent(), "Key_Params", OrderState.All.getType());

    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderListFragment.newInstance(OrderState.All));
        fragmentList.add(OrderListFragment.newInstance(OrderState.WaitPay));
        fragmentList.add(OrderListFragment.newInstance(OrderState.WaitSend));
        fragmentList.add(OrderListFragment.newInstance(OrderState.WaitReceive));
        fragmentList.add(OrderListFragment.newInstance(OrderState.WaitAppraise));

        // Titles are listed in the same order as the fragments above, one per page.
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("待评价");

        AGFragmentPagerAdapter pagerAdapter = new AGFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        this.layoutTabPager.mPager.setPagingEnabled(true);
        // An offscreen limit equal to the page count (5) keeps every tab's fragment alive instead
        // of recreating it on swipe.
        this.layoutTabPager.mPager.setOffscreenPageLimit(fragmentList.size());
        this.layoutTabPager.mPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the tab labels come from
        // titleList.
        this.layoutTabPager.mTabs.setupWithViewPager(this.layoutTabPager.mPager);
        // fixed tab mode
        this.layoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);

        // Maps the launch state to a page index, for example WaitSend to 2; a type that matches
        // none of the five leaves the pager on its default page.
        if (mOrderState == OrderState.All.getType()) {
            this.layoutTabPager.mPager.setCurrentItem(0);
        }
        else if (mOrderState == OrderState.WaitPay.getType()) {
            this.layoutTabPager.mPager.setCurrentItem(1);
        }
        else if (mOrderState == OrderState.WaitSend.getType()) {
            this.layoutTabPager.mPager.setCurrentItem(2);
        }
        else if (mOrderState == OrderState.WaitReceive.getType()) {
            this.layoutTabPager.mPager.setCurrentItem(3);
        }
        else if (mOrderState == OrderState.WaitAppraise.getType()) {
            this.layoutTabPager.mPager.setCurrentItem(4);
        }

    }
}
