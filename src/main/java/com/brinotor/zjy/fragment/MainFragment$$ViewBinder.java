/*
 * ButterKnife binder for MainFragment. bind finds the recycler view by id and stores it in
 * mXRecyclerView, failing with the quoted field name if the view is absent. unbind clears the
 * field.
 */
package com.brinotor.zjy.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.mXRecyclerView = finder.castView(finder.findRequiredView(source, R.id.xrecyclerView_fragment_main, "field 'mXRecyclerView'"), R.id.xrecyclerView_fragment_main, "field 'mXRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mXRecyclerView = null;
  }
}
