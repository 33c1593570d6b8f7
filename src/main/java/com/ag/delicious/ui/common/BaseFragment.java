/*
 * Base for the app's fragments, splitting creation into subclass hooks and reporting page
 * visibility for ViewPager use. onCreate takes the host as a BaseActivity, and onCreateView
 * inflates the layout from initPageLayoutId. onViewCreated binds views and calls initPageView and
 * initPageViewListener, and onActivityCreated marks the fragment ready and then calls process.
 * Visibility hint changes become onPageFirstVisible, onPageStart and onPageEnd calls, but only
 * after onActivityCreated has run. onDestroyView unbinds the views and removes a network observer
 * if one was registered.
 */
package com.ag.delicious.ui.common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ag.common.listener.NoDoubleClickListener;
import com.ag.common.network.NetStateChangeObserver;
import com.ag.common.network.NetStateChangeReceiver;
import com.ag.common.other.AGActivity;
import com.ag.common.other.Toast;

import qiu.niorgai.StatusBarCompat;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The tag is taken from the runtime class, so log lines carry the subclass name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Unbinder unbinder;
    protected View mRootView;
    protected BaseActivity mContext;

    private NetStateChangeObserver mStateChangeObserver;
    private boolean isActivityCreated = false;
    /**
     * This flag keeps onPageFirstVisible to at most one call per fragment instance, whichever of
     * setUserVisibleHint or onActivityCreated sees visibility first.
     */
    private boolean isFirstVisible = false;

    // viewpager缓存
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onActivityCreated are dropped. For example, a page made visible
        // early gets onPageFirstVisible from onActivityCreated but gets no onPageStart until the
        // hint changes again.
        if (isActivityCreated) {
            if (isVisibleToUser) {
                if (!isFirstVisible) {
                    isFirstVisible = true;
                    onPageFirstVisible();  //第一次显示
                }
                onPageStart();
            } else
                onPageEnd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mContext = (BaseActivity) getActivity();
    }

    /**
     * 初始化视图中的逻辑，先于process()执行
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(initPageLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding is to the fragment's view and is undone in onDestroyView, so bound fields are
        // valid only between these two callbacks.
        unbinder = ButterKnife.bind(this, view);
        mRootView = view;
        initPageView(view);
        initPageViewListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        // getUserVisibleHint defaults to true for fragments outside a ViewPager, so such fragments
        // get onPageFirstVisible here.
        if (getUserVisibleHint() && !isFirstVisible) {
            isFirstVisible = true;
            onPageFirstVisible();
        }
        process(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mStateChangeObserver != null) {
            NetStateChangeReceiver.unregisterObserver(mStateChangeObserver);
        }
    }

    /**
     * The default hooks only log; subclasses override them to react to page visibility.
     */
    public void onPageFirstVisible() {
        Log.i(TAG, "onPageFirstVisible");
    }

    public void onPageStart() {
        Log.i(TAG, "onPageStart");
    }

    public void onPageEnd() {
        Log.i(TAG, "onPageEnd");
    }

    protected NoDoubleClickListener mDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            BaseFragment.this.setOnDoubleClickListener(v);
        }
    };

    protected void setOnDoubleClickListener(View v) {
    }

    protected void registerStateChangeObserver(NetStateChangeObserver observer) {
        mStateChangeObserver = observer;
        NetStateChangeReceiver.registerObserver(mStateChangeObserver);
    }

    //设置状态栏透明
    protected void setStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            StatusBarCompat.translucentStatusBar(getActivity());
    }

    protected void launchActivity(Class<? extends Activity> target) {
        AGActivity.showActivityForResult(this, target, 1);
    }

    protected void launchActivity(Class<? extends Activity> target, int requestCode) {
        AGActivity.showActivityForResult(this, target, requestCode);
    }

    protected void launchActivity(Class<? extends Activity> target, int requestCode, Bundle bundle) {
        AGActivity.showActivityForResult(this, target, requestCode, "Key_Bundle", bundle);
    }

    protected void launchActivity(Class<? extends Activity> target, Bundle bundle) {
        AGActivity.showActivityForResult(this, target, 1, "Key_Bundle", bundle);
    }

    protected void toast(String message) {
        // The fragment must be attached, since the context comes from getActivity().
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置布局文件，必须：return R.layout.layout_xxx
     */
    protected abstract int initPageLayoutId();

    /**
     * 初始化布局控件
     */
    protected abstract void initPageView(View view);

    /**
     * 初始化布局文件监听
     */
    protected abstract void initPageViewListener();

    /**
     * 处理业务逻辑
     */
    protected abstract void process(Bundle savedInstanceState);

    //----------------------------------
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages go to performHandleMessage for subclasses to handle. The handler uses the
            // looper of the thread that constructed the fragment.
            BaseFragment.this.performHandleMessage(msg);
        }
    };

    protected void performHandleMessage(Message msg) {
    }

}
