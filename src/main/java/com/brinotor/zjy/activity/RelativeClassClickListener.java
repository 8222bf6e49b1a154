/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * CourseDetailActivity.relativeClass; the Butter Knife base class ignores clicks that follow too
 * closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelativeClassClickListener extends DebouncingOnClickListener {
    final CourseDetailActivity$$ViewBinder binder;
    final CourseDetailActivity target;

    RelativeClassClickListener(CourseDetailActivity$$ViewBinder binder, CourseDetailActivity courseDetailActivity) {
        this.binder = binder;
        this.target = courseDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.relativeClass(view);
    }
}
