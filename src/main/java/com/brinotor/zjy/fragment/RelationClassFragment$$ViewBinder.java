/*
 * ButterKnife binder for RelationClassFragment. bind finds the view with the related-class
 * recycler id and stores it in mRecyclerView, failing with the quoted field name if it is absent.
 * unbind clears the field.
 */
package com.brinotor.zjy.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class RelationClassFragment$$ViewBinder<T extends RelationClassFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView_relative_class, "field 'mRecyclerView'"), R.id.recyclerView_relative_class, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
