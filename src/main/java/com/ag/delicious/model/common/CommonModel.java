/*
 * Holds a long sid for subclasses to extend: writeToParcel writes it and the protected Parcel
 * constructor reads it, so a subclass adding fields must write and read them after sid.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonModel implements Parcelable {
    protected long sid;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public CommonModel() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.sid);
    }

    protected CommonModel(Parcel in) {
        this.sid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
