package com.ag.common.res;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class AGPackage {

    /**
     * 版本名 versionName，取不到时返回 ""
     */
    public static String getPackageVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
