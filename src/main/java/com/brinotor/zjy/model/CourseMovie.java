/*
 * A course chapter filled by fastjson from the keys urlid and title, which also travels in Bundles
 * as a Parcelable. The Parcel constructor reads urlId, title and checked in the order
 * writeToParcel writes them, with checked as one byte.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 课程章节实体类
 */
public class CourseMovie implements Parcelable {

    @JSONField(name = "urlid")
    private String urlId;

    @JSONField(name = "title")
    private String title;

    /**
     * No JSONField name; set through setChecked, and carried through the Parcel.
     */
    private boolean checked;

    public CourseMovie() {
    }

    protected CourseMovie(Parcel in) {
        urlId = in.readString();
        title = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        checked = in.readByte() != 0;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<CourseMovie> CREATOR = new CourseMovieCreator();

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlId);
        dest.writeString(title);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
