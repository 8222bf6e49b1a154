/*
 * Carries a fragment and a ready intent until a Handler runs it, then starts that activity.
 * BaseFragment.launchActivityDelayed posts it.
 */
package com.brinotor.zjy.fragment;

import android.content.Intent;

class DelayedLaunchRunnable implements Runnable {
  final BaseFragment fragment;

  final Intent intent;

  DelayedLaunchRunnable(BaseFragment fragment, Intent intent) {
    this.fragment = fragment;
    this.intent = intent;
  }

  @Override
  public void run() {
    this.fragment.startActivity(intent);
  }
}
