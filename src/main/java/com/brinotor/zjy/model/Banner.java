/*
 * Banner entry parsed from JSON using the fastjson names on each field, persisted through
 * LitePal's DataSupport base, and passed between Android components as a Parcelable. Parcel reads
 * and writes must use one fixed field order.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

public class Banner extends DataSupport implements Parcelable{
    @JSONField(name = "movid")
    private String movId;

    @JSONField(name = "pic_url")
    private String picUrl;

    @JSONField(name = "h5_address")
    private String h5Address;

    @JSONField(name = "title")
    private String title;
    
    @JSONField(name="type")
    private String type;

    public Banner() {
    }

    /**
     * Reads in the order writeToParcel writes: movId, picUrl, type, title, h5Address. Changing one
     * side without the other swaps values between fields.
     */
    protected Banner(Parcel in) {
		movId = in.readString();
		picUrl = in.readString();
		type = in.readString();
		title = in.readString();
		h5Address = in.readString();
	}

    public String getMovId() {
		return movId;
	}

	public void setMovId(String movId) {
		this.movId = movId;
	}

	public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getH5Address() {
		return h5Address;
	}

	public void setH5Address(String h5Address) {
		this.h5Address = h5Address;
	}

	public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Android uses this static CREATOR to rebuild Banners from a Parcel; BannerCreator calls the
	 * Parcel constructor above.
	 */
	public static final Creator<Banner> CREATOR = new BannerCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(movId);
		dest.writeString(picUrl);
		dest.writeString(type);
		dest.writeString(title);
		dest.writeString(h5Address);
	}
}
