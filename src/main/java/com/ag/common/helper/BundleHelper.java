/*
 * Reads typed values from the nested Bundle stored under one fixed Intent extra, so each argument
 * has to be placed in that inner Bundle rather than on the Intent itself. The Intent overloads
 * find the inner Bundle and delegate to the Bundle overloads. A null Intent or a missing inner
 * Bundle gives the supplied default for primitives and null for strings and Parcelables.
 */
package com.ag.common.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 读取启动参数：Intent 的参数都放在 "Key_Bundle" 这个 Bundle 里
 */
public class BundleHelper {
    private static final String KEY_BUNDLE = "Key_Bundle";

    private static Bundle getBundle(Intent intent) {
        if (intent == null)
            return null;
        return intent.getBundleExtra(KEY_BUNDLE);
    }

    public static int getBundleInt(Intent intent, String key, int defValue) {
        return getBundleInt(getBundle(intent), key, defValue);
    }

    public static long getBundleLong(Intent intent, String key, long defValue) {
        return getBundleLong(getBundle(intent), key, defValue);
    }

    public static boolean getBundleBoolean(Intent intent, String key, boolean defValue) {
        return getBundleBoolean(getBundle(intent), key, defValue);
    }

    public static String getBundleString(Intent intent, String key) {
        Bundle bundle = getBundle(intent);
        return bundle == null ? null : bundle.getString(key);
    }

    /**
     * The result type is inferred at the call site, so a mismatched T surfaces only as a
     * ClassCastException where the value is used.
     */
    public static <T extends Parcelable> T getBundleParcelable(Intent intent, String key, Class<?> cls) {
        return getBundleParcelable(getBundle(intent), key, cls);
    }

    public static <T extends Parcelable> ArrayList<T> getBundleParcelableList(Intent intent, String key, Class<?> cls) {
        Bundle bundle = getBundle(intent);
        if (bundle == null)
            return null;
        // The class loader of cls is set before reading, so the Bundle can recreate the app's own
        // Parcelable classes when it unparcels.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.getParcelableArrayList(key);
    }

    public static int getBundleInt(Bundle bundle, String key, int defValue) {
        // A missing key returns defValue just as a null Bundle does.
        return bundle == null ? defValue : bundle.getInt(key, defValue);
    }

    public static long getBundleLong(Bundle bundle, String key, long defValue) {
        return bundle == null ? defValue : bundle.getLong(key, defValue);
    }

    public static boolean getBundleBoolean(Bundle bundle, String key, boolean defValue) {
        return bundle == null ? defValue : bundle.getBoolean(key, defValue);
    }

    public static <T extends Parcelable> T getBundleParcelable(Bundle bundle, String key, Class<?> cls) {
        if (bundle == null)
            return null;
        // Without this loader, unparcelling a custom Parcelable may fail to find its class.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.getParcelable(key);
    }
}
