/*
 * One comment in a goods review list, holding the reviewer's name and avatar, the goods name, like
 * state, edit permission, star rating, time, text, a reply, pictures and an unread count. It
 * extends CommonModel and uses the inherited sid field. Its parcel methods do not call the
 * superclass's. Instead they write and read sid themselves as the first value, then this class's
 * own fields in a fixed order that both sides share.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

import java.util.List;

/**
 * 查询商品的评论列表(包括用户的评论)
 */

public class GoodsCommentListRes extends CommonModel {
    //用户的昵称
    private String nickName;
    //商品的名称
    private String goodsName;
    //用户的头像
    private String avatar;
    //是否点赞
    private boolean isAgree;
    //点赞数
    private String agreeCount;
    //是否可以编辑
    private boolean canEdit;
    //评分 1，2，3，4，5
    private int star;
    //评论时间
    private String createTime;
    //评论的内容
    private String content;
    /**
     * Parceled between content and pics; it may be null, which writeString and readString carry
     * through unchanged.
     */
    private String reply;
    //评论的商品Pic
    private List<String> pics;
    //是否有未读消息
    private String commentMessageCount;

    public String getCommentMessageCount() {
        return commentMessageCount;
    }

    public void setCommentMessageCount(String commentMessageCount) {
        this.commentMessageCount = commentMessageCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sid comes first and is written here directly rather than through super.writeToParcel;
        // the Parcel constructor mirrors this by reading sid itself first.
        dest.writeLong(this.sid);
        dest.writeString(this.nickName);
        dest.writeString(this.goodsName);
        dest.writeString(this.avatar);
        // Booleans go out as a 1 or 0 byte; the reader maps any non-zero byte to true.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreeCount);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.star);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.reply);
        // Written as a string list; createStringArrayList on the reading side returns a new
        // ArrayList, or null when the written list was null.
        dest.writeStringList(this.pics);
        // Written last, so it must also be read last; any new field added after it has to be
        // appended at the same place in both methods.
        dest.writeString(this.commentMessageCount);
    }

    public GoodsCommentListRes() {
    }

    /**
     * Does not call super(in), so only the implicit no-argument superclass constructor runs, and
     * sid is assigned from the parcel directly.
     */
    protected GoodsCommentListRes(Parcel in) {
        this.sid = in.readLong();
        this.nickName = in.readString();
        this.goodsName = in.readString();
        this.avatar = in.readString();
        this.isAgree = in.readByte() != 0;
        this.agreeCount = in.readString();
        this.canEdit = in.readByte() != 0;
        this.star = in.readInt();
        this.createTime = in.readString();
        this.content = in.readString();
        this.reply = in.readString();
        this.pics = in.createStringArrayList();
        this.commentMessageCount = in.readString();
    }

    public static final Parcelable.Creator<GoodsCommentListRes> CREATOR = new Parcelable.Creator<GoodsCommentListRes>() {
        @Override
        public GoodsCommentListRes createFromParcel(Parcel source) {
            return new GoodsCommentListRes(source);
        }

        @Override
        public GoodsCommentListRes[] newArray(int size) {
            return new GoodsCommentListRes[size];
        }
    };
}
