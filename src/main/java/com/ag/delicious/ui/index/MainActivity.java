/*
 * Hosts the app's main screen: a five-tab bottom navigation that swaps fragments through
 * mFragmentHelper, a side menu in a DrawerLayout filled by MainMenuHolder, and a location listener
 * started at launch. process shows the home tab and starts location. The activity registers with
 * EventBus in onResume and unregisters in onDestroy, so login events from other screens either
 * open the login page or refresh the menu data. Pressing back twice within two seconds finishes
 * every activity and moves the task to the back.
 */
package com.ag.delicious.ui.index;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.ActivityHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.navigationview.AGNavigationView;
import com.ag.controls.navigationview.NavigationInfo;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.SetLocationReq;
import com.ag.delicious.model.event.NoLoginEvent;
import com.ag.delicious.model.event.ReLoginEvent;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.index.fragment.CartFragment;
import com.ag.delicious.ui.index.fragment.CollectFragment;
import com.ag.delicious.ui.index.fragment.HomeFragment;
import com.ag.delicious.ui.index.fragment.KitchenWareFragment;
import com.ag.delicious.ui.index.fragment.MallFragment;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.ag.location.LocationHelper;
import com.amap.api.location.CoordinateConverter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.layout_fragment_root)
    LinearLayout mLayoutFragmentRoot;
    @BindView(R.id.layout_tv_line)
    TextView mLayoutTvLine;
    @BindView(R.id.layout_navigation_view)
    AGNavigationView mNavigationView;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.layout_main_menu)
    LinearLayout mLayoutMainMenu;

    MainMenuHolder mMainMenuHolder;
    @BindView(R.id.layout_popwindow)
    View layout_popwindow;
    /**
     * Created in initLocation and stopped in onDestroy; the null check there covers a destroy that
     * happens before process has run.
     */
    LocationHelper mLocationHelper = null;

    /**
     * Time of the last back press that showed the exit toast; it is 0 at start, so the first press
     * always shows it.
     */
    private long exitTime = 0;

    private void initLocation() {

        mLocationHelper = new LocationHelper(getApplicationContext(), location -> {
            // Each fix is stored app-wide, and then only its adCode is reported to the server; the
            // response is ignored.
            MyApplication.getInstance().setLocation(location);
            Log.d("", location.toString());
            SetLocationReq req = new SetLocationReq();
            req.setAdCode(location.getAdCode());
            ServiceFactory.getInstance().getRxCommonHttp().setLocation(req,new ProgressSubscriber<CommonRes>(commonRes -> {

            }));
        });
        mLocationHelper.setmCoordType(CoordinateConverter.CoordType.GOOGLE);
        mLocationHelper.setNeedAddress(true);
        // Location updates keep arriving until onDestroy calls stopLocation.
        mLocationHelper.startLocation();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPageViewListener() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止滑动开启DrawerLayout
        // LOCK_MODE_LOCKED_CLOSED still lets openDrawerLayout open the drawer in code. Once the
        // drawer is open it is unlocked so the user can swipe it shut, and it is relocked on close
        // so swiping cannot reopen it.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        showHomeFragment();
        initLocation();
    }

    @Override
    protected void initPageView() {
        // The menu width comes from AutoUtils' screen-relative scaling rather than a fixed pixel
        // value.
        mLayoutMainMenu.getLayoutParams().width = AutoUtils.getPercentWidthSize(250);
        mMainMenuHolder = new MainMenuHolder(mContext, mLayoutMainMenu);
        mNavigationView.initData(getBottomNavigation());
        mNavigationView.setOnSelectedTabListener(position -> {
            // Cases 0 to 4 must follow the order of getBottomNavigation; any other position
            // changes nothing. Each tap passes a new fragment instance to mFragmentHelper.
            switch (position) {
                case 0:
                    mFragmentHelper.showFragment(new HomeFragment());
                    break;
                case 1:
                    mFragmentHelper.showFragment(new MallFragment());
                    break;
                case 2:
                    mFragmentHelper.showFragment(new KitchenWareFragment());
                    break;
                case 3:
                    mFragmentHelper.showFragment(new CollectFragment());
                    break;
                case 4:
                    mFragmentHelper.showFragment(new CartFragment());
                    break;
            }
        });
        // The cache list names each tab fragment by its simple class name, one entry per tab.
        mFragmentHelper.setCacheFragments(getCacheFragments());
    }

    protected List<NavigationInfo> getBottomNavigation() {
        List<NavigationInfo> list = new ArrayList<>();
        list.add(new NavigationInfo("蒂尼社", R.mipmap.home_pressed, R.mipmap.home_));
        list.add(new NavigationInfo("商城", R.mipmap.tabbar_shop_pressed, R.mipmap.tabbar_shop));
        list.add(new NavigationInfo("厨具", R.mipmap.tabbar_kitchen_ware_pressed, R.mipmap.tabbar_kitchen_ware));
        list.add(new NavigationInfo("收藏", R.mipmap.collect_pressed, R.mipmap.collect));
        list.add(new NavigationInfo("购物车", R.mipmap.shop_pressed, R.mipmap.shop));
        return list;
    }

    /**
     * 获取缓存的Fragment
     */
    public List<String> getCacheFragments() {
        List<String> classNames = new ArrayList<>();
        classNames.add(HomeFragment.class.getSimpleName());//主页
        classNames.add(MallFragment.class.getSimpleName());//商城
        classNames.add(KitchenWareFragment.class.getSimpleName());//厨具
        classNames.add(CollectFragment.class.getSimpleName());//收藏
        classNames.add(CartFragment.class.getSimpleName());//购物车
        return classNames;
    }

    /**
     * 显示主页
     */
    public void showHomeFragment() {
        // Resetting clears any previous selection before tab 0 is marked; the home fragment is
        // then shown directly.
        mNavigationView.resetNavigationItems();
        mNavigationView.selectedNavigationItem(0);
        mFragmentHelper.showFragment(new HomeFragment());
    }

    /**
     * 打开DrawerLayout
     */
    public void openDrawerLayout() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * 关闭DrawerLayout
     */
    public void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * 初始化用户基本数据
     */
    public void initUserData() {
        mMainMenuHolder.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus rejects a second register of
        // the same subscriber, so the check keeps it to one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationHelper != null)
            mLocationHelper.stopLocation();
        // Because unregistering happens only here, events are still delivered while the activity
        // is paused or behind other screens.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNoLogin(NoLoginEvent event) {
        // The login page is started from whichever activity ActivityHelper reports as last, which
        // need not be this one, with request code 1.
        AGActivity.showActivityForResult(ActivityHelper.getInstance().getLastActivity(), LoginActivity.class, 1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReLogin(ReLoginEvent event) {
        // Only a successful login reloads the menu's user data; a null event or a failed login is
        // ignored.
        if(event == null || !event.mLoginSuccess)
            return;
        initUserData();
    }

    public void choiceCity(TextView textView) {
        AppHelper.choiceCityDialog(mContext,textView,layout_popwindow);
    }

    /**
     * 双击返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: exitTime starts at 0, so a first press exceeds 2000 ms, shows the toast and
            // stores the time. A second press 1500 ms later reaches the else branch and exits. A
            // press 2500 ms later shows the toast again instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityHelper.getInstance().finishAllActivity();
                moveTaskToBack(true);
            }
            // Returning true consumes the back press, so the default finish never runs; other keys
            // fall through to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
