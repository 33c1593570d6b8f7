/*
 * Holds one question with its title, content, labels, share data, own-question flag and answer
 * count, and makes it Parcelable so it can travel between screens. writeToParcel writes the
 * superclass part and then each field in a fixed order, and the Parcel constructor reads them back
 * in the same order. CREATOR is what Android calls to rebuild the object. The label list, isSelf
 * and answerCount have getters but no setters.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

import java.util.List;

/**
 * The question detail, also the draft carried through the ask flow.
 */
public class QuestionDetailRes extends CommonModel {
    // 标题
    private String title;
    // 内容
    private String content;
    // 标签
    private List<LabelRes> labelList;
    // 分享地址
    private String url;
    // 分享图片
    private String shareImg;
    // 是否自己的提问
    private boolean isSelf;
    // 回答数
    private int answerCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove labels change this
     * object.
     */
    public List<LabelRes> getLabelList() {
        return labelList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // writeTypedList writes the size and then each label through its own writeToParcel. A null
        // list is written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.labelList);
        dest.writeString(this.url);
        dest.writeString(this.shareImg);
        // The boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeInt(this.answerCount);
    }

    public QuestionDetailRes() {
    }

    protected QuestionDetailRes(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        // Rebuilds the labels with LabelRes.CREATOR, so each element is read by the LabelRes
        // Parcel constructor.
        this.labelList = in.createTypedArrayList(LabelRes.CREATOR);
        this.url = in.readString();
        this.shareImg = in.readString();
        this.isSelf = in.readByte() != 0;
        this.answerCount = in.readInt();
    }

    public static final Parcelable.Creator<QuestionDetailRes> CREATOR = new Parcelable.Creator<QuestionDetailRes>() {
        @Override
        public QuestionDetailRes createFromParcel(Parcel source) {
            return new QuestionDetailRes(source);
        }

        @Override
        public QuestionDetailRes[] newArray(int size) {
            return new QuestionDetailRes[size];
        }
    };
}
