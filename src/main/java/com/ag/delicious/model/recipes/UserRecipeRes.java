/*
 * Holds one recipe draft row with its name, cover picture and the user's avatar and nickname, and
 * makes it Parcelable. writeToParcel writes the superclass part and then the four strings. The
 * Parcel constructor reads them back in the same order.
 */
package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A row of the user's recipe drafts.
 */
public class UserRecipeRes extends CommonModel {
    // 菜谱名
    private String name;
    // 封面
    private String pic;
    // 用户头像
    private String avatar;
    // 用户昵称
    private String nickName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is super first, then name, pic, avatar and nickName. All four fields are
        // strings, so swapping two writes without swapping the matching reads would not fail; it
        // would put one string into the other's field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
    }

    /**
     * Lets a row be built through its setters.
     */
    public UserRecipeRes() {
    }

    protected UserRecipeRes(Parcel in) {
        super(in);
        this.name = in.readString();
        this.pic = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<UserRecipeRes> CREATOR = new Parcelable.Creator<UserRecipeRes>() {
        @Override
        public UserRecipeRes createFromParcel(Parcel source) {
            return new UserRecipeRes(source);
        }

        @Override
        public UserRecipeRes[] newArray(int size) {
            return new UserRecipeRes[size];
        }
    };
}
