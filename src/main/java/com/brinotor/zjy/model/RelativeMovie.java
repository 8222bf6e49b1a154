/*
 * A related course filled by fastjson from movid and title and passed between components as a
 * Parcelable. The Parcel constructor reads the two strings in the same order writeToParcel writes
 * them.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 相关课程实体类
 */
public class RelativeMovie implements Parcelable {

    /**
     * Spelled movid here, so its accessors are getMovid and setMovid.
     */
    @JSONField(name = "movid")
    private String movid;

    @JSONField(name = "title")
    private String title;

    public RelativeMovie() {
    }

    /**
     * Read order must match writeToParcel, or title and movid swap.
     */
    protected RelativeMovie(Parcel in) {
        movid = in.readString();
        title = in.readString();
    }

    public String getMovid() {
        return movid;
    }

    public void setMovid(String movid) {
        this.movid = movid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<RelativeMovie> CREATOR = new RelativeMovieCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movid);
        dest.writeString(title);
    }
}
