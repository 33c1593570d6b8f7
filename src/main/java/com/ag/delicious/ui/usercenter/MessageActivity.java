/*
 * Shows four MessageListFragment pages in a fixed tab bar and asks the server to mark messages
 * read when the page opens. The fragments and titles lists are paired by index in the adapter.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.ag.controls.normalview.NormalTabPagerView;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.layout_tabPager)
    NormalTabPagerView layoutTabPager;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPageView() {
    }

    @Override
    protected void initPageViewListener() {
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // The type codes go in the order 1, 4, 2, 3 to match the titles below: system, logistics,
        // activity push and comment replies. Reordering one list without the other mislabels the
        // tabs.
        fragments.add(MessageListFragment.newInstance(1));
        fragments.add(MessageListFragment.newInstance(4));
        fragments.add(MessageListFragment.newInstance(2));
        fragments.add(MessageListFragment.newInstance(3));

        List<String> titles = new ArrayList<>();
        titles.add("系统消息");
        titles.add("物流消息");
        titles.add("活动推送");
        titles.add("评论回复");

        AGFragmentPagerAdapter adapter = new AGFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        layoutTabPager.mPager.setPagingEnabled(true);
        // Setting the limit to the page count keeps all four fragments alive while the user
        // swipes.
        layoutTabPager.mPager.setOffscreenPageLimit(fragments.size());
        layoutTabPager.mPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs take their titles from the adapter.
        layoutTabPager.mTabs.setupWithViewPager(layoutTabPager.mPager);
        //固定模式的标签
        layoutTabPager.mTabs.setTabMode(TabLayout.MODE_FIXED);
        layoutTabPager.mPager.setCurrentItem(0);

        //标记消息已读
        setMessageRead();
    }

    //标记消息已读
    private void setMessageRead(){
        IDParamsReq req = new IDParamsReq();
        // Sends sid 0L. The success handler is empty and no context is passed, so the result is
        // ignored.
        req.setSid(0L);
        ServiceFactory.getInstance().getRxUserHttp().setMessageRead(req, new ProgressSubscriber<>(res -> {
        }));
    }

}
