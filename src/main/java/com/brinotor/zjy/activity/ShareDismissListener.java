/*
 * When the share dialog is dismissed, resets the share icon to its normal drawable. It also sets
 * the share label to 0xffb1afaf, the ARGB value used for the unselected favorite label.
 */
package com.brinotor.zjy.activity;

import android.content.DialogInterface;

import com.brinotor.zjy.R;

class ShareDismissListener implements DialogInterface.OnDismissListener {
  final CourseDetailActivity activity;

  ShareDismissListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    activity.mImageShare.setImageResource(R.drawable.icon_share_normal);
    activity.mTextShare.setTextColor(0xffb1afaf);
  }
}
