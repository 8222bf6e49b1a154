/*
 * Parcelable creator for RelativeMovie: createFromParcel delegates to the RelativeMovie
 * constructor that takes a Parcel, and newArray returns a RelativeMovie array of the given size
 * whose slots start null.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RelativeMovieCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return this.newRelativeMovie(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newRelativeMovieArray(size);
	}

	public RelativeMovie newRelativeMovie(Parcel parcel) {
		return new RelativeMovie(parcel);
	}

	public RelativeMovie[] newRelativeMovieArray(int size) {
		return new RelativeMovie[size];
	}
}
