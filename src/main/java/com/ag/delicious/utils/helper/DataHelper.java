/*
 * Singleton access point for locally stored app data, all keyed through ParamConfig constants. It
 * covers the area list parsed by Gson from the area.json asset, the token, the login and
 * system-config objects saved as JSON in AGSharedPreferences, and a search history kept as a JSON
 * string array. The history methods work as a chain: appendListValue reads the list with
 * getListValue, adds the item, and writes it back through setListValue, which removes the key
 * instead of storing an empty list. Methods that take a Context use that one; the others use the
 * application instance.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ag.common.config.AGSharedPreferences;
import com.ag.delicious.model.common.SystemConfigRes;
import com.ag.delicious.model.usercenter.AreaInfo;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.ParamConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据帮助类
 */
public class DataHelper {

    private static DataHelper instance = null;

    /**
     * Captured from MyApplication when the singleton is first created.
     */
    private Context mContext = MyApplication.getInstance();

    private DataHelper() {
    }

    public static DataHelper getInstance() {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取地区列表
     *
     * @return
     */
    public List<AreaInfo> getAreaList() {
        // Starts as an empty list, so an exception while reading or parsing leaves an empty list
        // as the result.
        List<AreaInfo> lst = new ArrayList<>();
        try {
            InputStream input = mContext.getAssets().open("area.json");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            String json = new String(buffer, "utf8");

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AreaInfo objects rather than maps.
            Type listType = new TypeToken<ArrayList<AreaInfo>>() {
            }.getType();
            lst = new Gson().fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }


    /**
     * 设置Token值（登录成功后）
     *
     * @param result
     */
    public void setToken(String result) {
        AGSharedPreferences.setSharePReferencesValue(ParamConfig.Token_Key, result, mContext);
    }

    /**
     * 获取Token值（执行某些接口时需要）
     *
     * @return
     */
    public String getToken() {
        return AGSharedPreferences.getValueBySharePreference(ParamConfig.Token_Key, 0, mContext);
    }

    /**
     * 设置用户登录信息
     *
     * @param res
     */
    public void setLoginRes(LoginRes res) {
        // Stored as one JSON string; getLoginRes reads it back into a LoginRes.
        String json = new Gson().toJson(res);
        AGSharedPreferences.setSharePReferencesValue(ParamConfig.LoginRes_Key, json, mContext);
    }

    /**
     * 获取用户对象信息
     *
     * @return
     */
    public LoginRes getLoginRes() {
        return AGSharedPreferences.getObjectFromJson(mContext, ParamConfig.LoginRes_Key, LoginRes.class);
    }

    /**
     * 设置和读取系统配置信息列表 【EE4E5D690D7544】
     *
     * @param res
     */
    public void setSystemConfig(SystemConfigRes res) {
        // A null config is ignored, so the previously stored config stays.
        if (res == null)
            return;
        String json = new Gson().toJson(res);
        AGSharedPreferences.setSharePReferencesValue(ParamConfig.SystemConfig_Key, json, mContext);
    }

    /**
     * 获取系统配置信息列表
     *
     * @return
     */
    public SystemConfigRes getSystemConfig() {
        return AGSharedPreferences.getObjectFromJson(mContext, ParamConfig.SystemConfig_Key, SystemConfigRes.class);
    }

    /**
     * 清空登录信息
     */
    public void clearLoginInfo() {
        // Removes only the token and the login object; the system config and search history stay.
        AGSharedPreferences.clearInfo(mContext, ParamConfig.Token_Key);
        AGSharedPreferences.clearInfo(mContext, ParamConfig.LoginRes_Key);
    }

    /**
     * 测试数据
     *
     * @param size
     * @return
     */
    public List<String> getTestData(int size) {
        // Returns size empty strings: 3 gives ["", "", ""], and 0 or a negative size gives an
        // empty list.
        List<String> lst = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            lst.add("");
        }
        return lst;
    }

    /**
     * 测试数据
     *
     * @return
     */
    public List<String> getTestData() {
        return getTestData(20);
    }

    /**
     * 获取字符串的列表值
     *
     * @param context
     * @return
     */
    public List<String> getListValue(Context context) {
        String value = AGSharedPreferences.getValueBySharePreference(ParamConfig.SearchHistory_Key, context);
        // Null when nothing is stored, so callers must handle it, as appendListValue does.
        if (TextUtils.isEmpty(value))
            return null;
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    /**
     * 设置字符串的值
     *
     * @param context
     * @param item
     */
    public void appendListValue(Context context, String item) {
        if (TextUtils.isEmpty(item))
            return;
        //先检测值是否存在
        List<String> items = DataHelper.getInstance().getListValue(context);
        if (items == null)
            items = new ArrayList<>();
        // An item already in the list is left where it is, while a new one goes to the front, so
        // the list runs newest first. Example: ["a","b"] plus "c" gives ["c","a","b"], while
        // adding "b" leaves it unchanged.
        if (items.size() > 0) {
            boolean isExists = false;
            for (String s : items) {
                if (item.equals(s)) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                items.add(0, item);
            }
        } else {
            items.add(item);
        }
        //重新存储变量值
        DataHelper.getInstance().setListValue(context, items);
    }

    /**
     * 设置字符串的列表值
     *
     * @param context
     * @param lst
     */
    public void setListValue(Context context, List<String> lst) {
        // A null or empty list deletes the key, so getListValue then returns null.
        if (lst == null || lst.size() == 0) {
            AGSharedPreferences.clearInfo(context, ParamConfig.SearchHistory_Key);
            return;
        }
        String json = new Gson().toJson(lst);
        AGSharedPreferences.setSharePReferencesValue(ParamConfig.SearchHistory_Key, json, context);
    }

    /**
     * 清除字符串的列表值
     *
     * @param context
     */
    public void clearListValue(Context context) {
        AGSharedPreferences.clearInfo(context, ParamConfig.SearchHistory_Key);
    }

}
