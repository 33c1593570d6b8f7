/*
 * Holds one message entry (sender avatar, nickname, text, time string and a target url) and
 * carries it between Android components as a Parcelable. writeToParcel writes the parent's data
 * first and then the five strings. The Parcel constructor reads them back in that same order.
 * CREATOR is what the platform uses to rebuild instances from a Parcel.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A message row that opens a web page.
 */
public class MessageRes extends CommonModel {
    // 头像
    private String avatar;
    // 昵称
    private String nickName;
    // 内容
    private String content;
    // 时间
    private String createTime;
    // 跳转地址
    private String url;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first because the Parcel constructor calls super(in) before
        // reading these fields; if the write and read orders drift apart, each string lands in the
        // wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.url);
    }

    public MessageRes() {
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order, so adding or reordering a field
     * means changing both methods together.
     */
    protected MessageRes(Parcel in) {
        super(in);
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<MessageRes> CREATOR = new Parcelable.Creator<MessageRes>() {
        @Override
        public MessageRes createFromParcel(Parcel source) {
            return new MessageRes(source);
        }

        @Override
        public MessageRes[] newArray(int size) {
            return new MessageRes[size];
        }
    };
}
