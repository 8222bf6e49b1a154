/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * SubMainDetailActivity.EBook; the Butter Knife base class ignores clicks that follow too closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EBookClickListener extends DebouncingOnClickListener {
    final SubMainDetailActivity$$ViewBinder binder;
    final SubMainDetailActivity target;

    EBookClickListener(SubMainDetailActivity$$ViewBinder binder, SubMainDetailActivity subMainDetailActivity) {
        this.binder = binder;
        this.target = subMainDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.EBook(view);
    }
}
