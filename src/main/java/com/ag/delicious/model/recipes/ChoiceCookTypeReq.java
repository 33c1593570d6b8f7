/*
 * Carries a recipe id and name, and is Parcelable so it can be passed between screens. The id is
 * written as a long and then the name as a string. The Parcel constructor reads them back in that
 * same order.
 */
package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recipe id and name, sent to ask for recommended categories.
 */
public class ChoiceCookTypeReq implements Parcelable {
    // 菜谱id
    private long sid;
    // 菜谱名
    private String name;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong and readLong keep the full 64-bit id. Reading the id with any other size would
        // shift where the name is read from.
        dest.writeLong(this.sid);
        dest.writeString(this.name);
    }

    public ChoiceCookTypeReq() {
    }

    protected ChoiceCookTypeReq(Parcel in) {
        this.sid = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ChoiceCookTypeReq> CREATOR = new Parcelable.Creator<ChoiceCookTypeReq>() {
        @Override
        public ChoiceCookTypeReq createFromParcel(Parcel source) {
            return new ChoiceCookTypeReq(source);
        }

        @Override
        public ChoiceCookTypeReq[] newArray(int size) {
            return new ChoiceCookTypeReq[size];
        }
    };
}
