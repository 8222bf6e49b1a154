/*
 * Applies the banner reply to the MainFragment. On a 200 reply with a non-empty map it replaces
 * the fragment's banner list, builds one indicator dot per banner, sets up the pager adapter on
 * first use, restarts auto-scroll from page 0, ends pull-to-refresh and saves the banners. On
 * failure it shows a toast only for codes 500, 507 and -1. Both paths return at once if the
 * fragment has no activity, because later steps need it.
 */
package com.brinotor.zjy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.adapter.BannerPagerAdapter;
import com.brinotor.zjy.model.Banner;

import java.util.ArrayList;
import java.util.HashMap;

class BannerResultCallback implements ResponseCallback {
   final BannerLoadTask loader;

    BannerResultCallback(BannerLoadTask loader) {
        this.loader = loader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, HashMap<Object, Object> result) {
        // getActivity() is null once the fragment is detached, and the dots built below need it as
        // their context.
        if (loader.fragment.getActivity() == null) {
            return;
        }
        if (statusCode == 200) {
            if (result != null && result.size() > 0) {
                // Auto-scroll is paused while the list and dots are replaced, and restarts only
                // after the pager is back on page 0.
                loader.fragment.bannerPager.stopAutoScroll();
                ArrayList<Banner> banners = (ArrayList<Banner>) result.get("banner");
                // Cleared and refilled in place, so the field keeps the same list instance that
                // was passed to the adapter when it was created.
                loader.fragment.banners.clear();
                loader.fragment.banners.addAll(banners);
                loader.fragment.bannerCount = banners.size();
                loader.fragment.indicatorContainer.setVisibility(View.VISIBLE);
                loader.fragment.indicatorContainer.removeAllViews();
                loader.fragment.indicatorDots.clear();
                for (int i=0;i<banners.size();i++) {
                    ImageView dotView = new ImageView(loader.fragment.getActivity());
                    // Each dot is dotSize square with a right margin of half that. With dotSize 20
                    // this gives 20x20 plus 10, and integer division turns 15 into 7.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(loader.fragment.dotSize, loader.fragment.dotSize);
                    params.rightMargin = loader.fragment.dotSize/2;
                    loader.fragment.indicatorContainer.addView(dotView, params);
                    loader.fragment.indicatorDots.add(dotView);
                }
                // The adapter and page listener are created only on the first successful load.
                // Later loads reuse them and just notify the change, so the listener is not added
                // twice.
                if (loader.fragment.bannerPager.getAdapter() == null) {
                    loader.fragment.bannerAdapter = new BannerPagerAdapter(loader.fragment.getFragmentManager(), loader.fragment.banners);
                    loader.fragment.bannerPager.setAdapter(loader.fragment.bannerAdapter);
                    loader.fragment.bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));
                }
                loader.fragment.bannerAdapter.notifyDataSetChanged();
                loader.fragment.bannerPager.setCurrentItem(0);
                loader.fragment.updateIndicator(0);
                loader.fragment.bannerPager.startAutoScroll();
                loader.fragment.mXRecyclerView.refreshComplete();
                // Clears, then saves the new list, in that order.
                loader.fragment.clearBanners();
                loader.fragment.saveBanners(banners);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        if (loader.fragment.getActivity() == null) {
            return;
        }
        switch (statusCode) {
            case 500:
                loader.fragment.showToast("查询失败");
                return;
            case 507:
                loader.fragment.showToast("请指明查询类别");
                return;
            case -1:
                loader.fragment.showToast("网络请求失败");
                return;
            default:
                return;
        }
    }
}
