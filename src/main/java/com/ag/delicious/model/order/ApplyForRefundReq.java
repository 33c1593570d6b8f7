/*
 * Refund application carrying a record id, a reason, an amount and remarks, flattened to a Parcel
 * so it can pass between Android components. The Parcel constructor reads long, string, double,
 * string in the same order writeToParcel writes them. Adding a field on one side but not the other
 * misaligns every later read.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyForRefundReq implements Parcelable {


    private long sid;
    private String reason;
    /**
     * amount is a double, so decimal money values are held only approximately.
     */
    private double amount;
    private String remarks;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.reason);
        dest.writeDouble(this.amount);
        // A null reason or remarks round-trips as null, since writeString and readString keep
        // null.
        dest.writeString(this.remarks);
    }

    public ApplyForRefundReq() {
    }

    protected ApplyForRefundReq(Parcel in) {
        this.sid = in.readLong();
        this.reason = in.readString();
        this.amount = in.readDouble();
        this.remarks = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplyForRefundReq> CREATOR = new Creator<ApplyForRefundReq>() {
        @Override
        public ApplyForRefundReq createFromParcel(Parcel source) {
            return new ApplyForRefundReq(source);
        }

        @Override
        public ApplyForRefundReq[] newArray(int size) {
            return new ApplyForRefundReq[size];
        }
    };
}
