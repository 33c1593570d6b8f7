/*
 * Holds an id, a title, content text and a list of label ids, and parcels them in that order. The
 * protected constructor, reached through CREATOR, reads the same sequence back.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SaveQuestionReq implements Parcelable {

    private long sid;
    private String title;
    private String content;
    private List<Long> labelId;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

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

    public List<Long> getLabelId() {
        return labelId;
    }

    public void setLabelId(List<Long> labelId) {
        this.labelId = labelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // writeList stores each Long with a type tag so that readList can rebuild the boxed
        // values; despite the singular name, the field holds a list of ids.
        dest.writeList(this.labelId);
    }

    public SaveQuestionReq() {
    }

    protected SaveQuestionReq(Parcel in) {
        this.sid = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        // A fresh ArrayList is created before readList fills it, so after unparceling the list is
        // never null and is a different object from the one that was written.
        this.labelId = new ArrayList<Long>();
        in.readList(this.labelId, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaveQuestionReq> CREATOR = new Parcelable.Creator<SaveQuestionReq>() {
        @Override
        public SaveQuestionReq createFromParcel(Parcel source) {
            return new SaveQuestionReq(source);
        }

        @Override
        public SaveQuestionReq[] newArray(int size) {
            return new SaveQuestionReq[size];
        }
    };
}
