/*
 * Wraps a single DataPager so it can be parceled; writing and reading both go through DataPager's
 * own Parcelable implementation.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class AnswerListReq implements Parcelable {

    private DataPager pagerIn;

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the DataPager's class name before its contents so the reader can
        // rebuild the right type, and a null pagerIn round-trips as null.
        dest.writeParcelable(this.pagerIn, flags);
    }

    public AnswerListReq() {
    }

    protected AnswerListReq(Parcel in) {
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Parcelable.Creator<AnswerListReq> CREATOR = new Parcelable.Creator<AnswerListReq>() {
        @Override
        public AnswerListReq createFromParcel(Parcel source) {
            return new AnswerListReq(source);
        }

        @Override
        public AnswerListReq[] newArray(int size) {
            return new AnswerListReq[size];
        }
    };
}
