/*
 * Holds one string, file, and lets it be flattened into and rebuilt from an Android Parcel.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUploadRes implements Parcelable {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only one value is written, so the Parcel constructor reads exactly one string back;
        // adding a field means adding a matching write here and a read there at the same position.
        parcel.writeString(this.file);
    }

    public ImageUploadRes() {
    }

    protected ImageUploadRes(Parcel in) {
        this.file = in.readString();
    }

    public static final Parcelable.Creator<ImageUploadRes> CREATOR = new Parcelable.Creator<ImageUploadRes>() {
        @Override
        public ImageUploadRes createFromParcel(Parcel source) {
            return new ImageUploadRes(source);
        }

        @Override
        public ImageUploadRes[] newArray(int size) {
            return new ImageUploadRes[size];
        }
    };
}
