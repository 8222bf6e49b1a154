/*
 * Connects the course detail layout's views to the fields of a CourseDetailActivity and attaches
 * its click listeners, then clears those fields in unbind. bind runs the parent binder first, so
 * inherited views are set before this screen's own. It then looks up each id in source;
 * ButterKnife's findRequiredView throws when an id is missing, and the quoted description names
 * the field or method in that error. unbind mirrors bind for fields only.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class CourseDetailActivity$$ViewBinder<T extends com.brinotor.zjy.activity.CourseDetailActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Where a description names both a field and a method, as for the class info frame, one lookup
   * serves both the cast field and the listener. Ids that only carry a handler are looked up
   * without storing a field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewPager_video_detail, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_video_detail, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.frame_video_detail_class_info, "field 'mFrameClassInfo' and method 'classInfo'");
    target.mFrameClassInfo = finder.castView(view, R.id.frame_video_detail_class_info, "field 'mFrameClassInfo'");
    // The listener is built with this binder and the target. Its description string pairs this
    // frame with the target's classInfo method.
    view.setOnClickListener(new ClassInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_video_detail_class_info, "field 'mTextClassInfo'");
    target.mTextClassInfo = finder.castView(view, R.id.text_video_detail_class_info, "field 'mTextClassInfo'");
    view = finder.findRequiredView(source, R.id.divider_video_detail_class_info, "field 'mDividerClassInfo'");
    // The divider fields are declared as plain View, so the found view is stored as is without
    // castView; the same holds for the relative class divider.
    target.mDividerClassInfo = view;
    view = finder.findRequiredView(source, R.id.frame_video_detail_relative_class, "field 'mFrameRelativeClass' and method 'relativeClass'");
    target.mFrameRelativeClass = finder.castView(view, R.id.frame_video_detail_relative_class, "field 'mFrameRelativeClass'");
    view.setOnClickListener(new RelativeClassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_video_detail_relative_class, "field 'mTextRelativeClass'");
    target.mTextRelativeClass = finder.castView(view, R.id.text_video_detail_relative_class, "field 'mTextRelativeClass'");
    view = finder.findRequiredView(source, R.id.divider_video_detail_relative_class, "field 'mDividerRelativeClass'");
    target.mDividerRelativeClass = view;
    view = finder.findRequiredView(source, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer' and method 'reload'");
    target.mLinearNoNetworkContainer = finder.castView(view, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer'");
    // The no-network panel is both stored and clickable, because the activity toggles its
    // visibility and uses a tap on it to retry loading.
    view.setOnClickListener(new CourseReloadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.image_course_detail_favorite, "field 'mImageFavorite'");
    target.mImageFavorite = finder.castView(view, R.id.image_course_detail_favorite, "field 'mImageFavorite'");
    view = finder.findRequiredView(source, R.id.text_course_detail_favorite, "field 'mTextFavorite'");
    target.mTextFavorite = finder.castView(view, R.id.text_course_detail_favorite, "field 'mTextFavorite'");
    view = finder.findRequiredView(source, R.id.image_course_detail_share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.image_course_detail_share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.text_course_detail_share, "field 'mTextShare'");
    target.mTextShare = finder.castView(view, R.id.text_course_detail_share, "field 'mTextShare'");
    // The play area, favorite row and share row have no field in the activity and only get a
    // listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.frame_course_detail_top, "method 'play'");
    view.setOnClickListener(new PlayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linear_course_detail_favorite, "method 'favorite'");
    view.setOnClickListener(new FavoriteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linear_course_detail_share, "method 'share'");
    view.setOnClickListener(new ShareClickListener(this, target));
  }

  /**
   * Only the twelve field references are set to null, after the parent's fields are cleared. The
   * click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.mFrameClassInfo = null;
    target.mTextClassInfo = null;
    target.mDividerClassInfo = null;
    target.mFrameRelativeClass = null;
    target.mTextRelativeClass = null;
    target.mDividerRelativeClass = null;
    target.mLinearNoNetworkContainer = null;
    target.mImageFavorite = null;
    target.mTextFavorite = null;
    target.mImageShare = null;
    target.mTextShare = null;
  }
}
