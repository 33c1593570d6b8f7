/*
 * Order comment request that extends CommonModel and carries a list of per-item comments, each
 * with an id, a star value, text and a list of picture strings. The outer writeToParcel writes the
 * parent's data, then sid, then the list through writeList, and the Parcel constructor reads them
 * back in that order after super(in). Each OrderCommentItemReq flattens itself, so one outer
 * parcel nests one entry per item.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentReq extends CommonModel {


    private List<OrderCommentItemReq> list;

    public List<OrderCommentItemReq> getList() {
        return list;
    }

    public void setList(List<OrderCommentItemReq> list) {
        this.list = list;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sid);
        // writeList stores each element together with its class name, so every element must be a
        // type Parcel can write, here the Parcelable OrderCommentItemReq.
        dest.writeList(this.list);
    }

    public OrderCommentReq() {
    }

    protected OrderCommentReq(Parcel in) {
        super(in);
        this.sid = in.readLong();
        // readList appends into an existing list, so a new ArrayList is made first; list is
        // therefore non-null after unparceling.
        this.list = new ArrayList<OrderCommentItemReq>();
        // The item class loader lets Parcel resolve the OrderCommentItemReq class names that
        // writeList stored.
        in.readList(this.list, OrderCommentItemReq.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderCommentReq> CREATOR = new Parcelable.Creator<OrderCommentReq>() {
        @Override
        public OrderCommentReq createFromParcel(Parcel source) {
            return new OrderCommentReq(source);
        }

        @Override
        public OrderCommentReq[] newArray(int size) {
            return new OrderCommentReq[size];
        }
    };

    /**
     * One comment on one item, holding an id, a star value, text and picture strings, parcelled in
     * that order.
     */
    public static class OrderCommentItemReq implements Parcelable {

        private long sid;
        private int star;
        private String text;
        private List<String> pics;

        public long getSid() {
            return sid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.sid);
            dest.writeInt(this.star);
            dest.writeString(this.text);
            // writeStringList keeps a null list as null, and createStringArrayList returns either
            // a new ArrayList or null to match.
            dest.writeStringList(this.pics);
        }

        public OrderCommentItemReq() {
        }

        protected OrderCommentItemReq(Parcel in) {
            this.sid = in.readLong();
            this.star = in.readInt();
            this.text = in.readString();
            this.pics = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<OrderCommentItemReq> CREATOR = new Parcelable.Creator<OrderCommentItemReq>() {
            @Override
            public OrderCommentItemReq createFromParcel(Parcel source) {
                return new OrderCommentItemReq(source);
            }

            @Override
            public OrderCommentItemReq[] newArray(int size) {
                return new OrderCommentItemReq[size];
            }
        };
    }
}
