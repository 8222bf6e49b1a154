/*
 * Applies a course-detail reply, fetched by DetailLoader, to the course detail screen. A 200 reply
 * with a non-empty map is handled in steps: it reads the CourseDetail under "courseDetail" and
 * resets the pager to the first tab. It then marks which CourseMovie is checked, sets firstUrlId
 * and stores the play status. Next it builds the two pager fragments once, tells shareListener the
 * status, and restyles the favorite controls from the favorite value. The favorite fields it
 * writes are the ones CollectCallback and CancelCollectCallback later toggle. FirstUrlCallback,
 * registered here on the info fragment, can overwrite urlId and firstUrlId afterwards.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.fragment.ClassInfoFragment;
import com.brinotor.zjy.fragment.RelationClassFragment;
import com.brinotor.zjy.model.CourseDetail;
import com.brinotor.zjy.model.CourseMovie;
import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.api.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class DetailCallback implements ResponseCallback {
  final DetailLoader loader;

  DetailCallback(DetailLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onSuccess(int code, HashMap<Object, Object> data) {
    switch (code) {
      case 200:
        if (data != null && data.size() > 0) {
          //默认显示简介
          loader.activity.selectTab(0);
          loader.activity.mViewPager.setCurrentItem(0);
          loader.activity.currentTab = 0;
          CourseDetail result = (CourseDetail) data.get("courseDetail");
          String content = result.getContent();
          LogUtil.logInfoTagged("CourseDetail", "===" + "content" + "=" + content);
          LogUtil.logInfoTagged("CourseDetail", "===" + "status" + "=" + result.getStatus());
          result.getFavorite();
          ArrayList<CourseMovie> courseMovieList = result.getCourseMovieList();
          ArrayList relativeMovieList = result.getRelativeMovieList();

          LogUtil.logInfoTagged("CourseDetail", "===" + "courseMovieList" + "=" + courseMovieList.size());
          LogUtil.logInfoTagged("CourseDetail", "===" + "relativeMovieList" + "=" + relativeMovieList.size());

          // With no requested urlId (empty or the text "null"), the first movie is checked and
          // becomes firstUrlId; for example, urlId "" picks index 0.
          if (TextUtils.isEmpty(loader.activity.urlId) || "null".equals(loader.activity.urlId)) {
            courseMovieList.get(0).setChecked(true);
            loader.activity.firstUrlId = courseMovieList.get(0).getUrlId();
          } else {
            // Every movie whose urlId matches is checked; if none matches, no movie is checked and
            // firstUrlId keeps its previous value.
            for (int i = 0; i < courseMovieList.size(); i++) {
              CourseMovie courseMovie = courseMovieList.get(i);
              if (courseMovie.getUrlId().equals(loader.activity.urlId)) {
                courseMovie.setChecked(true);
                loader.activity.firstUrlId = loader.activity.urlId;
              }
            }
          }

          loader.activity.playState = result.getStatus();

          // Fragments are created only when the list exists and is empty, so a repeated load
          // reuses the pages built the first time, along with their original arguments.
          if (loader.activity.fragments != null && loader.activity.fragments.size() == 0) {
            ClassInfoFragment classInfoFragment = new ClassInfoFragment();
            Bundle classInfoBundle = new Bundle();
            classInfoBundle.putString("content", content);
            classInfoBundle.putInt("status", result.getStatus());
            classInfoBundle.putParcelableArrayList("courseMovie", courseMovieList);
            classInfoFragment.setArguments(classInfoBundle);

            loader.activity.fragments.add(classInfoFragment);

            // The info fragment reports a chosen urlId back through FirstUrlCallback, which
            // updates the activity's urlId and firstUrlId.
            classInfoFragment.setListener(new FirstUrlCallback(this));

            RelationClassFragment relationClassFragment = new RelationClassFragment();
            Bundle relationClassBundle = new Bundle();
            relationClassBundle.putParcelableArrayList("relativeMovie", relativeMovieList);
            relationClassFragment.setArguments(relationClassBundle);

            loader.activity.fragments.add(relationClassFragment);

            // The adapter is notified only after both pages are added, so the pager sees them
            // together.
            loader.activity.pagerAdapter.notifyDataSetChanged();
          }

          if (loader.activity.shareListener != null) {
            loader.activity.shareListener.onStatusChanged(result.getStatus());
          }
          // Concatenation turns the favorite value into text; a null value would become "null",
          // which the next check skips. Only "1" and "0" restyle the controls, and any other value
          // leaves them as they were.
          loader.activity.favoriteState = "" + result.getFavorite();
          if (!TextUtils.isEmpty(loader.activity.favoriteState) && !"null".equals(
              loader.activity.favoriteState)) {
            if ("1".equals(loader.activity.favoriteState)) {
              loader.activity.mImageFavorite.setImageResource(R.drawable.icon_collect_selected);
              loader.activity.mTextFavorite.setTextColor(0xff14c882);
            } else if ("0".equals(loader.activity.favoriteState)) {
              loader.activity.mImageFavorite.setImageResource(R.drawable.icon_collect_normal);
              loader.activity.mTextFavorite.setTextColor(0xffb1afaf);
            }
          }
        }
        break;

      default:
        break;
    }
  }

  @Override
  public void onFailure(int code, String message) {
    LogUtil.logInfoTagged("CourseDetailActivity", "===" + "c=code" + "=" + code);
    switch (code) {
      case -1:
        loader.activity.showToast("网络请求失败!");
        break;
      case 500:
        loader.activity.showToast("栏目视频课程查询失败");
        break;
      case 506:
        loader.activity.showToast("课程ID未填写");
        break;
      case 507:
        loader.activity.showToast("课程ID不存在");
        break;
      // 503, 504 and 505 each show the same toast and then pass empty username and token under
      // "user".
      case 503:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      case 504:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      case 505:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      default:
        break;
    }
  }
}
