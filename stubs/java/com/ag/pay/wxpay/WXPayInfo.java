// Stand-in for the WeChat Pay order parameters of the WeChat Pay SDK wrapper (payment service not rebuilt).
package com.ag.pay.wxpay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat Pay order parameters, filled by Gson from the server field wxPayInfo. The JSON keys are
 * the field names: appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign.
 */
public class WXPayInfo implements Parcelable {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public WXPayInfo() {
    }

    protected WXPayInfo(Parcel in) {
        this.appId = in.readString();
        this.partnerId = in.readString();
        this.prepayId = in.readString();
        this.packageValue = in.readString();
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.partnerId);
        dest.writeString(this.prepayId);
        dest.writeString(this.packageValue);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WXPayInfo> CREATOR = new Creator<WXPayInfo>() {
        @Override
        public WXPayInfo createFromParcel(Parcel source) {
            return new WXPayInfo(source);
        }

        @Override
        public WXPayInfo[] newArray(int size) {
            return new WXPayInfo[size];
        }
    };
}
