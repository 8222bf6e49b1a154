/*
 * Connects a RelativeViewHolder's container and title fields to the views in its row, finding each
 * one by id and casting it to the field's type. unbind sets both fields back to null.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class RelativeClassAdapter$RelativeViewHolder$$ViewBinder<T extends RelativeClassAdapter.RelativeViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, stops binding with an error that names the quoted
    // field. The row layout must therefore contain both ids.
    view = finder.findRequiredView(source, R.id.linear_item_relative_class_container, "field 'mLinearRelativeClassContainer'");
    target.mLinearRelativeClassContainer = finder.castView(view, R.id.linear_item_relative_class_container, "field 'mLinearRelativeClassContainer'");
    view = finder.findRequiredView(source, R.id.text_item_relative_class_title, "field 'mTextItemRelativeClassTitle'");
    target.mTextItemRelativeClassTitle = finder.castView(view, R.id.text_item_relative_class_title, "field 'mTextItemRelativeClassTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mLinearRelativeClassContainer = null;
    target.mTextItemRelativeClassTitle = null;
  }
}
