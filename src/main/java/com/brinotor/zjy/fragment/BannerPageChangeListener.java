/*
 * Page listener that BannerResultCallback attaches when it first gives the banner pager an
 * adapter; it reacts only to page selection, moving the fragment's indicator to the new page.
 */
package com.brinotor.zjy.fragment;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerResultCallback parent;

    BannerPageChangeListener(BannerResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The listener holds only the callback, so it reaches the fragment through the callback
        // and then the task.
        parent.loader.fragment.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
