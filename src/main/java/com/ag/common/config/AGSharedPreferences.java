/*
 * Reads and writes string values in one private SharedPreferences file, and turns a stored JSON
 * string back into an object with Gson. Writes and removals use apply, so they reach disk
 * asynchronously, but a later read in the same process already sees the in-memory change.
 */
package com.ag.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * SharedPreferences 存取帮助类（同一个文件）
 */
public class AGSharedPreferences {
    /**
     * Every method opens this same file name, so all keys share one namespace.
     */
    private static final String PREFERENCES_NAME = "AGSharedPreferences";

    private static SharedPreferences getPreferences(Context context, int mode) {
        return context.getSharedPreferences(PREFERENCES_NAME, mode);
    }

    /**
     * 保存字符串
     */
    public static void setSharePReferencesValue(String key, String value, Context context) {
        getPreferences(context, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，mode 为 SharedPreferences 的打开模式；不存在时返回空串
     */
    public static String getValueBySharePreference(String key, int mode, Context context) {
        // A missing key gives the empty string rather than null, which getObjectFromJson relies on
        // to detect absence.
        return getPreferences(context, mode).getString(key, "");
    }

    /**
     * 读取字符串，不存在时返回空串
     */
    public static String getValueBySharePreference(String key, Context context) {
        return getValueBySharePreference(key, Context.MODE_PRIVATE, context);
    }

    /**
     * 把保存的 JSON 转为对象，不存在或无法解析时返回 null
     */
    public static <T> T getObjectFromJson(Context context, String key, Class<T> cls) {
        String json = getValueBySharePreference(key, context);
        // An empty stored string is treated the same as a missing key.
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 删除一个键
     */
    public static void clearInfo(Context context, String key) {
        getPreferences(context, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
