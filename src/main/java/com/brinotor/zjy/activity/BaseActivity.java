/*
 * Shared base for the app's screens. onCreate inflates the layout that getLayoutId names, binds
 * the optional toolbar views, and installs the toolbar as the action bar with its own title
 * hidden, so the title comes from the bound title view instead. Each toolbar helper checks its
 * view for null first, so layouts without some of these views still work. Every open method builds
 * its Intent through createIntent; the delayed ones post the start on a Handler instead of
 * starting at once.
 */
package com.brinotor.zjy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinotor.zjy.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    @Nullable
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Nullable
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Nullable
    @Bind(R.id.image_left_back)
    ImageView mImageLeftBack;
    @Nullable
    @Bind(R.id.image_search)
    ImageView mImageSearch;

    /**
     * One Toast per activity, made on first use and reused after that.
     */
    private Toast toast;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void showToast(String msg) {
        // Reusing the Toast only swaps its text, so quick repeated calls show the latest message
        // instead of queuing several toasts.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void setTitleText(String title) {
        if (null != mTextTitle) {
            mTextTitle.setText(title);
        }
    }

    public void showBackButton(boolean show) {
        // Shows or hides the image's parent, so its whole touch area goes with it; GONE also frees
        // the space. The parent must be a View for the cast.
        if (null != mImageLeftBack) {
            ((View) mImageLeftBack.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setSearchVisible(boolean visible) {
        if (null != mImageSearch) {
            ((View) mImageSearch.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolbarNavigationEnabled(boolean enabled) {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        startActivity(createIntent(clazz, bundle));
    }

    public void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(createIntent(clazz, bundle), requestCode);
    }

    public void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode, int delay) {
        // new Handler() uses the calling thread's looper, so this must be called on a thread that
        // has one; the delay is in milliseconds.
        new Handler().postDelayed(new StartActivityForResultRunnable(this, createIntent(clazz, bundle), requestCode), delay);
    }

    public void openActivityDelayed(Class<?> clazz, Bundle bundle, int delay) {
        new Handler().postDelayed(new StartActivityRunnable(this, createIntent(clazz, bundle)), delay);
    }

    private Intent createIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle gives a bare explicit intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Empty here; subclasses override these to react to taps on the back and search images.
     */
    public void customLeftBackClick(View view) {
    }

    public void customSearchClick(View view) {
    }
}
