/*
 * Builds the home screen: an avatar and search header, a four-entry navigation bar, up to three
 * top banner images and a list of sections below. The page overrides base-class hooks:
 * initPageView wires the navigation bar and the list, initPageViewListener wires the header
 * clicks, and process fetches the first-page data and shows the stored login's avatar. Banner taps
 * and list taps both go through jump, which picks the target page from the item's jump type.
 * Re-login and logout arrive over the event bus and update the avatar; registration is made in
 * onResume and removed in onDestroy.
 */
package com.ag.delicious.ui.index.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.ag.common.ui.AGViewUtil;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyListView;
import com.ag.controls.navigationview.AGNavigationView;
import com.ag.controls.navigationview.NavigationInfo;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.FirstPageRes;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.event.LogoutEvent;
import com.ag.delicious.model.event.ReLoginEvent;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.common.BaseFragment;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.ui.cookbook.CookTypeActivity;
import com.ag.delicious.ui.cookbook.EditCookNameActivity;
import com.ag.delicious.ui.index.CookTopActivity;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.index.search.SearchCooksActivity;
import com.ag.delicious.ui.question.QuestionActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.layout_img_head)
    ImageView mLayoutImgHead;
    @BindView(R.id.layout_search_view)
    LinearLayout mLayoutSearchView;
    @BindView(R.id.layout_img_scan)
    ImageView mLayoutImgScan;
    @BindView(R.id.layout_navigation_view)
    AGNavigationView mNavigationView;
    @BindView(R.id.layout_img_1)
    ImageView mLayoutImg1;
    @BindView(R.id.layout_img_2)
    ImageView mLayoutImg2;
    @BindView(R.id.layout_img_3)
    ImageView mLayoutImg3;
    @BindView(R.id.layout_listView)
    MyListView mLayoutListView;
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;

    /**
     * Backs the section list: loadFirstPage fills it, and the list's click handler reads the
     * tapped item from it to pass to jump.
     */
    QuickAdapter<FirstPageRes.SectionBean> mAdapter;

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPageView(View view) {
        // 阻止scrollview滚动到底部
        AGViewUtil.disableAutoScrollToBottom(mLayoutScrollView);

        // 底部导航栏
        mNavigationView.initData(getBottomNavigation());
        mNavigationView.setReClickEvent(true);
        // 切换菜单项
        mNavigationView.setOnSelectedTabListener(position -> {
            // The positions follow the order of the entries built in getBottomNavigation, so
            // reordering that list changes which screen each tab opens.
            switch (position) {
                case 0:// 排行榜
                    launchActivity(CookTopActivity.class);
                    break;
                case 1:// 菜谱
                    launchActivity(CookTypeActivity.class);
                    break;
                case 2:// 问答
                    launchActivity(QuestionActivity.class);
                    break;
                case 3:// 创建菜谱
                    // The launch is not run directly but handed as a callback to
                    // checkLoginAndBindMobile, which gates cookbook creation on the user's login
                    // and mobile state.
                    MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> launchActivity(EditCookNameActivity.class));
                    break;
                default:
                    break;
            }
        });

        // 首页内容listview
        mAdapter = new QuickAdapter<FirstPageRes.SectionBean>(mContext, R.layout.item_shop_home) {
            @Override
            protected void convert(BaseAdapterHelper helper, FirstPageRes.SectionBean item) {
                // 标题
                helper.setText(R.id.item_tv_title, item.getTitle());
                // 图片
                ImageHelper.loadBigImage(mContext, item.getPic(), helper.getView(R.id.item_img));
            }
        };
        mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mAdapter);
        // The click position is used directly as the adapter index, which holds only while the
        // list has no header or footer rows.
        mLayoutListView.setOnItemClickListener((parent, itemView, position, id) -> jump(mAdapter.getItem(position)));
    }

    @Override
    protected void initPageViewListener() {
        // All three views share one listener that dispatches to setOnDoubleClickListener; the scan
        // image has no case there, so only the base-class handling applies to it.
        mLayoutImgHead.setOnClickListener(mDoubleClickListener);
        mLayoutSearchView.setOnClickListener(mDoubleClickListener);
        mLayoutImgScan.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The page data comes from the network, while the user data is read from locally stored
        // login data, so the avatar can appear before the sections arrive.
        loadFirstPage();
        loadUserData();
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_img_head:
                // The drawer is opened on the host activity through a cast, so this fragment must
                // be hosted by MainActivity or the cast throws ClassCastException.
                MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> ((MainActivity) getActivity()).openDrawerLayout());
                break;
            case R.id.layout_search_view:
                launchActivity(SearchCooksActivity.class);
                break;
        }
    }

    /**
     * 初始化底部导航栏
     */
    protected List<NavigationInfo> getBottomNavigation() {
        // The order of these entries sets the tab positions handled by the navigation listener (0
        // ranking through 3 create), and each entry uses the same icon for both of its states.
        List<NavigationInfo> list = new ArrayList<>();
        list.add(new NavigationInfo("排行榜", R.mipmap.ranking_list, R.mipmap.ranking_list));
        list.add(new NavigationInfo("菜谱", R.mipmap.menu, R.mipmap.menu));
        list.add(new NavigationInfo("问答", R.mipmap.q_a, R.mipmap.q_a));
        list.add(new NavigationInfo("创建菜谱", R.mipmap.create, R.mipmap.create));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens here rather than in onPause, so login and logout events still
        // reach the fragment while it is paused.
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重新登录结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ReLoginEvent event) {
        // A missing event or a failed re-login falls back to the default avatar; on success the
        // activity's user data is rebuilt and the avatar is reloaded from the stored login result.
        if (event == null || !event.mLoginSuccess) {
            mLayoutImgHead.setImageResource(R.mipmap.default_head);
            return;
        }
        // 重新初始化用户数据
        ((MainActivity) getActivity()).initUserData();
        loadUserData();
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Only the avatar is reset here; the banners and the section list keep their content.
        mLayoutImgHead.setImageResource(R.mipmap.default_head);
    }

    /**
     * 加载用户数据
     */
    private void loadUserData() {
        // When no login result is stored the method returns without changes, so the header keeps
        // whatever image it already shows.
        LoginRes loginRes = DataHelper.getInstance().getLoginRes();
        if (loginRes == null) {
            return;
        }
        // 初始化用户数据
        ((MainActivity) getActivity()).initUserData();
        // 头像
        ImageHelper.loadHeadImage(mContext, loginRes.getAvatar(), mLayoutImgHead);
    }

    /**
     * 加载首页上部分、下部分内容列表
     */
    private void loadFirstPage() {
        // The lambda is the success callback and receives the parsed first-page response; no error
        // callback is passed here.
        ServiceFactory.getInstance().getRxCommonHttp().getFirstPage(new ProgressSubscriber<>(res -> {
            if (res == null) {
                return;
            }
            // 首页上部分数据（最多3个）
            if (res.getTop() != null && res.getTop().size() > 0) {
                // 第1张
                mLayoutImg1.setVisibility(View.VISIBLE);
                // Each banner appears only if its index exists. For example, two top items show
                // images 1 and 2 and leave image 3 as the layout set it, while five items show all
                // three and ignore the rest. No banner is hidden again on a later load.
                ImageHelper.loadBigImage(mContext, res.getTop().get(0).getPic(), mLayoutImg1);
                // The click lambda captures this response, so a tap opens the item from the latest
                // load that reached this banner.
                mLayoutImg1.setOnClickListener(v -> jump(res.getTop().get(0)));
                if (res.getTop().size() >= 2) {// 第2张
                    mLayoutImg2.setVisibility(View.VISIBLE);
                    ImageHelper.loadBigImage(mContext, res.getTop().get(1).getPic(), mLayoutImg2);
                    mLayoutImg2.setOnClickListener(v -> jump(res.getTop().get(1)));
                }
                if (res.getTop().size() >= 3) {// 第3张
                    mLayoutImg3.setVisibility(View.VISIBLE);
                    ImageHelper.loadBigImage(mContext, res.getTop().get(2).getPic(), mLayoutImg3);
                    mLayoutImg3.setOnClickListener(v -> jump(res.getTop().get(2)));
                }
            }
            // 首页下部分数据
            if (res.getSection() != null && res.getSection().size() > 0) {
                // The list is replaced only when the response has sections; a null or empty
                // section list leaves the previous items in place.
                mAdapter.clear();
                mAdapter.addAll(res.getSection());
            }
        }));
    }

    /**
     * 跳转页面
     */
    private void jump(FirstPageRes.SectionBean bean) {
        if (bean == null) {
            return;
        }
        // Jump type 1 opens the cookbook detail for targetId. Type 2 opens the URL in a web view
        // with the item's title as the page title, but only if the URL is non-empty. Any other
        // type does nothing.
        if (bean.getJumpType() == 1) {// 跳转菜谱详情
            CookBookDetailActivity.showActivity(getActivity(), bean.getTargetId());
        } else if (bean.getJumpType() == 2) {// 跳转网页
            if (TextUtils.isEmpty(bean.getUrl())) {
                return;
            }
            WebViewActivity.showActivity(getActivity(), new WebViewParams(bean.getUrl(), bean.getTitle()));
        }
    }
}
