// Stand-in for the one-key share settings bundle (share service not rebuilt).
package com.ag.share.customer;

import android.content.Context;

import com.ag.share.OnekeyShareTheme;

/**
 * What to share and how: title, text, URLs, image, platform and panel options.
 */
public class ShareInfo {

    private String mAppName;
    private String mCode;
    private String mContent;
    private int mIconId;
    private Context mContext;
    private String mImgUrl;
    private String mPlatform;
    private String mShareTitle;
    private boolean mSilent;
    private String mUrl;
    private String mWebUrl;
    private OnekeyShareTheme mShareTheme;
    private boolean mWechatTitleToContent;
    private boolean mHasButton;
    private boolean mHasTopTitle;

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setIconId(int iconId) {
        this.mIconId = iconId;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        this.mPlatform = platform;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.mShareTitle = shareTitle;
    }

    public void setSilent(boolean silent) {
        this.mSilent = silent;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public void setShareTheme(OnekeyShareTheme shareTheme) {
        this.mShareTheme = shareTheme;
    }

    public void setWechatTitleToContent(boolean wechatTitleToContent) {
        this.mWechatTitleToContent = wechatTitleToContent;
    }

    public void setHasButton(boolean hasButton) {
        this.mHasButton = hasButton;
    }

    public void setHasTopTitle(boolean hasTopTitle) {
        this.mHasTopTitle = hasTopTitle;
    }
}
