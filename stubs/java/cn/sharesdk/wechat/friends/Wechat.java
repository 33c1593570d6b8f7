// Stand-in for ShareSDK's WeChat platform (share service not rebuilt): only its name.
package cn.sharesdk.wechat.friends;

/**
 * The WeChat (friends) platform.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
