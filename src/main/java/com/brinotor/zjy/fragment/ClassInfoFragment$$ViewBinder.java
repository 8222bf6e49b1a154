/*
 * ButterKnife view binder for ClassInfoFragment: it fills mCustomGridView and
 * mTextClassInfoContent from required views and puts a ShopClickListener on the shop button
 * without keeping that button in a field.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class ClassInfoFragment$$ViewBinder<T extends ClassInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.customGridView_class_info, "field 'mCustomGridView'");
    target.mCustomGridView = finder.castView(view, R.id.customGridView_class_info, "field 'mCustomGridView'");
    view = finder.findRequiredView(source, R.id.text_class_info_content, "field 'mTextClassInfoContent'");
    target.mTextClassInfoContent = finder.castView(view, R.id.text_class_info_content, "field 'mTextClassInfoContent'");
    view = finder.findRequiredView(source, R.id.button_class_info_shop, "method 'shop'");
    view.setOnClickListener(
        new ShopClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.mCustomGridView = null;
    // The shop button has no field, so only the two bound fields are cleared.
    target.mTextClassInfoContent = null;
  }
}
