/*
 * Page listener bound directly to a MainFragment: selecting a banner page updates the matching
 * indicator dot, and scroll events are ignored.
 */
package com.brinotor.zjy.fragment;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final MainFragment fragment;

    BannerPageListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is the pager index, which matches the order of the dots built from the banner
        // list.
        fragment.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
