/*
 * Binds MainActivity's container, drawer and navigation-header views, and wires the drawer's login
 * and register texts to click listeners. Views marked @Nullable in the activity are looked up with
 * findOptionalView, so their fields may stay null and their listeners are attached only when the
 * view exists. The other views are required, and binding fails if one of them is missing. Unbind
 * clears every bound field, the optional ones included.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.linear_main_container, "field 'mLinearMainContainer'");
    target.mLinearMainContainer = finder.castView(view, R.id.linear_main_container, "field 'mLinearMainContainer'");
    view = finder.findRequiredView(source, R.id.drawerLayout_main, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout_main, "field 'mDrawerLayout'");
    // An optional lookup passes no description because no error is raised when the view is absent,
    // and the cast of a null view leaves the field null.
    view = finder.findOptionalView(source, R.id.image_user_avatar, null);
    target.mImageUserAvatar = finder.castView(view, R.id.image_user_avatar, "field 'mImageUserAvatar'");
    view = finder.findOptionalView(source, R.id.linear_user_background, null);
    target.mLinearUserBackground = finder.castView(view, R.id.linear_user_background, "field 'mLinearUserBackground'");
    view = finder.findOptionalView(source, R.id.recyclerView_nav_menu, null);
    target.mRecyclerViewNavMenu = finder.castView(view, R.id.recyclerView_nav_menu, "field 'mRecyclerViewNavMenu'");
    view = finder.findOptionalView(source, R.id.text_left_menu_login, null);
    target.mTextLeftMenuLogin = finder.castView(view, R.id.text_left_menu_login, "field 'mTextLeftMenuLogin'");
    // view still holds the login text here, and the null check skips the listener when the layout
    // has no such view, in line with the optional field.
    if (view != null) {
      view.setOnClickListener(new MainLoginClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.text_left_menu_register, null);
    target.mTextLeftMenuRegister = finder.castView(view, R.id.text_left_menu_register, "field 'mTextLeftMenuRegister'");
    if (view != null) {
      view.setOnClickListener(new MainRegisterClickListener(this, target));
    }
    // The logged-out and logged-in header blocks and the username text are required, because
    // MainActivity toggles and fills them in onResume and onActivityResult.
    view = finder.findRequiredView(source, R.id.linear_nav_header_unlogin, "field 'mLinearNavHeaderUnLogin'");
    target.mLinearNavHeaderUnLogin = finder.castView(view, R.id.linear_nav_header_unlogin, "field 'mLinearNavHeaderUnLogin'");
    view = finder.findRequiredView(source, R.id.linear_nav_header_logined, "field 'mLinearNavHeaderLogined'");
    target.mLinearNavHeaderLogined = finder.castView(view, R.id.linear_nav_header_logined, "field 'mLinearNavHeaderLogined'");
    view = finder.findRequiredView(source, R.id.text_left_menu_login_username, "field 'mTextNavHeaderUsername'");
    target.mTextNavHeaderUsername = finder.castView(view, R.id.text_left_menu_login_username, "field 'mTextNavHeaderUsername'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLinearMainContainer = null;
    target.mDrawerLayout = null;
    target.mImageUserAvatar = null;
    target.mLinearUserBackground = null;
    target.mRecyclerViewNavMenu = null;
    target.mTextLeftMenuLogin = null;
    target.mTextLeftMenuRegister = null;
    target.mLinearNavHeaderUnLogin = null;
    target.mLinearNavHeaderLogined = null;
    target.mTextNavHeaderUsername = null;
  }
}
