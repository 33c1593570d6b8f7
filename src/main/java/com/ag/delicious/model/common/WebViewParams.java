/*
 * Bundles what a web page screen needs (URL, title, optional cookies and two display flags) into a
 * Parcelable so it can be passed between Android components. Neither constructor sets the two
 * flags, so they stay false until assigned directly. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebViewParams implements Parcelable {

    //URL
    public String url;

    //标题
    public String title;

    public List<CookieInfo> cookies;

    /**
     * No constructor sets this flag; callers assign it after construction, and it travels through
     * the parcel as a 1 or 0 byte.
     */
    public boolean mCanLoadCache = false;

    public boolean mShowBackView = false;


    public WebViewParams(String url, String title, List<CookieInfo> cookies) {
        this.url = url;
        this.title = title;
        this.cookies = cookies;
    }

    public WebViewParams(String url, String title) {
        // Passes null cookies; writeTypedList records a null list, so the reading side gets null
        // back rather than an empty list.
        this(url, title, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeTypedList(this.cookies);
        dest.writeByte(this.mCanLoadCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowBackView ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected WebViewParams(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.cookies = in.createTypedArrayList(CookieInfo.CREATOR);
        this.mCanLoadCache = in.readByte() != 0;
        this.mShowBackView = in.readByte() != 0;
    }

    public static final Creator<WebViewParams> CREATOR = new Creator<WebViewParams>() {
        @Override
        public WebViewParams createFromParcel(Parcel source) {
            return new WebViewParams(source);
        }

        @Override
        public WebViewParams[] newArray(int size) {
            return new WebViewParams[size];
        }
    };
}
