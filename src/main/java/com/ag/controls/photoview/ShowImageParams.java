package com.ag.controls.photoview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 大图浏览参数：图片地址列表和初始显示的位置
 */
public class ShowImageParams implements Parcelable {

    private ArrayList<String> mPhotos;
    private int mPosition;

    public ShowImageParams(ArrayList<String> photos, int position) {
        this.mPhotos = photos == null ? new ArrayList<>() : photos;
        this.mPosition = position;
    }

    public ArrayList<String> getPhotos() {
        return mPhotos;
    }

    public int getPosition() {
        return mPosition;
    }

    protected ShowImageParams(Parcel in) {
        mPhotos = in.createStringArrayList();
        mPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mPhotos);
        dest.writeInt(mPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShowImageParams> CREATOR = new Creator<ShowImageParams>() {
        @Override
        public ShowImageParams createFromParcel(Parcel in) {
            return new ShowImageParams(in);
        }

        @Override
        public ShowImageParams[] newArray(int size) {
            return new ShowImageParams[size];
        }
    };
}
