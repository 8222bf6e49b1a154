/*
 * Gives a ViewPager its pages by position from a list of fragments supplied by the caller.
 */
package com.brinotor.zjy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SubMainViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public SubMainViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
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

    /**
     * POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so it
     * rebuilds each page instead of keeping it.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
