/*
 * Wraps one flag, isFavorite, and moves it through an Android Parcel so it can be passed between
 * components.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteRes implements Parcelable {
    private boolean isFavorite;

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false; the constructor below treats
        // any nonzero byte as true.
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
    }

    public FavoriteRes() {
    }

    protected FavoriteRes(Parcel in) {
        this.isFavorite = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FavoriteRes> CREATOR = new Parcelable.Creator<FavoriteRes>() {
        @Override
        public FavoriteRes createFromParcel(Parcel source) {
            return new FavoriteRes(source);
        }

        @Override
        public FavoriteRes[] newArray(int size) {
            return new FavoriteRes[size];
        }
    };
}
