/*
 * Holds five values (sid, pic, link, type and targerId) behind getters and setters. It flattens
 * them into an Android Parcel in a fixed order, and the Parcel constructor reads them back in that
 * same order to rebuild the object.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarouseRes implements Parcelable {
    private int sid;
    private String pic;
    private String link;
    private int type;
    private int targerId;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargerId() {
        return targerId;
    }

    public void setTargerId(int targerId) {
        this.targerId = targerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here is the wire format: sid, pic, link, type, targerId. The Parcel
        // constructor must read them in exactly this sequence, because a Parcel stores no field
        // names.
        parcel.writeInt(this.sid);
        parcel.writeString(this.pic);
        parcel.writeString(this.link);
        parcel.writeInt(this.type);
        parcel.writeInt(this.targerId);
    }

    public CarouseRes() {
    }

    protected CarouseRes(Parcel in) {
        this.sid = in.readInt();
        // readString returns null where a null string was written, so an unset pic or link comes
        // back as null after a round trip.
        this.pic = in.readString();
        this.link = in.readString();
        this.type = in.readInt();
        this.targerId = in.readInt();
    }

    public static final Parcelable.Creator<CarouseRes> CREATOR = new Parcelable.Creator<CarouseRes>() {
        @Override
        public CarouseRes createFromParcel(Parcel source) {
            return new CarouseRes(source);
        }

        @Override
        public CarouseRes[] newArray(int size) {
            return new CarouseRes[size];
        }
    };
}
