/*
 * Plays a web video page full screen in a WebView and keeps the screen on while it is open. The
 * URL extra is read in initDatas and handed to VMWebView's url in doAction. Each finished page
 * gets a script that calls play() on every video element. The WebView is paused and resumed with
 * the activity, and back steps through web history before closing.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView;
import com.renrarix.android.eduonline.databinding.AppActivityVideoPlayBinding;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.WindowUIUtil;

public class VideoPlayActivity extends EOActivity {

    public static final String EXTRA_URL = "extra_url";

    private String url;

    private VMWebView vmWebView;

    @Override
    protected void initDatas(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initDataBinding() {
        AppActivityVideoPlayBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_video_play);
        binding.setLifecycleOwner(this);
        vmWebView = ViewModelProviders.of(this).get(VMWebView.class);
        binding.setVmWebView(vmWebView);
    }

    @Override
    protected void initViews() {
        // Full screen is reapplied on every system UI visibility change, so bars that reappear are
        // hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                ScreenDisplayModel.FULL_SCREEN.init(VideoPlayActivity.this);
            }
        });
        WindowUIUtil.keepScreenOn(getWindow());

        WebView webView = findViewById(R.id.wv);

        webView.requestFocusFromTouch();

        //支持javascript
        WebSettings settings = webView.getSettings();
        // JavaScript must stay enabled for the autoplay script in onPageFinished to run. No cache
        // plus cleared cookies makes each visit load fresh.
        settings.setUseWideViewPort(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        clearCookies(this);


        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void doAction() {
        vmWebView.getUrl().setValue(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebView webView = findViewById(R.id.wv);
        // Pausing the WebView together with the activity stops its media playback while the screen
        // is not visible.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenDisplayModel.FULL_SCREEN.init(this);
        ((WebView)findViewById(R.id.wv)).onResume();
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.wv);
        if(webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    public static void clearCookies(Context context) {
        // CookieManager is a process-wide singleton, so removeAllCookie clears cookies for every
        // WebView in the app, not only this one.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every link is loaded in this same WebView, and returning true stops the default
            // handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page load, including redirects, and starts every video
            // element found in the page.
            String javascript="javascript:(function() { " +"var videos = document.getElementsByTagName('video'); "
                    +"for(var i=0;i<videos.length;i++){videos[i].play();}})()";

            WebView webView = findViewById(R.id.wv);
            webView.loadUrl(javascript);
        }
    };
}
