// Stand-in for the ShareSDK entry point (share service not rebuilt): init only remembers the context.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Share service entry point. Sharing itself is recorded by com.ag.share.customer.AGShare.
 */
public class ShareSDK {

    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context.getApplicationContext();
    }
}
