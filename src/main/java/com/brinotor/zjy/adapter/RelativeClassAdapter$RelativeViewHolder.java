package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinotor.zjy.R;

class RelativeClassAdapter$RelativeViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.linear_item_relative_class_container)
  LinearLayout mLinearRelativeClassContainer;

  @Bind(R.id.text_item_relative_class_title)
  TextView mTextItemRelativeClassTitle;

  final RelativeClassAdapter adapter;

  public RelativeClassAdapter$RelativeViewHolder(RelativeClassAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
