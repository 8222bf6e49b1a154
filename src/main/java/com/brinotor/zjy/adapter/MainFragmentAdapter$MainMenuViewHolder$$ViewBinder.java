/*
 * Binds a MainMenuViewHolder's container, image and title views by ID from the source view into
 * the holder's fields, casting each to the field's type; unbind sets all three to null.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class MainFragmentAdapter$MainMenuViewHolder$$ViewBinder<T extends MainFragmentAdapter.MainMenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Required lookups fail at bind time, naming the field, if the item layout lacks the ID.
    view = finder.findRequiredView(source, R.id.linear_item_main_menu_container, "field 'mLinearMenuContainer'");
    target.mLinearMenuContainer = finder.castView(view, R.id.linear_item_main_menu_container, "field 'mLinearMenuContainer'");
    view = finder.findRequiredView(source, R.id.image_item_main_menu, "field 'mImageMenu'");
    target.mImageMenu = finder.castView(view, R.id.image_item_main_menu, "field 'mImageMenu'");
    view = finder.findRequiredView(source, R.id.text_item_main_menu, "field 'mMenuTitle'");
    target.mMenuTitle = finder.castView(view, R.id.text_item_main_menu, "field 'mMenuTitle'");
  }

  @Override public void unbind(T target) {
    target.mLinearMenuContainer = null;
    target.mImageMenu = null;
    target.mMenuTitle = null;
  }
}
