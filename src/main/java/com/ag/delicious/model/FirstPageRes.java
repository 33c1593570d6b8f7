/*
 * Groups two lists of SectionBean entries, top and section, where each entry holds a title,
 * picture, jump type, url and target id. Both lists are written to an Android Parcel as typed
 * lists and rebuilt with SectionBean.CREATOR, so the nested class's own write and read order
 * decides how every entry round-trips. The outer object writes top before section, matching the
 * read order in its Parcel constructor.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FirstPageRes implements Parcelable {


    private List<SectionBean> top;

    public List<SectionBean> getTop() {
        return top;
    }

    public void setTop(List<SectionBean> top) {
        this.top = top;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    public void setSection(List<SectionBean> section) {
        this.section = section;
    }

    private List<SectionBean> section;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList writes a count and then each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(this.top);
        parcel.writeTypedList(this.section);
    }

    public FirstPageRes() {
    }

    protected FirstPageRes(Parcel in) {
        // createTypedArrayList builds a new ArrayList, so after a round trip both fields hold
        // ArrayList instances, whatever List type was set before writing.
        this.top = in.createTypedArrayList(SectionBean.CREATOR);
        this.section = in.createTypedArrayList(SectionBean.CREATOR);
    }

    public static final Parcelable.Creator<FirstPageRes> CREATOR = new Parcelable.Creator<FirstPageRes>() {
        @Override
        public FirstPageRes createFromParcel(Parcel source) {
            return new FirstPageRes(source);
        }

        @Override
        public FirstPageRes[] newArray(int size) {
            return new FirstPageRes[size];
        }
    };

    /**
     * One entry of either list; it implements Parcelable itself so the outer class can pass its
     * CREATOR when reading the lists.
     */
    public static class SectionBean implements Parcelable {
        private String title;
        private String pic;
        private int jumpType;
        private String url;
        private int targetId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes title, pic, jumpType, url, targetId in that order; the Parcel constructor
            // below reads the same sequence, so any change must be made in both places.
            parcel.writeString(this.title);
            parcel.writeString(this.pic);
            parcel.writeInt(this.jumpType);
            parcel.writeString(this.url);
            parcel.writeInt(this.targetId);
        }

        public SectionBean() {
        }

        protected SectionBean(Parcel in) {
            this.title = in.readString();
            this.pic = in.readString();
            this.jumpType = in.readInt();
            this.url = in.readString();
            this.targetId = in.readInt();
        }

        public static final Parcelable.Creator<SectionBean> CREATOR = new Parcelable.Creator<SectionBean>() {
            @Override
            public SectionBean createFromParcel(Parcel source) {
                return new SectionBean(source);
            }

            @Override
            public SectionBean[] newArray(int size) {
                return new SectionBean[size];
            }
        };
    }
}
