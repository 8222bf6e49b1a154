/*
 * Shows a web page in a WebView under a toolbar titled 广告 with a back button; the address comes
 * from the "h5Address" extra of the starting intent.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.brinotor.zjy.R;

/**
 * Description : 广告页
 */
public class AdActivity extends BaseActivity {

    private WebView mWebViewAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        // Back closes this screen after the base handling runs.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("广告");
        showBackButton(true);
        mWebViewAd = (WebView) findViewById(R.id.webview_ad);
        Bundle bundle = getIntent().getExtras();
        // With no extras the WebView is left blank; present extras without "h5Address" pass null
        // to loadUrl.
        if (null != bundle) {
            mWebViewAd.loadUrl(bundle.getString("h5Address"));
        }
    }
}
