// Stand-in for the ShareSDK entry point (share service not rebuilt): init does nothing.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Share service entry point. Sharing itself is recorded by com.ag.share.customer.AGShare.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
