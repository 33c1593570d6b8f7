/*
 * Carries one string, adCode, and lets it be written into and rebuilt from an Android Parcel.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SetLocationReq implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    private String adCode;


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // adCode is the only value written, so the protected constructor reads back exactly one
        // string; a null adCode is carried through as null.
        parcel.writeString(this.adCode);
    }

    public SetLocationReq() {
    }

    protected SetLocationReq(Parcel in) {
        this.adCode = in.readString();
    }

    public static final Parcelable.Creator<SetLocationReq> CREATOR = new Parcelable.Creator<SetLocationReq>() {
        @Override
        public SetLocationReq createFromParcel(Parcel source) {
            return new SetLocationReq(source);
        }

        @Override
        public SetLocationReq[] newArray(int size) {
            return new SetLocationReq[size];
        }
    };
}
