/*
 * Hosts the home screen. onCreate builds the left drawer menu from a string array and a matching
 * icon array, links a drawer toggle to the toolbar, and places a MainFragment in the main
 * container. Login state is read from the "user" preferences in onResume and again when the login
 * screen returns. It shows either the logged-out header with login and register links or the
 * logged-in header with the username. The toolbar home button and the back key open or close the
 * drawer before anything else happens.
 */
package com.brinotor.zjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.LeftMenuAdapter;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.fragment.MainFragment;
import com.brinotor.zjy.model.LeftMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @Bind(R.id.linear_main_container)
    LinearLayout mLinearMainContainer;
    @Bind(R.id.drawerLayout_main)
    DrawerLayout mDrawerLayout;
    @Nullable
    @Bind(R.id.image_user_avatar)
    ImageView mImageUserAvatar;
    @Bind(R.id.linear_nav_header_unlogin)
    LinearLayout mLinearNavHeaderUnLogin;
    @Bind(R.id.linear_nav_header_logined)
    LinearLayout mLinearNavHeaderLogined;
    @Bind(R.id.text_left_menu_login_username)
    TextView mTextNavHeaderUsername;
    @Nullable
    @Bind(R.id.linear_user_background)
    LinearLayout mLinearUserBackground;
    @Nullable
    @Bind(R.id.recyclerView_nav_menu)
    RecyclerView mRecyclerViewNavMenu;
    @Nullable
    @Bind(R.id.text_left_menu_login)
    TextView mTextLeftMenuLogin;
    @Nullable
    @Bind(R.id.text_left_menu_register)
    TextView mTextLeftMenuRegister;
    private ArrayList<LeftMenu> menuItems;
    LeftMenuAdapter menuAdapter;
    private int[] menuIcons;
    private String[] menuTitles;
    private ActionBarDrawerToggle drawerToggle;

    private final String pageName = "MainActivity";

    @OnClick(R.id.text_left_menu_login)
    public void login(View view) {
        // Request code 10 tags this launch, so onActivityResult can recognise a return from the
        // login screen.
        openActivityForResult(LoginActivity.class, null, 10);
    }

    @OnClick(R.id.text_left_menu_register)
    public void register(View view) {
        openActivity(RegisterActivity.class, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarNavigationEnabled(true);
        // With automatic activity timing off, the onPageStart and onPageEnd calls in onResume and
        // onPause record this page.
        MobclickAgent.openActivityDurationTrack(false);
        //初始化导航菜单
        if (null == menuItems) {
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        menuTitles = getResources().getStringArray(R.array.left_menu);
        // Icons are paired with titles by index, so this array needs at least as many entries as
        // R.array.left_menu; with five icons and six titles, the loop throws on the sixth.
        menuIcons = new int[]{
                R.drawable.icon_menu_home,
                R.drawable.icon_menu_myshop,
                R.drawable.icon_menu_watch_history,
                R.drawable.icon_menu_mycollect,
                R.drawable.icon_menu_settings,
        };
        //初始化
        for (int i = 0; i < menuTitles.length; i++) {
            LeftMenu leftMenu = new LeftMenu();
            leftMenu.setMenuIcon(menuIcons[i]);
            leftMenu.setMenuTitle(menuTitles[i]);
            if (i == 0) {
                leftMenu.setIsChecked(true);
            } else {
                leftMenu.setIsChecked(false);
            }
            menuItems.add(leftMenu);
        }


        //设置侧滑菜单
        if (null != mToolbar) {
            // The toggle is created only when the base class supplies a toolbar; syncState makes
            // the toolbar icon match the drawer's current open or closed state.
            drawerToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawerLayout, mToolbar, R.string.open, R.string.close);
            drawerToggle.syncState();
            mDrawerLayout.setDrawerListener(drawerToggle);
        }
        //用户头像
        if (null != mImageUserAvatar) {
            mImageUserAvatar.setOnClickListener(new NoopClickListener(this));
        }

        //recyclerView
        menuAdapter = new LeftMenuAdapter(this, menuItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This call has no null check, so it needs the menu RecyclerView to be present in the
        // layout even though its binding is optional.
        mRecyclerViewNavMenu.setLayoutManager(layoutManager);
        mRecyclerViewNavMenu.setAdapter(menuAdapter);

        menuAdapter.setOnRecyclerViewClickListener(new DrawerItemListener(this));

        MainFragment mainFragment = new MainFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing by container id, with the tag "mainFragment", removes any fragment already in
        // that container.
        transaction.replace(R.id.linear_main_container, mainFragment, "mainFragment");
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // String.valueOf turns a stored null into the text "null", which is why the checks below
        // test that literal as well as the empty string.
        String username = String.valueOf(PreferenceUtil.getPreference(context, "user", "username", ""));
        String token = String.valueOf(PreferenceUtil.getPreference(context, "user", "token", ""));
        // The logged-in header needs both a username and a token; if either is missing, the
        // logged-out header is shown.
        if (TextUtils.isEmpty(username) || "null".equals(username)
                || TextUtils.isEmpty(token) || "null".equals(token)) {

            mLinearNavHeaderUnLogin.setVisibility(View.VISIBLE);
            mLinearNavHeaderLogined.setVisibility(View.GONE);
        } else {
            mLinearNavHeaderUnLogin.setVisibility(View.GONE);
            mLinearNavHeaderLogined.setVisibility(View.VISIBLE);

            mTextNavHeaderUsername.setText(username);
        }
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != menuAdapter) {
            menuAdapter.selectMenu(0);
        }
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar navigation button; this branch toggles the drawer and
        // returns true, so the base class never handles the click.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10: login request code, 11: login success result code
        if (requestCode == 10 || resultCode == 11) {
            // Only the pair 10 and 11 updates the header. requestCode 10 with another result, or
            // result 11 from another request, reaches super only, and results that match neither
            // value skip super entirely.
            if (requestCode == 10 && resultCode == 11) {
                mLinearNavHeaderUnLogin.setVisibility(View.GONE);
                mLinearNavHeaderLogined.setVisibility(View.VISIBLE);
                String username = String.valueOf(PreferenceUtil.getPreference(context, "user", "username", ""));
                // A missing username falls back to empty text rather than showing "null", and the
                // token is not checked on this path.
                if (TextUtils.isEmpty(username) || "null".equals(username)) {
                    username = "";
                }
                mTextNavHeaderUsername.setText(username);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and the normal back handling runs only when the drawer
        // is already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

}
