/*
 * Holds a Key and Value string pair in public fields and moves both through an Android Parcel,
 * writing Key before Value and reading them back in that order.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CookieInfo implements Parcelable {
    public String Key;
    public String Value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Either field may be null; writeString and readString carry null through a round trip
        // unchanged.
        parcel.writeString(this.Key);
        parcel.writeString(this.Value);
    }

    public CookieInfo() {
    }

    protected CookieInfo(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    public static final Parcelable.Creator<CookieInfo> CREATOR = new Parcelable.Creator<CookieInfo>() {
        @Override
        public CookieInfo createFromParcel(Parcel source) {
            return new CookieInfo(source);
        }

        @Override
        public CookieInfo[] newArray(int size) {
            return new CookieInfo[size];
        }
    };
}
