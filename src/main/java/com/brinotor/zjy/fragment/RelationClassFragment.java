/*
 * Lists related movies in a vertical RecyclerView. onCreate reads the movies as a parcelable list
 * under argument key "relativeMovie". onViewCreated substitutes an empty list when none arrived,
 * builds a RelativeClassAdapter over it and sends item taps to RelationClickListener. onResume and
 * onPause report page start and end to Umeng analytics under one tag.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.RelativeClassAdapter;
import com.brinotor.zjy.model.RelativeMovie;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RelationClassFragment extends BaseFragment {

    @Bind(R.id.recyclerView_relative_class)
    RecyclerView     mRecyclerView;
    private RelativeClassAdapter adapter;
    ArrayList<RelativeMovie>     relativeMovies;

    private final String pageTag = "RelationClassFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relation_class;
    }

    public RelationClassFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getParcelableArrayList returns null when the key is missing. Without arguments, the
            // field also stays null, and onViewCreated handles both cases.
            relativeMovies = arguments.getParcelableArrayList("relativeMovie");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ensures the adapter never receives null when no movies were passed.
        if (relativeMovies == null) {
            relativeMovies = new ArrayList<>();
        }
        adapter = new RelativeClassAdapter(getActivity(), relativeMovies);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The click listener receives this fragment and is set after the adapter is attached.
        adapter.setItemListener(new RelationClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面开始
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume, using the same pageTag.
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(getActivity());
    }
}
