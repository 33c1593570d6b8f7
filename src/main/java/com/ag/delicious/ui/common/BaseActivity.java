/*
 * Base for the app's activities, fixing the order in which a page is built and torn down. onCreate
 * hides any action bar, sets the layout chosen by initPageLayoutID, binds views and runs the
 * shared setup. It then calls the subclass hooks initPageView, initPageViewListener and process,
 * in that order. The back key and the title view's left image both go through backActivity, which
 * calls the onBackListener hook and finishes only while mBackFinishActivity is true. onDestroy
 * undoes the binding, hides the progress dialog and removes a network observer if one was
 * registered.
 */
package com.ag.delicious.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ag.common.helper.ActivityHelper;
import com.ag.common.helper.FragmentHelper;
import com.ag.common.listener.NoDoubleClickListener;
import com.ag.common.network.NetStateChangeObserver;
import com.ag.common.network.NetStateChangeReceiver;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.dialog.AGProgressDialog;
import com.ag.controls.normalview.NormalTitleView;
import com.ag.delicious.R;
import com.ag.delicious.utils.ParamConfig;
import com.zhy.autolayout.AutoLayoutActivity;

import qiu.niorgai.StatusBarCompat;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    protected Unbinder unbinder;
    protected Context mContext;
    protected AGProgressDialog mDialog;
    protected FragmentHelper mFragmentHelper;
    protected NormalTitleView mNormalTitleView;
    protected boolean mBackFinishActivity = true;

    private NetStateChangeObserver mStateChangeObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(initPageLayoutID());
        // Binding must follow setContentView so the views exist, and must come before the hooks so
        // subclasses can use bound fields in initPageView.
        unbinder = ButterKnife.bind(this);
        init();
        initPageView();
        initPageViewListener();
        process(savedInstanceState);
    }

    private void init() {
        mContext = this;
        ActivityHelper.getInstance().addActivity(this);
        // The fragment container id comes from getFragmentLayoutID, so a subclass that uses
        // another container overrides that method rather than this setup.
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager(), getFragmentLayoutID());
        mDialog = new AGProgressDialog(this, null);

        initTitleView();
    }

    // 初始化标题栏
    protected void initTitleView() {
        View mTitleView = findViewById(R.id.layout_title_view);
        // Only a view with this id that is a NormalTitleView gets the back action; otherwise
        // mNormalTitleView stays null and subclasses must check it before use.
        if (mTitleView != null && mTitleView instanceof NormalTitleView) {
            mNormalTitleView = (NormalTitleView) mTitleView;
            mNormalTitleView.setLeftImageClick(v -> backActivity());
        }
    }

    /**
     * Subclasses attach this listener to their views and override setOnDoubleClickListener to
     * receive the clicks it passes on.
     */
    protected NoDoubleClickListener mDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            BaseActivity.this.setOnDoubleClickListener(v);
        }
    };

    protected void setOnDoubleClickListener(View v) {
    }

    public void setBackFinishActivity(boolean mBackFinishActivity) {
        this.mBackFinishActivity = mBackFinishActivity;
    }

    public void finishActivity() {
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is skipped, so backActivity alone decides whether the activity
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backActivity() {
        onBackListener();
        // With the flag set to false, only onBackListener runs and the activity stays open, so a
        // page can handle back itself.
        if (mBackFinishActivity) {
            finishActivity();
        }
    }

    public void onBackListener() {
    }

    protected void toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, and the binding's unbind throws if it is called a second
        // time.
        unbinder.unbind();
        dismissLoadingDialog();
        if (mStateChangeObserver != null)
            NetStateChangeReceiver.unregisterObserver(mStateChangeObserver);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception while restoring saved state is swallowed, so the page carries on with
        // whatever state its views already had.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    protected void updateFinish() {
        // The caller receives ParamConfig.Update_Success as the result code once this activity
        // finishes.
        setResult(ParamConfig.Update_Success);
        finishActivity();
    }

    //------- 方法区 -------

    protected void registerStateChangeObserver(NetStateChangeObserver observer) {
        mStateChangeObserver = observer;
        NetStateChangeReceiver.registerObserver(mStateChangeObserver);
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    public void showDialog(AsyncTask mTask) {
        // A dialog that is already showing is left as it is, so repeated calls do not stack
        // dialogs or replace the task bound by the first call.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setBackClick(mTask, true);
            mDialog.show();
        }
    }

    //设置状态栏透明
    protected void setStatusBarTranslucent() {
        // Below API 21 these status bar calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            StatusBarCompat.translucentStatusBar(this);
    }

    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void launchActivity(Class<? extends Activity> target) {
        // Overloads without a request code use 1, and any bundle is passed under the key
        // "Key_Bundle".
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

    /**
     * Fragment布局ID
     */
    @IdRes
    protected int getFragmentLayoutID() {
        return R.id.layout_fragment_root;
    }

    /**
     * 设置布局文件，必须：return R.layout.layout_xxx
     */
    @LayoutRes
    protected abstract int initPageLayoutID();

    /**
     * 初始化布局控件
     */
    protected abstract void initPageView();

    /**
     * 初始化布局文件监听
     */
    protected abstract void initPageViewListener();

    /**
     * 处理业务逻辑
     */
    protected abstract void process(Bundle savedInstanceState);

}
