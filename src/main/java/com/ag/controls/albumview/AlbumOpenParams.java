package com.ag.controls.albumview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册选择页的参数。背景和图片字段为资源 id，文字颜色字段为颜色值。
 */
public class AlbumOpenParams implements Parcelable {

    /**
     * 最多可选的张数
     */
    public int mMaxPage = 9;
    public String mTitle;
    public boolean mShowGrayLine;
    public int mTopbarBackground;
    public int mTopbarTextColor = 0xFFFFFFFF;
    public int mTopbarBackImage;
    public int mTopbarShortImage;
    public String mBottomButtonName;
    public int mBottomBackground;
    public int mBottomTextColor = 0xFF333333;
    public int mBottomCheckBoxBackground;
    public int mBottomButtonBackground;
    public int mItemCheckedImage;
    public int mItemUnCheckedImage;
    public int mCropLineColor;

    public AlbumOpenParams() {
    }

    protected AlbumOpenParams(Parcel in) {
        mMaxPage = in.readInt();
        mTitle = in.readString();
        mShowGrayLine = in.readByte() != 0;
        mTopbarBackground = in.readInt();
        mTopbarTextColor = in.readInt();
        mTopbarBackImage = in.readInt();
        mTopbarShortImage = in.readInt();
        mBottomButtonName = in.readString();
        mBottomBackground = in.readInt();
        mBottomTextColor = in.readInt();
        mBottomCheckBoxBackground = in.readInt();
        mBottomButtonBackground = in.readInt();
        mItemCheckedImage = in.readInt();
        mItemUnCheckedImage = in.readInt();
        mCropLineColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMaxPage);
        dest.writeString(mTitle);
        dest.writeByte((byte) (mShowGrayLine ? 1 : 0));
        dest.writeInt(mTopbarBackground);
        dest.writeInt(mTopbarTextColor);
        dest.writeInt(mTopbarBackImage);
        dest.writeInt(mTopbarShortImage);
        dest.writeString(mBottomButtonName);
        dest.writeInt(mBottomBackground);
        dest.writeInt(mBottomTextColor);
        dest.writeInt(mBottomCheckBoxBackground);
        dest.writeInt(mBottomButtonBackground);
        dest.writeInt(mItemCheckedImage);
        dest.writeInt(mItemUnCheckedImage);
        dest.writeInt(mCropLineColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumOpenParams> CREATOR = new Creator<AlbumOpenParams>() {
        @Override
        public AlbumOpenParams createFromParcel(Parcel in) {
            return new AlbumOpenParams(in);
        }

        @Override
        public AlbumOpenParams[] newArray(int size) {
            return new AlbumOpenParams[size];
        }
    };
}
