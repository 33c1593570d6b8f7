/*
 * Opens a tabbed pager of three CookListFragment pages that share the class ID passed to
 * showActivity and differ only in type 1, 2 or 3. showActivity packs the ID into a bundle,
 * initPageView reads it into mClassId, and process builds the fragments, titles and adapter from
 * it.
 */
package com.ag.delicious.ui.cookbook;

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
import com.ag.delicious.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CookTabListActivity extends BaseActivity {

    @BindView(R.id.layout_tabPager)
    NormalTabPagerView layoutTabPager;

    private long mClassId;

    public static void showActivity(Activity activity, long classId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", classId);

        // Started for a result with request code 1; the bundle is handed over under the key
        // Key_Bundle.
        AGActivity.showActivityForResult(activity,
                CookTabListActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_cook_tab_list;
    }

    @Override
    protected void initPageView() {
        // Defaults to 0 when the key is absent; process must run after this line because it reads
        // mClassId.
        mClassId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);

    }

    @Override
    protected void initPageViewListener() {
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        List<Fragment> mFragmentList = new ArrayList();
        mFragmentList.add(CookListFragment.newInstance(1, mClassId));
        mFragmentList.add(CookListFragment.newInstance(2, mClassId));
        mFragmentList.add(CookListFragment.newInstance(3, mClassId));
        // Titles pair with fragments by index, so reordering one list requires reordering the
        // other.
        List<String> mFragmentTitles = new ArrayList<>();
        mFragmentTitles.add("智能排序");
        mFragmentTitles.add("评分最高");
        mFragmentTitles.add("做过最多");

        AGFragmentPagerAdapter mFragmentPagerAdapter = new AGFragmentPagerAdapter(
                getSupportFragmentManager(), mFragmentList, mFragmentTitles);
        //ViewPager是否可以滑动
        layoutTabPager.mPager.setPagingEnabled(true);
        //设置ViewPager 保存界面 避免切换时候重新加载数据
        layoutTabPager.mPager.setOffscreenPageLimit(mFragmentList.size());
        //ViewPager的adapter
        layoutTabPager.mPager.setAdapter(mFragmentPagerAdapter);
        // Linking the tabs comes after setAdapter so the tabs have pages to mirror.
        layoutTabPager.mTabs.setupWithViewPager(layoutTabPager.mPager);
        layoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);
        layoutTabPager.mPager.setCurrentItem(0);
    }
}
