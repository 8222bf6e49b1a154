/*
 * Handles taps on a ClassInfoFragment list row. With no saved username or token, it opens the
 * login screen. Otherwise, if the course list is loaded and the network is up, it acts on the
 * fragment's current status, which ClassStatusCallback writes. Status 0 or 2 selects the chapter,
 * passes the video's url id to the fragment's listener and opens the full-screen player 200 ms
 * later. Status 1 forces an update check, and status 3 opens login.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brinotor.zjy.activity.FullVideoActivity;
import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.model.CourseMovie;
import com.umeng.update.UmengUpdateAgent;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
  final ClassInfoFragment target;

  ClassItemClickListener(ClassInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // String.valueOf turns a null preference into the text "null", so the check below treats that
    // text as missing, the same as an empty value.
    String username = String.valueOf(PreferenceUtil.getPreference(target.getActivity(), "user", "username", ""));
    String token = String.valueOf(PreferenceUtil.getPreference(target.getActivity(), "user", "token", ""));
    LogUtil.logInfoTagged("class", "===class=username=" + username);
    // The log shows only whether a token is present, never its value.
    LogUtil.logInfoTagged("class", "===class=token=" + (TextUtils.isEmpty(token) ? "" : "***"));

    if (TextUtils.isEmpty(username) || "null".equals(username) || TextUtils.isEmpty(token) || "null".equals(token)) {
      target.launchActivity(LoginActivity.class, null);
    } else {
      // Taps are ignored until courseMovies is set, and a status outside 0 to 3 also does nothing.
      if (target.courseMovies != null) {
        if (NetworkUtil.isNetworkAvailable(target.getActivity())) {
          if (target.status == 0 || target.status == 2) {
            target.adapter.selectChapter(position);
            // 跳转到全屏播放
            CourseMovie data = target.courseMovies.get(position);
            Bundle b = new Bundle();
            b.putString("urlid", data.getUrlId());
            if (target.listener != null) {
              target.listener.onUrlId(data.getUrlId());
            }
            target.launchActivityDelayed(FullVideoActivity.class, b, 200);
          } else if (target.status == 1) {
            UmengUpdateAgent.forceUpdate(target.getActivity());
          } else if (target.status == 3) {
            target.launchActivity(LoginActivity.class, null);
          }
        } else {
          Toast.makeText(target.getActivity(), "网络开小差啦!", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
