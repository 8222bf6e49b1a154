/*
 * Parcelable creator for CourseMovie: createFromParcel builds one through the CourseMovie
 * constructor that takes a Parcel, and newArray allocates a CourseMovie array of the requested
 * size.
 */
package com.brinotor.zjy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CourseMovieCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return this.newCourseMovie(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newCourseMovieArray(size);
	}

	public CourseMovie newCourseMovie(Parcel parcel) {
		return new CourseMovie(parcel);
	}

	public CourseMovie[] newCourseMovieArray(int size) {
		return new CourseMovie[size];
	}
}
