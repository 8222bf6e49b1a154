/*
 * Drives a course detail screen with a two-tab pager, a play area, favorite and share buttons and
 * a no-network panel. onCreate builds three parallel tab arrays, attaches the pager adapter,
 * selects tab 0, posts the share-info and course-detail loaders and builds the share dialog.
 * onResume posts those loaders again each time the screen comes back. Play, favorite and share
 * clicks first require a stored username and token and otherwise open LoginActivity. Tab taps and
 * pager swipes both go through selectTab and keep currentTab equal to the shown page. The loaders
 * and dialog listeners receive this activity as their argument.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.SubMainViewPagerAdapter;
import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.callback.ShareCallback;
import com.brinotor.zjy.model.ShareModel;
import com.smart.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class CourseDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private final String TAG = "CourseDetailActivity";
	@Bind(R.id.viewPager_video_detail)
	ViewPager mViewPager;
	@Bind(R.id.frame_video_detail_class_info)
	FrameLayout mFrameClassInfo;
	@Bind(R.id.text_video_detail_class_info)
	TextView mTextClassInfo;
	@Bind(R.id.divider_video_detail_class_info)
	View mDividerClassInfo;
	@Bind(R.id.frame_video_detail_relative_class)
	FrameLayout mFrameRelativeClass;
	@Bind(R.id.text_video_detail_relative_class)
	TextView mTextRelativeClass;
	@Bind(R.id.divider_video_detail_relative_class)
	View mDividerRelativeClass;
	
	@Bind(R.id.linear_no_network_container)
	LinearLayout mLinearNoNetworkContainer;
	
	@Bind(R.id.image_course_detail_favorite)
	ImageView mImageFavorite;
	@Bind(R.id.text_course_detail_favorite)
	TextView mTextFavorite;
	@Bind(R.id.image_course_detail_share)
	ImageView mImageShare;
	@Bind(R.id.text_course_detail_share)
	TextView mTextShare;
	
	/**
	 * tabFrames, tabTexts and tabDividers are parallel: index 0 is the class info tab and index 1
	 * the relative class tab. selectTab loops over tabDividers' length, so the three arrays must
	 * stay the same length.
	 */
	private FrameLayout[] tabFrames;
	private TextView[] tabTexts;
	private View[] tabDividers;
    
	ArrayList<Fragment> fragments;
	SubMainViewPagerAdapter pagerAdapter;
	
	String movieId;
	/**
	 * Starts empty, which favorite treats as unknown and ignores. Only "0" and "1" lead to a
	 * request.
	 */
	String favoriteState= "";
	String urlId;
	int currentTab = 0;
	
	/**
	 * Starts at -1, which matches none of play's branches. A play click while logged in with a
	 * non-empty firstUrlId therefore does nothing until playState changes.
	 */
	int playState = -1;
	String firstUrlId;
	
	ShareCallback shareListener;
	
	ShareHelper shareHelper;
	ShareModel shareModel;
	
	private AlertDialog.Builder shareDialogBuilder;
	AlertDialog shareDialog;

	/**
	 * Replaces any callback stored earlier.
	 */
	public void setListener(ShareCallback listener) {
		shareListener = listener;
	}

	@OnClick(R.id.frame_course_detail_top)
	public void play(View v){
		// With no network the click is ignored without any message.
		if (NetworkUtil.isNetworkAvailable(context)) {
			// String.valueOf turns a null preference into the text "null", which is why the test
			// below also compares against "null". For example, a missing token reads as "null" and
			// the user is sent to login.
			String username = String.valueOf(PreferenceUtil.getPreference(this, "user", "username", ""));
			String token = String.valueOf(PreferenceUtil.getPreference(this, "user", "token", ""));
			if(TextUtils.isEmpty(username)||"null".equals(username)||TextUtils.isEmpty(token)||"null".equals(token)){
				openActivity(LoginActivity.class,null);
			}else{
				// An empty firstUrlId opens login rather than playing, the same as a logged-out
				// user.
				if (!TextUtils.isEmpty(firstUrlId)) {
					// 0、2：可播放；3：需登录；1：需升级
					if(playState==0||playState==2){
						Bundle bundle = new Bundle();
						bundle.putString("urlid", firstUrlId);
						LogUtil.logInfoTagged("CourseDetail", "=====urlId=mFirstUrlId="+firstUrlId);
						// Request code 200 marks the result returned from FullVideoActivity.
						openActivityForResult(FullVideoActivity.class, bundle, 200);
					}else if (playState==3) {
						openActivity(LoginActivity.class, null);
					}else if (playState==1) {
						UmengUpdateAgent.forceUpdate(this);
					}
				}else {
					openActivity(LoginActivity.class, null);
				}
			}
			
		}
	}
	
	@OnClick(R.id.linear_no_network_container)
	public void reload(View v){
		if (NetworkUtil.isNetworkAvailable(context)) {
			mLinearNoNetworkContainer.setVisibility(View.GONE);
			loadCourseData();
		}else {
			mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
		}
	}
	
	@OnClick(R.id.linear_course_detail_favorite)
	public void favorite(View v){
		LogUtil.logInfoTagged("CourseDetail", "===mFavorite="+favoriteState);
		LogUtil.logInfoTagged("CourseDetail", "===movId="+movieId);
		String username = String.valueOf(PreferenceUtil.getPreference(this, "user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(this, "user", "token", ""));
		if(TextUtils.isEmpty(username)||"null".equals(username)||TextUtils.isEmpty(token)||"null".equals(token)){
			openActivity(LoginActivity.class,null);
		}else{
			// Values other than "0" and "1" fall through both branches and the click does nothing.
			if (!TextUtils.isEmpty(favoriteState) && !"null".equals(favoriteState)) {
				if ("0".equals(favoriteState)) {
					// A Handler created here posts to the main thread's queue, since click
					// handlers run there. The loader therefore runs on the UI thread after this
					// method returns, not in the background.
					new Handler().post(new CollectLoader(this));
				}else if ("1".equals(favoriteState)) {
					new Handler().post(new CancelCollectLoader(this));
				}
			}
		}
		
	}
	
	/**
	 * share calls shareDialog.show() without a null check, so this must run first; onCreate does
	 * that. The close icon and the three option rows each get their own listener holding this
	 * activity.
	 */
	private void initShareDialog(){
		shareDialogBuilder = new AlertDialog.Builder(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null);
		shareDialogBuilder.setView(contentView);
		shareDialog = shareDialogBuilder.create();
		shareDialog.setOnDismissListener(new ShareDismissListener(this));
		contentView.findViewById(R.id.image_share_close).setOnClickListener(new ShareCancelClickListener(this));
		contentView.findViewById(R.id.linear_share_moment).setOnClickListener(new ShareWeixinClickListener(this));
		contentView.findViewById(R.id.linear_share_qqzone).setOnClickListener(new ShareLinkClickListener(this));
		contentView.findViewById(R.id.linear_share_sina).setOnClickListener(new ShareTextClickListener(this));
	}
	
	@OnClick(R.id.linear_course_detail_share)
	public void share(View v){
		String username = String.valueOf(PreferenceUtil.getPreference(context, "user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context, "user", "token", ""));
		if(TextUtils.isEmpty(username)||"null".equals(username)||TextUtils.isEmpty(token)||"null".equals(token)){
			openActivity(LoginActivity.class,null);
		}else{
			if (NetworkUtil.isNetworkAvailable(context)) {
				// Both branches show the dialog and mark the share button selected. The else
				// branch only posts the loader first, so that loader runs after the dialog is
				// already on screen.
				if (shareModel!= null) {
					shareDialog.show();
					mImageShare.setImageResource(R.drawable.icon_share_selected);
					// 0xFF14C882 is an ARGB colour with full alpha, set directly rather than from
					// a colour resource.
					mTextShare.setTextColor(0xFF14C882);
				}else {
					loadShareModel();
					shareDialog.show();
					mImageShare.setImageResource(R.drawable.icon_share_selected);
					mTextShare.setTextColor(0xFF14C882);
				}
			}
		}
		
	}
	
	@OnClick(R.id.frame_video_detail_class_info)
	public void classInfo(View v){
		// Nothing happens when this tab is already selected. Swipes reach the same state through
		// onPageSelected, which also writes currentTab.
		if (currentTab!=0) {
			selectTab(0);
			mViewPager.setCurrentItem(0);
			currentTab = 0;
		}
		
	} 
	
	@OnClick(R.id.frame_video_detail_relative_class)
	public void relativeClass(View v){
		// Same guard as classInfo for index 1. selectTab runs before the pager moves, so the tab
		// strip is highlighted even before the pager reports the change.
		if (currentTab!=1) {
			selectTab(1);
			mViewPager.setCurrentItem(1);
			currentTab = 1;
		}
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_course_detail;
	}
	
	@Override
	public void customLeftBackClick(View v) {
		super.customLeftBackClick(v);
		this.finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-network panel and tab views are used right after this call, so they must already
		// be bound when super.onCreate returns.
		super.onCreate(savedInstanceState);
		setTitleText("课程详情");
		showBackButton(true);
		mLinearNoNetworkContainer.setVisibility(View.GONE);
		Bundle extras = getIntent().getExtras();
		// Without extras, movieId and urlId stay null.
		if (extras!=null) {
			movieId = extras.getString("movid");
			urlId = extras.getString("urlid");
		}
		MobclickAgent.openActivityDurationTrack(false);//禁止默认的统计方式
		// The arrays must be filled before selectTab(0) below, which indexes them.
		tabFrames = new FrameLayout[]{
				mFrameClassInfo,
        		mFrameRelativeClass
        };
        
        tabTexts = new TextView[]{
    			mTextClassInfo,
    			mTextRelativeClass
        };
        
        tabDividers = new View[]{
    			mDividerClassInfo,
    			mDividerRelativeClass
        };
        // The adapter always starts from an empty list here, because the list is created if needed
        // and then cleared.
        if (fragments == null) {
        	fragments = new ArrayList<Fragment>();
        }
        fragments.clear();
        pagerAdapter = new SubMainViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        currentTab = 0;
        selectTab(0);
        // The listener is added after the first selection, so from here on swipes call
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        // Both loaders are only posted, so they run after onCreate returns. The share dialog and
        // ShareHelper built below therefore already exist when either loader runs.
        loadShareModel();
        loadCourseData();
        initShareDialog();
        shareHelper = new ShareHelper(context);
        shareHelper.setShareListener(new ShareResultListener(this));
	}
	
	/**
	 * Every tab is first reset to the default background, text colour and a transparent divider,
	 * and then only tabPosition is highlighted in green. tabPosition must be 0 or 1, or the array
	 * access throws.
	 */
	void selectTab(int tabPosition) {
		for (int i = 0; i < tabDividers.length; i++) {
			tabFrames[i].setBackgroundColor(getResources().getColor(R.color.detail_tab_bg));
			tabTexts[i].setTextColor(getResources().getColor(R.color.light_black));
			tabDividers[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
		}
		tabFrames[tabPosition].setBackgroundColor(getResources().getColor(R.color.white));
		tabTexts[tabPosition].setTextColor(getResources().getColor(R.color.main_green));
		tabDividers[tabPosition].setBackgroundColor(getResources().getColor(R.color.main_green));

	}

	private void loadShareModel(){
		new Handler().post(new ShareInfoLoader(this));
	}
	
	
	private void loadCourseData(){
		new Handler().post(new DetailLoader(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This only shows the panel. It is hidden again by reload, or by onCreate on a new
		// instance.
		if(!NetworkUtil.isNetworkAvailable(context)){
			mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
		}
		// On first launch this posts both loaders a second time, right after the ones posted in
		// onCreate.
		loadShareModel();
		loadCourseData();
		// Pairs with onPageEnd(TAG) in onPause, so each visible span of this screen is counted
		// under TAG.
		MobclickAgent.onPageStart(TAG); //统计页面
		MobclickAgent.onResume(context);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(context);
	}

	/**
	 * Required by OnPageChangeListener; scroll progress is not used.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// This keeps currentTab and the tab colours in step when the user swipes instead of
		// tapping a tab.
		currentTab = position;
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	
}
