/*
 * Binds a LeftMenuViewHolder's container, icon and title views by ID from the source view into the
 * holder's fields, casting each to its field's type; unbind sets the three fields back to null.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class LeftMenuAdapter$LeftMenuViewHolder$$ViewBinder<T extends LeftMenuAdapter.LeftMenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: a layout without this ID fails at bind time, with the quoted
    // field name in the error.
    view = finder.findRequiredView(source, R.id.linear_left_menu_container, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linear_left_menu_container, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.image_left_menu_icon, "field 'mImageLeftMenuIcon'");
    target.mImageLeftMenuIcon = finder.castView(view, R.id.image_left_menu_icon, "field 'mImageLeftMenuIcon'");
    view = finder.findRequiredView(source, R.id.text_left_menu_title, "field 'mTextLeftMenuTitle'");
    target.mTextLeftMenuTitle = finder.castView(view, R.id.text_left_menu_title, "field 'mTextLeftMenuTitle'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mImageLeftMenuIcon = null;
    target.mTextLeftMenuTitle = null;
  }
}
