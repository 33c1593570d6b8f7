// Stand-in for the one-key share settings bundle (share service not rebuilt).
package com.ag.share.customer;

import android.content.Context;

import com.ag.share.OnekeyShareTheme;

/**
 * What to share and how: title, text, URLs, image, platform and panel options. Only the title,
 * text, URL and platform are kept, for AGShare's record; no panel is shown.
 */
public class ShareInfo {

    private String mContent;
    private String mPlatform;
    private String mShareTitle;
    private String mUrl;

    public void setAppName(String appName) {
    }

    public void setCode(String code) {
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setIconId(int iconId) {
    }

    public void setContext(Context context) {
    }

    public void setImgUrl(String imgUrl) {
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
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setWebUrl(String webUrl) {
    }

    public void setShareTheme(OnekeyShareTheme shareTheme) {
    }

    public void setWechatTitleToContent(boolean wechatTitleToContent) {
    }

    public void setHasButton(boolean hasButton) {
    }

    public void setHasTopTitle(boolean hasTopTitle) {
    }
}
