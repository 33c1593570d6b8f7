/*
 * Cart update request with an item id, a count and a checked flag, flattened to a Parcel in the
 * order sid, count, flag, and rebuilt by the Parcel constructor in the same order through CREATOR.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateCartReq implements Parcelable {


    private long sid;
    private int count;
    private boolean isChecked;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeInt(this.count);
        // The boolean goes out as one byte, 1 for true and 0 for false, since these writes carry
        // no boolean of their own.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public UpdateCartReq() {
    }

    protected UpdateCartReq(Parcel in) {
        this.sid = in.readLong();
        this.count = in.readInt();
        // Any nonzero byte reads back as true, so 1 becomes true and 0 becomes false.
        this.isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateCartReq> CREATOR = new Parcelable.Creator<UpdateCartReq>() {
        @Override
        public UpdateCartReq createFromParcel(Parcel source) {
            return new UpdateCartReq(source);
        }

        @Override
        public UpdateCartReq[] newArray(int size) {
            return new UpdateCartReq[size];
        }
    };
}
