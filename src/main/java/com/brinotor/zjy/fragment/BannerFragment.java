/*
 * Shows one Banner as a clickable image and opens the screen that banner points to. newInstance
 * puts the Banner in the arguments and onCreate reads it back. onViewCreated then picks a scale
 * type and loads the picture with Glide, and the click handler routes by the banner type. A
 * "movie" banner opens CourseDetailActivity with its movie id, a "picture" banner opens AdActivity
 * with its H5 address, and any other type shows the image but ignores clicks.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brinotor.zjy.R;
import com.brinotor.zjy.activity.AdActivity;
import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.model.Banner;
import com.umeng.analytics.MobclickAgent;

/**
 * Banner碎片
 */
public class BannerFragment extends BaseFragment {
    private final String TAG = BannerFragment.class.getSimpleName();

    @Bind(R.id.image)
    ImageView mImageBanner;
    private Banner banner;

    @OnClick(R.id.image)
    public void banner(View view) {
        // banner stays null when the fragment has no arguments or no "banner" entry, and then
        // clicks do nothing.
        if (banner != null) {
            String type = banner.getType();
            if ("movie".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("movid", banner.getMovId());
                launchActivity(CourseDetailActivity.class, bundle);
            } else if ("picture".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("h5Address", banner.getH5Address());
                launchActivity(AdActivity.class, bundle);
            }
        }
    }

    /**
     * 创建Banner碎片
     *
     * @return BannerFragment的一个新实例
     */
    public static BannerFragment newInstance(Banner banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        // The Banner travels as a Parcelable in the arguments, so it comes back with the fragment;
        // onCreate reads the same "banner" key.
        args.putParcelable("banner", banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            banner = args.getParcelable("banner");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page opened in onResume; each onPageStart needs this matching onPageEnd with
        // the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (banner != null) {
            String type = banner.getType();
            if ("movie".equals(type)) {
                // Movie banners keep their aspect ratio and picture banners are stretched to fill
                // the view; other types keep the layout's scale type.
                mImageBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if ("picture".equals(type)) {
                mImageBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            Glide.with(getActivity()).load(banner.getPicUrl()).into(mImageBanner);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner;
    }
}
