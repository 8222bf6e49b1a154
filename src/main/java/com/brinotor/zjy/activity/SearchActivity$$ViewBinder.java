/*
 * Binds SearchActivity's result list and search box into the target's fields after the
 * BaseActivity binding. It attaches an editor-action listener to the search box and a click
 * listener to the cancel text, and on unbind nulls the two fields.
 */
package com.brinotor.zjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class SearchActivity$$ViewBinder<T extends com.brinotor.zjy.activity.SearchActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView_video_search, "field 'mXRecyclerView'");
    target.mXRecyclerView = finder.castView(view, R.id.xrecyclerView_video_search, "field 'mXRecyclerView'");
    // This one view fills mEditSearchContent and, cast to TextView, also takes the editor-action
    // listener, which is a TextView method.
    view = finder.findRequiredView(source, R.id.editText_search_content, "field 'mEditSearchContent' and method 'actionSearch'");
    target.mEditSearchContent = finder.castView(view, R.id.editText_search_content, "field 'mEditSearchContent'");
    ((TextView) view).setOnEditorActionListener(new SearchEditorActionListener(this, target));
    view = finder.findRequiredView(source, R.id.text_search_cancel, "method 'cancel'");
    view.setOnClickListener(new SearchCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mXRecyclerView = null;
    target.mEditSearchContent = null;
  }
}
