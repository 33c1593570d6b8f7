/*
 * Holds one string constant naming the push-service permission for this app's package, reachable
 * as Manifest.permission.delicious.
 */
package com.ag.delicious;

/**
 * 权限控制
 */

public final class Manifest {
    public static final class permission {
            /**
             * 作为第三方推送服务对接入的服务名做的一个权限过滤定义，
             * 格式一定要是：getui.permission.GetuiService.包名
             * 例如：应用的包名为com.example.client
             * android:name="getui.permission.GetuiService.com.example.client"
             * <p/>
             */
            public static final String delicious ="getui.permission.GetuiService.com.ag.delicious";
    }
}
