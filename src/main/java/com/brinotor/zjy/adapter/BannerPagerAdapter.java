/*
 * Feeds a ViewPager one BannerFragment per Banner in the caller's list, each built on demand from
 * the item at its position.
 */
package com.brinotor.zjy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinotor.zjy.fragment.BannerFragment;
import com.brinotor.zjy.model.Banner;

import java.util.ArrayList;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Banner> banners;

    public BannerPagerAdapter(FragmentManager fm, ArrayList<Banner> banners) {
        super(fm);

        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        return BannerFragment.newInstance(banners.get(position));
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, so an edited list shows up.
        return POSITION_NONE;
    }
}
