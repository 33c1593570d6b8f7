/*
 * Holds whether this author is followed, plus a count kept as a string. It parcels them as one
 * byte followed by one string.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 关注和粉丝返回对象
 */

public class FollowAuthorRes implements Parcelable {

    /**
     * 是否关注
     */
    private boolean isFollow;

    /**
     * 数字
     */
    private String number;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public FollowAuthorRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeString(this.number);
    }

    protected FollowAuthorRes(Parcel in) {
        // Any non-zero byte decodes as true, so 1 gives true and 0 gives false. The byte must be
        // read before the string to match the write order.
        this.isFollow = in.readByte() != 0;
        this.number = in.readString();
    }

    public static final Parcelable.Creator<FollowAuthorRes> CREATOR = new Parcelable.Creator<FollowAuthorRes>() {
        @Override
        public FollowAuthorRes createFromParcel(Parcel source) {
            return new FollowAuthorRes(source);
        }

        @Override
        public FollowAuthorRes[] newArray(int size) {
            return new FollowAuthorRes[size];
        }
    };
}
