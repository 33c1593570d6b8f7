/*
 * Sets up process-wide services when the application starts: sharing, network-state listening,
 * crash handling, image loading, HTTP clients and the customer-chat SDK. It also keeps a static
 * instance and the latest map location for other code. setLocation(AMapLocation) stores a location
 * and posts RefreshLocationEvent, and listeners then read the city through setLocation(TextView).
 * checkLoginAndBindMobile sends the user to login first, then to phone binding, and only then runs
 * the caller's action.
 */
package com.ag.delicious.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ag.common.crash.CrashHandler;
import com.ag.common.crash.ICrashResult;
import com.ag.common.helper.ActivityHelper;
import com.ag.common.http.OkHttpUtils;
import com.ag.common.network.NetStateChangeReceiver;
import com.ag.common.other.AGActivity;
import com.ag.common.other.CommonUtil;
import com.ag.controls.common.dialog.AGProgressDialog;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceConfig;
import com.ag.delicious.model.event.RefreshLocationEvent;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.ui.usercenter.ForgetPwdActivity;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.delicious.utils.receiver.MessageReceiver;
import com.ag.http.RetrofitHelper;
import com.amap.api.location.AMapLocation;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends MultiDexApplication {

    private static final String TAG = "MyApplication";

    /**
     * Set in onCreate, so getInstance returns null for any code that runs before the application
     * is created.
     */
    private static MyApplication instance;
    private MessageReceiver messageReceiver;
    /**
     * Stays null until the first setLocation(AMapLocation) call, and the TextView overload checks
     * for that.
     */
    AMapLocation mAMapLocation = null;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call, so code reached from those calls can already use
        // getInstance.
        instance = this;

        ShareSDK.initSDK(MyApplication.this);

        // Registered here and unregistered in onTerminate, which the platform calls only in
        // emulated processes, so on devices the registration lasts for the process.
        NetStateChangeReceiver.registerReceiver(this);

        initCrash();

        ActivityHelper.getInstance().clearStack();

        initImageLoader();

        initHttpUtils();

        initMeiQia();

        initAppError();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        NetStateChangeReceiver.unregisterReceiver(this);
    }

    private void initCrash() {
        // On a crash report with text, the message is logged, every tracked activity is finished
        // and memory caches are cleared.
        CrashHandler.getInstance().init(this, new ICrashResult() {
            @Override
            public void onCrashResult(String mCrashInfo) {
                Log.i("", mCrashInfo);

                ActivityHelper.getInstance().finishAllActivity();
                CommonUtil.clearMemory();
            }

            @Override
            public void onCrashResult(Throwable throwable) {

            }
        });
    }

    public void initHttpUtils() {
        // The OkHttpUtils client and the Retrofit helper are configured separately; both get a 30
        // limit, given in milliseconds here as 30000.
        OkHttpUtils.getInstance().setConnectTimeout(30000, TimeUnit.MILLISECONDS);

        RetrofitHelper.getInstance().setTimeOut(30)
                .initBaseUrl(ServiceConfig.Base_Url)
                .initHttpLaunch(outMsg -> Log.d("RetrofitHelper", "OkHttp: " + outMsg))
                .initProgressDialog(context -> new AGProgressDialog(context, null));
    }

    /**
     * 初始化图片加载器
     */
    private void initImageLoader() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and IN_SAMPLE_INT downsamples
        // by integer factors, both to cut bitmap memory.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.color_bg_thin_gray)
                .showImageForEmptyUri(R.mipmap.null_pic)
                .showImageOnFail(R.mipmap.null_pic)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)// 线程优先级
                .threadPoolSize(2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public void setLocation(AMapLocation aMapLocation) {
        mAMapLocation = aMapLocation;
        // Subscribers to RefreshLocationEvent get no location in the event and must read it back
        // from this object.
        EventBus.getDefault().post(new RefreshLocationEvent());
    }

    public void setLocation(TextView tvLocation) {
        // Leaves the text unchanged until a location has been stored.
        if (mAMapLocation == null) return;
        tvLocation.setText(mAMapLocation.getCity());
    }

    private void initMeiQia() {
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // The local receiver for new-message broadcasts is registered only after the chat
                // SDK reports successful initialisation.
                registerMeiQiaReceiver();
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });

        // These UI fields are static on MQConfig and apply to every chat screen opened later.
        MQConfig.ui.backArrowIconResId = R.drawable.abc_ic_ab_back_material;
        MQConfig.ui.titleBackgroundResId = R.color.color_orange_red;
        MQConfig.ui.titleTextColorResId = R.color.color_white;
        MQConfig.ui.rightChatBubbleColorResId = R.color.color_orange_red;
    }

    private void registerMeiQiaReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("new_msg_received_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter);
    }

    private void unRegisterMeiQiaReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    public interface OnLoginBindListener {
        void onPass();
    }

    /**
     * Context must be an Activity whenever login or phone binding is needed, because it is cast
     * before starting those screens.
     */
    public void checkLoginAndBindMobile(Context context, OnLoginBindListener listener) {
        LoginRes loginRes = DataHelper.getInstance().getLoginRes();
        if (loginRes == null) {
            // Request code 1 lets the calling activity recognise the login result in
            // onActivityResult.
            AGActivity.showActivityForResult((Activity) context,
                    LoginActivity.class, 1);
            return;
        }
        // A logged-in user with an empty or null phone is sent to the phone screen instead of
        // passing.
        if (TextUtils.isEmpty(loginRes.getPhone())) {
            ForgetPwdActivity.showActivity((Activity) context, 2, false);
            return;
        }
        // Runs only for a logged-in user with a phone; a null listener is allowed and just ends
        // the check.
        if (listener != null) listener.onPass();
    }

    private void initAppError() {
    }
}
