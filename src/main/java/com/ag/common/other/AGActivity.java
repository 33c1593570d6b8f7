package com.ag.common.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 打开 Activity（带返回结果）
 */
public class AGActivity {

    public static void showActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * bundle 以 key 放入 Intent
     */
    public static void showActivityForResult(Activity activity, Class<?> cls, int requestCode, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), cls), requestCode);
    }

    public static void showActivityForResult(Fragment fragment, Class<?> cls, int requestCode, String key, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), cls);
        intent.putExtra(key, bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
}
