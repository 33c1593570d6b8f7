/*
 * A Parcelable bean for one reply, extending CommonModel. writeToParcel calls super before writing
 * avatar, nickName, content and createTime, and the Parcel constructor reads them back in the same
 * order. Android uses the static CREATOR to rebuild single instances and arrays from a Parcel.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * One reply under a goods or recipe comment.
 */
public class GoodsCommentReplyRes extends CommonModel {
    // 用户头像
    private String avatar;
    // 用户昵称
    private String nickName;
    // 回复内容
    private String content;
    // 回复时间
    private String createTime;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor must call super(in) first to
        // read them back. Otherwise every later string would be read from the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    public GoodsCommentReplyRes() {
    }

    /**
     * Reads in exactly the write order, so a new field has to be added at the same spot in both
     * methods.
     */
    protected GoodsCommentReplyRes(Parcel in) {
        super(in);
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<GoodsCommentReplyRes> CREATOR = new Parcelable.Creator<GoodsCommentReplyRes>() {
        @Override
        public GoodsCommentReplyRes createFromParcel(Parcel source) {
            return new GoodsCommentReplyRes(source);
        }

        @Override
        public GoodsCommentReplyRes[] newArray(int size) {
            return new GoodsCommentReplyRes[size];
        }
    };
}
