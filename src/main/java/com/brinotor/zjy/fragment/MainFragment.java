/*
 * Builds the home screen: a two-column XRecyclerView of nine fixed category menus under a header
 * that holds an auto-scrolling banner pager and a row of indicator dots. Banners saved by LitePal
 * are shown first. When online, loadBanners then posts a BannerLoadTask. A pull-to-refresh calls
 * loadBanners again two seconds later through MainLoadingListener and MainRefreshRunnable. The
 * banner list, dots, count and adapter are package-visible, so the helper objects given this
 * fragment can reach them. Creating the view also starts a Umeng update check answered by
 * AppUpdateListener.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.BannerPagerAdapter;
import com.brinotor.zjy.adapter.MainFragmentAdapter;
import com.brinotor.zjy.api.DensityUtil;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.model.Banner;
import com.brinotor.zjy.model.MainMenu;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MainFragment extends BaseFragment {

    @Bind(R.id.xrecyclerView_fragment_main)
    XRecyclerView             mXRecyclerView;
    private MainFragmentAdapter adapter;

    private ArrayList<MainMenu> menus;

    BannerPagerAdapter          bannerAdapter;
    /**
     * Created once in onCreate and refilled in place with clear and addAll. This is the list that
     * BannerPagerAdapter is given.
     */
    ArrayList<Banner>           banners;
    /**
     * Holds one dot per banner in pager order. updateIndicator indexes into it.
     */
    ArrayList<ImageView>        indicatorDots;
    AutoScrollViewPager         bannerPager;
    LinearLayout                indicatorContainer;
    /**
     * Divisor that wraps pager positions in updateIndicator. It starts at 2 and becomes the cached
     * banner count when a cache exists, and it must never be 0.
     */
    int                           bannerCount;

    /**
     * menuIcons, menuColors and menuTitles are parallel: index i of each describes the same menu.
     * The build loop reads indexes 0 to 8, so each array needs at least nine entries.
     */
    private       int[]   menuIcons  = {R.drawable.icon_main_jianzhu, R.drawable.icon_main_zhuangshi, R.drawable.icon_main_instal, R.drawable.icon_main_shizheng, R.drawable.icon_main_yuanlin, R.drawable.icon_main_gonglu, R.drawable.icon_main_gongchengguifan, R.drawable.icon_main_power, R.drawable.icon_main_zaojia};
    private       int[]   menuColors = {R.color.menu01, R.color.menu02, R.color.menu03, R.color.menu04, R.color.menu05, R.color.menu06, R.color.menu07, R.color.menu08, R.color.menu09};
    String[] menuTitles;
    String[] menuCategoryIds;

    /**
     * Pixel side of each dot, taken from DensityUtil.dp2px for 10. The right margin is half of it
     * with integer division, so 21 gives a margin of 10.
     */
    int dotSize;

    private final String pageTag = "MainFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    public MainFragment() {
        menuTitles = new String[]{"建筑工程", "装修装饰", "安装工程", "市政工程", "园林绿化", "公路工程", "工程规范", "电力工程", "造价工程师"};
        menuCategoryIds = new String[]{"86", "2", "12", "88", "72", "89", "97", "95", "96"};

        bannerCount = 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (menus == null) {
            menus = new ArrayList<>();
        }
        // Each list is created at most once per instance and emptied here, so the instance starts
        // with no items.
        menus.clear();

        if (banners == null) {
            banners = new ArrayList<>();
        }
        banners.clear();

        if (indicatorDots == null) {
            indicatorDots = new ArrayList<>();
        }
        indicatorDots.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dotSize = DensityUtil.dp2px(getActivity(), 10f);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Inflated with no parent because XRecyclerView takes it as a header view.
        View banner = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_menu_banner, null);

        mXRecyclerView.addHeaderView(banner);
        bannerPager = (AutoScrollViewPager) banner.findViewById(R.id.autoScrollViewPager);
        indicatorContainer = (LinearLayout) banner.findViewById(R.id.linear_banner_indicator_container);

        // Cleared first because onViewCreated runs again whenever the view is re-created for this
        // instance. Without the clear, the nine menus would be appended again.
        menus.clear();
        for (int i = 0; i < 9; i++) {
            MainMenu menu = new MainMenu();
            menu.setImageRes(menuIcons[i]);
            menu.setTitle(menuTitles[i]);
            menu.setTitleColor(menuColors[i]);
            menus.add(menu);
        }
        adapter = new MainFragmentAdapter(getActivity(), menus);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new MainLoadingListener(this));
        mXRecyclerView.setLoadingMoreEnabled(false);
        adapter.setOnRecyclerViewClickListener(new CategoryClickListener(this));

        // 轮播本地数据
        List<Banner> cachedBanners = findBanners();
        // Shows saved banners at once so the carousel is filled before any load. With no cache,
        // this block is skipped and bannerCount keeps its earlier value.
        if (cachedBanners != null && cachedBanners.size() > 0) {
            banners.clear();
            banners.addAll(cachedBanners);
            bannerCount = cachedBanners.size();

            indicatorContainer.setVisibility(View.VISIBLE);
            indicatorContainer.removeAllViews();

            indicatorDots.clear();
            for (int i = 0; i < cachedBanners.size(); i++) {
                ImageView indicator = new ImageView(getActivity());
                LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(dotSize, dotSize);
                pp.rightMargin = dotSize / 2;
                indicatorContainer.addView(indicator, pp);
                indicatorDots.add(indicator);
            }

            // The adapter and page listener are attached only when the pager has none, so the
            // listener is never registered twice on one pager.
            if (bannerPager.getAdapter() == null) {
                bannerAdapter = new BannerPagerAdapter(getFragmentManager(), banners);
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.addOnPageChangeListener(new BannerPageListener(this));
            }

            // Selects page 0 and checks its dot before auto-scroll begins.
            bannerPager.setCurrentItem(0);
            updateIndicator(0);
            bannerPager.startAutoScroll();
        }

        bannerPager.setSlideBorderMode(2);

        // Fetches fresh banners only when the network is up. Offline, any cached banners stay on
        // screen.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadBanners();
        } else {
            Toast.makeText(getActivity(), "网络开小差啦!", Toast.LENGTH_SHORT).show();
        }

        // 检查更新
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // Auto popup is turned off, so any update prompt is left to the AppUpdateListener
        // registered after update starts.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(getActivity());
        UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
    }

    final void loadBanners() {
        // Posts BannerLoadTask to this thread's looper, so the load runs on a later message, not
        // inside this call.
        new Handler().post(new BannerLoadTask(this));
    }

    final void clearBanners() {
        // Deletes every Banner row in the LitePal store.
        DataSupport.deleteAll(Banner.class);
    }

    void saveBanners(ArrayList<Banner> data) {
        DataSupport.saveAll(data);
    }

    private List<Banner> findBanners() {
        return DataSupport.findAll(Banner.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes only once an adapter exists; onPause uses the same guard to stop it.
        if (bannerPager != null && bannerAdapter != null) {
            bannerPager.startAutoScroll();
        }

        // 页面开始
        MobclickAgent.onPageStart(pageTag);
        // onPageStart above pairs with onPageEnd in onPause through the same pageTag.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerPager != null && bannerAdapter != null) {
            bannerPager.stopAutoScroll();
        }

        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
    }

    /**
     * Maps a pager position to a dot with position % bannerCount, so positions past the last
     * banner wrap around. With 3 banners, position 4 gives dot 1. All dots are reset to unchecked
     * before the chosen one is checked. indicatorDots must hold an entry at that index.
     */
    void updateIndicator(int position) {
        int index = position % bannerCount;
        for (ImageView indicator : indicatorDots) {
            indicator.setImageResource(R.drawable.dot_unchecked);
        }
        indicatorDots.get(index).setImageResource(R.drawable.dot_checked);
    }
}
