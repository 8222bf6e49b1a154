/*
 * Screen for one category that shows a ViewPager of fragments under a row of three tabs, with the
 * highlighted tab tracked by currentTab. onCreate reads title and categoryId from the intent
 * extras, sets the title, builds the fragment list and wires the adapter. A tab click then calls
 * selectTab, moves the pager and records the new index. The search button passes the same
 * categoryId on to SearchActivity, and onResume and onPause report the page start and end to
 * MobclickAgent under pageName.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.SubMainViewPagerAdapter;
import com.brinotor.zjy.fragment.VideoFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SubMainDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private final String pageName = "SubMainDetailActivity";

    // ui声明
    @Bind(R.id.viewPager_sub_main)
    ViewPager mViewPager;
    @Nullable
    @Bind(R.id.image_sub_test)
    ImageView mImageSubTest;
    @Nullable
    @Bind(R.id.image_sub_video)
    ImageView mImageSubVideo;
    @Nullable
    @Bind(R.id.image_sub_ebook)
    ImageView mImageSubEBook;
    @Nullable
    @Bind(R.id.text_sub_test)
    TextView mTextSubTest;
    @Nullable
    @Bind(R.id.text_sub_video)
    TextView mTextSubVideo;
    @Nullable
    @Bind(R.id.text_sub_ebook)
    TextView mTextSubEBook;

    // 声明业务参数
    private ArrayList<Fragment> fragments; // Fragment集合
    private SubMainViewPagerAdapter adapter;
    /**
     * Filled in onCreate in the order test, video, ebook, which must match normalIcons and
     * selectedIcons index by index.
     */
    private ImageView[] tabImageViews;
    private TextView[] tabTextViews;
    /**
     * Starts empty so setTitleText gets a value when no extras are passed; a bundle without
     * "title" sets it to null.
     */
    private String title = "";
    private String categoryId;
    /**
     * Indexes 0, 1 and 2 are the test, video and ebook tabs. selectTab loops over
     * normalIcons.length entries, so both icon arrays must stay as long as the view arrays.
     */
    private int[] normalIcons = {R.drawable.icon_test_normal,R.drawable.icon_video_normal,R.drawable.icon_book_normal};
    private int[] selectedIcons = {R.drawable.icon_test_selected,R.drawable.icon_video_selected,R.drawable.icon_book_selected};
    /**
     * Index of the highlighted tab, starting at 0, so a tap on the test tab does nothing until
     * another tab has been chosen.
     */
    private int currentTab = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_main_detail;
    }


    @Override
    public void customSearchClick(View view)
    {
        super.customSearchClick(view);
        Bundle bundle = new Bundle();
        // categoryId is null when the activity was opened without extras, and it is passed on as
        // it is.
        bundle.putString("categoryId",categoryId);
        openActivity(SearchActivity.class,bundle);
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        showBackButton(true);
        setSearchVisible(true);

        // Turns off MobclickAgent's automatic activity tracking, so page timing comes only from
        // the onPageStart and onPageEnd calls in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);


        // 初始化UI逻辑
        tabImageViews = new ImageView[]{mImageSubTest,mImageSubVideo,mImageSubEBook};
        tabTextViews = new TextView[]{mTextSubTest,mTextSubVideo,mTextSubEBook};

        // 读取传入参数

        Bundle bundle = getIntent().getExtras();

        // Without extras, title stays empty and categoryId stays null, and that null then flows
        // into the fragment arguments and the search bundle.
        if(bundle != null)
        {
            title = bundle.getString("title");
            categoryId = bundle.getString("categoryId");
        }

        setTitleText(title);

        if(fragments == null)
            fragments = new ArrayList<>();

        fragments.clear();
        // The list holds a single VideoFragment, which gets categoryId through its arguments.
        VideoFragment videoFragmentFirst = new VideoFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("categoryId", categoryId);
        videoFragmentFirst.setArguments(fragmentArgs);
        fragments.add(videoFragmentFirst);

        // viewpager 适配器
        adapter = new SubMainViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The activity listens for page changes, but its three callbacks are empty, so swiping
        // does not change currentTab or the tab highlight.
        mViewPager.addOnPageChangeListener(this);


    }


    @Nullable
    @OnClick(R.id.linear_sub_test_container)
    public void Test(View view)
    {
        // Acts only when another tab is highlighted. The steps are: highlight, move the pager,
        // then record the index.
        if(!(currentTab == 0))
        {
            selectTab(0);
            mViewPager.setCurrentItem(0);
            currentTab = 0;

        }
    }

    @Nullable
    @OnClick(R.id.linear_sub_video_container)
    public void Video(View view)
    {
        if(!(currentTab == 1))
        {
            selectTab(1);
            mViewPager.setCurrentItem(1);
            currentTab = 1;
        }
    }

    @Nullable
    @OnClick(R.id.linear_sub_ebook_container)
    public void EBook(View view)
    {
        if(!(currentTab == 2))
        {
            selectTab(2);
            mViewPager.setCurrentItem(2);
            currentTab = 2;
        }
    }

    // 选中高亮
    private void selectTab(int pos)
    {
        // Resets every tab to its normal icon and the text_normal colour, then marks the chosen
        // one. For example, pos 2 leaves tabs 0 and 1 normal and gives tab 2 icon_book_selected
        // with main_green.
        for (int i = 0;i<normalIcons.length;i++)
        {
            tabImageViews[i].setImageResource(normalIcons[i]);
            tabTextViews[i].setTextColor(getResources().getColor(R.color.text_normal));
        }
        tabImageViews[pos].setImageResource(selectedIcons[pos]);
        tabTextViews[pos].setTextColor(getResources().getColor(R.color.main_green));

    }


    // viewPager滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    // 统计页面

    @Override
    public void onResume() {
        super.onResume();
        // The page start is reported before the session resume; onPause mirrors this by ending the
        // page before pausing the session.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

}
