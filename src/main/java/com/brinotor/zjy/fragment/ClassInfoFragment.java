/*
 * Shows a course's HTML description above a grid of its CourseMovie items. onCreate takes status,
 * content and the "courseMovie" list from the arguments. onViewCreated renders the text, builds a
 * CustomGridViewAdapter over the list and attaches item-click, activity-status and update
 * listeners that each hold this fragment. The fragment must be hosted by CourseDetailActivity,
 * because onViewCreated casts its activity to that type.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.UrlCallback;
import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.adapter.CustomGridViewAdapter;
import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.model.CourseMovie;
import com.brinotor.zjy.widget.CustomGridView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class ClassInfoFragment extends BaseFragment {
    private final String TAG = ClassInfoFragment.class.getSimpleName();
    @Bind(R.id.customGridView_class_info)
    CustomGridView mCustomGridView;
    @Bind(R.id.text_class_info_content)
    TextView mTextClassInfoContent;
    ArrayList<CourseMovie> courseMovies;
    int status;
    private String content;
    CustomGridViewAdapter adapter;
    UrlCallback listener;

    public void setListener(UrlCallback listener) {
        this.listener = listener;
    }

    @OnClick(R.id.button_class_info_shop)
    public void shop(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // getInt gives 0 when "status" is absent.
            this.status = data.getInt("status");
            this.content = data.getString("content");
            this.courseMovies = data.getParcelableArrayList("courseMovie");
            LogUtil.logInfoTagged("class", "===status==" + status);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml turns the description's tags into styled text; null or empty content
        // clears the text view instead.
        if (!TextUtils.isEmpty(content)) {
            mTextClassInfoContent.setText(Html.fromHtml(content));
        } else {
            mTextClassInfoContent.setText("");
        }
        // A missing list becomes an empty one, so the adapter and grid always get a non-null list.
        if (courseMovies == null) {
            courseMovies = new ArrayList<>();
        }
        adapter = new CustomGridViewAdapter(getActivity(), courseMovies);
        mCustomGridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Item clicks, the host activity's callback and the update listener are all handled by
        // helper objects built around this fragment.
        mCustomGridView.setOnItemClickListener(new ClassItemClickListener(this));
        ((CourseDetailActivity) getActivity()).setListener(new ClassStatusCallback(this));
        // 注册友盟升级监听器
        UmengUpdateAgent.setUpdateListener(new ClassUpdateListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same TAG, so the page's visible time is
        // recorded.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_info;
    }
}
