/*
 * Shows a three-page introduction. onCreate builds one GuideFragment for each drawable in
 * guideImages, passing it under the "resId" argument, and gives the fragments to the ViewPager.
 * Page changes move the checked dot, and on the last page they switch on that fragment's touch
 * listener. Automatic activity duration tracking is turned off, so the onPageStart and onPageEnd
 * calls in onResume and onPause record this screen.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.GuideViewPagerAdapter;
import com.brinotor.zjy.fragment.GuideFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.viewPager_guide)
    ViewPager mViewPager;
    @Bind(R.id.dot01)
    ImageView mDot01;
    @Bind(R.id.dot02)
    ImageView mDot02;
    @Bind(R.id.dot03)
    ImageView mDot03;

    private ImageView[] dots;
    private int[] guideImages = {R.drawable.icon_guide1, R.drawable.icon_guide2, R.drawable.icon_guide3};
    private ArrayList<Fragment> fragments;
    private GuideViewPagerAdapter pagerAdapter;
    private final String pageName = "GuideActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);

        // Dot order matches page order, because updateDots indexes this array by page position; it
        // needs one entry per guide image.
        dots = new ImageView[]{mDot01, mDot02, mDot03};


        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        for (int i = 0; i < guideImages.length; i++) {
            GuideFragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resId", guideImages[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new GuideViewPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both other pages alive, so none of the three guide fragments is
        // destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        mViewPager.setCurrentItem(0);
        updateDots(0);
    }

    /**
     * Sets every dot to unchecked and then checks the one at currIndex; for page 1, dots 0 and 2
     * end up unchecked and dot 1 checked. currIndex must lie within the dots array.
     */
    private void updateDots(int currIndex) {
        for (int k = 0; k < dots.length; k++) {
            dots[k].setImageResource(R.drawable.dot_unchecked);
        }
        dots[currIndex].setImageResource(R.drawable.dot_checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three pages, and its touch listener is enabled only once
        // that page is selected.
        if (position == 2) {
            GuideFragment fragment = (GuideFragment) fragments.get(position);
            fragment.enableTouchListener(true);
        }
        updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
