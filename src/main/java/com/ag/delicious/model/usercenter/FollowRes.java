/*
 * One row in a following or follower list, adding an avatar, a nickname and a follow flag to the
 * CommonModel base. Parcelling is layered: the parent writes its own part first, then this class
 * appends sid, avatar, nickName and the flag. The Parcel constructor reads the same way, calling
 * super(in) before its own reads.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * Description: 我的界面 关注的人和粉丝列表数据返回对象
 */

public class FollowRes extends CommonModel {

    /**
     * 是否关注
     */
    private boolean isFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public FollowRes() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first, because the Parcel constructor calls super(in) before it
        // reads anything of this class's own.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sid);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        // true is written as 1 and false as 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
    }

    protected FollowRes(Parcel in) {
        super(in);
        this.sid = in.readLong();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.isFollow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FollowRes> CREATOR = new Parcelable.Creator<FollowRes>() {
        @Override
        public FollowRes createFromParcel(Parcel source) {
            return new FollowRes(source);
        }

        @Override
        public FollowRes[] newArray(int size) {
            return new FollowRes[size];
        }
    };
}
