package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeStepRes implements Parcelable {
    /**
     * sid is declared here directly because this class does not extend CommonModel.
     */
    private long sid;

    // 步骤图片
    private String pic;
    // 文字步骤
    private String text;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a long, a string and a string. The constructor reads them in the same order.
        dest.writeLong(this.sid);
        dest.writeString(this.pic);
        dest.writeString(this.text);
    }

    public RecipeStepRes() {
    }

    /**
     * Mirrors writeToParcel. A step with a null pic or text comes back with that field null.
     */
    protected RecipeStepRes(Parcel in) {
        this.sid = in.readLong();
        this.pic = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<RecipeStepRes> CREATOR = new Parcelable.Creator<RecipeStepRes>() {
        @Override
        public RecipeStepRes createFromParcel(Parcel source) {
            return new RecipeStepRes(source);
        }

        @Override
        public RecipeStepRes[] newArray(int size) {
            return new RecipeStepRes[size];
        }
    };
}
