/*
 * Binds a GridViewHolder's two views by looking up their IDs in the source view, casting them and
 * storing them in the holder's fields; unbind clears the same fields.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class CustomGridViewAdapter$GridViewHolder$$ViewBinder<T extends CustomGridViewAdapter.GridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, naming the quoted field, when the layout has no view
    // with this ID, so the holder is never left with a missing view.
    view = finder.findRequiredView(source, R.id.linear_grid_course_chapter_container, "field 'mLinearCourseChapterContainer'");
    target.mLinearCourseChapterContainer = finder.castView(view, R.id.linear_grid_course_chapter_container, "field 'mLinearCourseChapterContainer'");
    view = finder.findRequiredView(source, R.id.text_grid_course_chapter_title, "field 'mTextCourseTitle'");
    target.mTextCourseTitle = finder.castView(view, R.id.text_grid_course_chapter_title, "field 'mTextCourseTitle'");
  }

  @Override public void unbind(T target) {
    target.mLinearCourseChapterContainer = null;
    target.mTextCourseTitle = null;
  }
}
