/*
 * Opens the app's share dialog or starts a one-key share with a given title, text, link, image and
 * platform. The ShareParam overload unpacks its fields into the string overload. That overload
 * fills a ShareInfo with the app name, launcher icon and fixed display options, then passes it to
 * AGShare.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ag.common.js.bean.ShareParam;
import com.ag.delicious.R;
import com.ag.delicious.widgets.ShareDialog;
import com.ag.share.OnekeyShareTheme;
import com.ag.share.customer.AGShare;
import com.ag.share.customer.CustomerPlatform;
import com.ag.share.customer.ShareInfo;

public class ShareHelper {

    public static void showShareDialog(Context context, ShareParam shareParam) {
        // The dialog receives the whole ShareParam; what it shares is decided inside ShareDialog.
        ShareDialog shareDialog = new ShareDialog(context, shareParam);
        shareDialog.show();
    }

    /**
     * 分享
     */
    public static void share(Context context, ShareParam shareParam) {
        // shareParam must not be null, because its getters are called directly.
        share(context, shareParam.getTitle(), shareParam.getContent(), shareParam.getUrl(),shareParam.getImage(), shareParam.getPlatform());
    }


    /**
     * 分享调接口 shareTitle 或 shareContent 如果为空 则使用空格
     */
    public static void share(Context context, String shareTitle, String shareContent, String webPageUrl,String imgUrl,String platform) {
        String title;
        // A null or empty title becomes a single space, so the share info never gets an empty
        // title; null turns into " ".
        if (TextUtils.isEmpty(shareTitle)) {
            title = " ";
        } else {
            title = shareTitle;
        }

        String content;
        if (TextUtils.isEmpty(shareContent)) {
            content = " ";
        } else {
            content = shareContent;
        }

        /**
         * 分享调用数据
         */
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setAppName(context.getString(R.string.app_name));//设置分享的应用名称
        // The invite code is always set to an empty string.
        shareInfo.setCode("");//设置分享的对方的邀请码
        shareInfo.setContent(content);//设置分享的分享内容
        shareInfo.setIconId(R.mipmap.ic_launcher);//设置分享的LOGO ID
        shareInfo.setContext(context);//设置跳转的上下文
        shareInfo.setImgUrl(imgUrl);//设置分享的图片URL
        shareInfo.setPlatform(platform);//设置分享的平台名称
        shareInfo.setShareTitle(title);//设置分享标题
        shareInfo.setSilent(false);//设置分享是否静默分享(无界面)
        // The same URL is set as both the share link and the web URL.
        shareInfo.setUrl(webPageUrl);//设置分享的连接URL 该URL也是与webViewUrl是同一个URL
        shareInfo.setWebUrl(webPageUrl);//设置分享的连接URL 该URL也是与url是同一个URL
        shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);
        shareInfo.setWechatTitleToContent(false);
        shareInfo.setHasButton(false);
        shareInfo.setHasTopTitle(true);

        AGShare.showOnekeyshare(shareInfo);

    }

    /**
     * Bundles a logo, a name and a click listener into a CustomerPlatform entry.
     */
    private static CustomerPlatform getCustomerPlatform(String customerLogo,
                                                        String customerName, View.OnClickListener customerListener) {
        CustomerPlatform customerPlatform = new CustomerPlatform();
        customerPlatform.setCustomerLogo(customerLogo);
        customerPlatform.setCustomerName(customerName);
        customerPlatform.setCustomerListener(customerListener);
        return customerPlatform;
    }
}
