/*
 * One entry in the promotion list, adding a nickname and a creation-time string to the CommonModel
 * base. Its parcel layout is the parent's part, then sid, nickName and createTime. The Parcel
 * constructor reads the same way, calling super(in) first.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * Description: 我的界面 推广信息返回对象
 */

public class SubUserRes extends CommonModel {

    /**
     * 订阅人昵称
     */
    private String nickName;

    /**
     * 时间
     */
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come before this class's own writes, since the reader calls super(in)
        // before it reads sid.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sid);
        dest.writeString(this.nickName);
        dest.writeString(this.createTime);
    }

    public SubUserRes() {
    }

    protected SubUserRes(Parcel in) {
        super(in);
        this.sid = in.readLong();
        this.nickName = in.readString();
        // createTime stays a plain string; no date parsing happens during parcelling.
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubUserRes> CREATOR = new Parcelable.Creator<SubUserRes>() {
        @Override
        public SubUserRes createFromParcel(Parcel source) {
            return new SubUserRes(source);
        }

        @Override
        public SubUserRes[] newArray(int size) {
            return new SubUserRes[size];
        }
    };
}
