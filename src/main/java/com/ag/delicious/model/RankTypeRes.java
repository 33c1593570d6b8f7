/*
 * Pairs an int type with a picture string and moves both through an Android Parcel; RankViewRes
 * holds five of these in named fields.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RankTypeRes implements Parcelable {
    private int type;
    private String pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // type is written before pic, and the Parcel constructor reads them in that same order;
        // swapping either side alone would make the read side decode the wrong value for each
        // field.
        parcel.writeInt(this.type);
        parcel.writeString(this.pic);
    }

    public RankTypeRes() {
    }

    protected RankTypeRes(Parcel in) {
        this.type = in.readInt();
        this.pic = in.readString();
    }

    public static final Parcelable.Creator<RankTypeRes> CREATOR = new Parcelable.Creator<RankTypeRes>() {
        @Override
        public RankTypeRes createFromParcel(Parcel source) {
            return new RankTypeRes(source);
        }

        @Override
        public RankTypeRes[] newArray(int size) {
            return new RankTypeRes[size];
        }
    };
}
