package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class RecipeCommentRes extends CommonModel {
    // 评论内容
    private String content;
    // 用户昵称
    private String nickName;
    // 用户头像
    private String avatar;
    // 评论时间
    private String createTime;
    // 是否已点赞
    private boolean isAgree;
    // 点赞数量
    private String agreeCount;
    // 回复数量
    private String commentMessageCount;
    // 是否可编辑(UI中编辑。删除)
    private boolean canEdit;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getCommentMessageCount() {
        return commentMessageCount;
    }

    public void setCommentMessageCount(String commentMessageCount) {
        this.commentMessageCount = commentMessageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the Parcel constructor calls super(in) before it
        // reads any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.createTime);
        // Booleans are written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreeCount);
        dest.writeString(this.commentMessageCount);
        // canEdit is the last value written, and the constructor reads it last.
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
    }

    public RecipeCommentRes() {
    }

    protected RecipeCommentRes(Parcel in) {
        // Lets CommonModel consume its own portion of the Parcel before this class's fields are
        // read. The reads below match writeToParcel field by field, with isAgree between
        // createTime and agreeCount and canEdit at the end.
        super(in);
        this.content = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.createTime = in.readString();
        this.isAgree = in.readByte() != 0;
        this.agreeCount = in.readString();
        this.commentMessageCount = in.readString();
        this.canEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecipeCommentRes> CREATOR = new Parcelable.Creator<RecipeCommentRes>() {
        @Override
        public RecipeCommentRes createFromParcel(Parcel source) {
            return new RecipeCommentRes(source);
        }

        @Override
        public RecipeCommentRes[] newArray(int size) {
            return new RecipeCommentRes[size];
        }
    };
}
