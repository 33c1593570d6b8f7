/*
 * A tag record whose identity is its sid alone. When parcelled, it appends its name after whatever
 * the superclass writes.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A tag on goods and questions. Two labels are equal when their sid is, so instances from
 * different responses match in contains() and remove().
 */
public class LabelRes extends CommonModel {
    // 标签名
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelRes)) return false;
        // Compares only sid and ignores the name, so labels with sid 7 and names "a" and "b" count
        // as equal. The instanceof check also lets a subclass instance match.
        return sid == ((LabelRes) o).sid;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so sid 7 hashes to 7.
        // Equal sids always give equal hashes, as HashSet and HashMap require.
        return Long.valueOf(sid).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first. The Parcel constructor calls super(in) before reading name,
        // so the two orders line up.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
    }

    public LabelRes() {
    }

    protected LabelRes(Parcel in) {
        super(in);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<LabelRes> CREATOR = new Parcelable.Creator<LabelRes>() {
        @Override
        public LabelRes createFromParcel(Parcel source) {
            return new LabelRes(source);
        }

        @Override
        public LabelRes[] newArray(int size) {
            return new LabelRes[size];
        }
    };
}
