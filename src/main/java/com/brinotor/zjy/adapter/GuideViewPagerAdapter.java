/*
 * Feeds a ViewPager from a fixed list of fragments. It returns the fragment at each page position
 * and uses the list size as the page count, so the list must hold one fragment for every page.
 */
package com.brinotor.zjy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public GuideViewPagerAdapter(FragmentManager fm,
                                 ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
