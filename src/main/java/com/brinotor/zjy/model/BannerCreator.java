/*
 * Parcelable creator for Banner: createFromParcel and newArray pass to typed helpers that call
 * Banner's Parcel constructor or allocate a Banner array of the given size.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return this.newBanner(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newBannerArray(size);
	}

	public Banner newBanner(Parcel parcel) {
		return new Banner(parcel);
	}

	public Banner[] newBannerArray(int size) {
		return new Banner[size];
	}
}
