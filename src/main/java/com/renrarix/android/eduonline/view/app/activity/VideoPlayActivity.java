/*
 * Plays a video page full screen in a WebView. initDatas reads the URL from the intent extra, and
 * doAction writes it into the VMWebView URL LiveData. The observer registered in initDataBinding
 * then loads it through WebViewActivity.loadUrl. initViews configures the WebView, clears cookies
 * and keeps the screen on, and when a page finishes loading, injected JavaScript starts its
 * videos. The view model field is assigned in initDataBinding, so doAction must run after it.
 */
package com.renrarix.android.eduonline.view.app.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.WindowUIUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMWebView;

/**
 * Description 视频播放
 */
public class VideoPlayActivity extends EOActivity {


    public static final String EXTRA_URL = "extra_url";


    private String url;

    private VMWebView vmWebView;

    /**
     * Keeps every link inside this WebView: any URL is loaded in place and true is returned, so no
     * other app is asked to open it.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        // After each page load, runs a javascript: URL that calls play() on each video element
        // found, so playback starts without a tap.
        @Override
        public void onPageFinished(WebView webView, String s) {
            WebView wv= findViewById(R.id.wv);
            String js;
            js="javascript:" + "(function() { "+
                    "var videos = document.getElementsByTagName('video'); "+
                    "for(var i=0;i<videos.length;i++){"+
                    "videos[i].play();}"+//自动播放
                    "})()";
            wv.loadUrl(js);
        }
    };


    @Override
    protected void initDatas() {
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initDataBinding() {
        // The layout's generated binding is the program's (other types): its expression is set here.
        setContentView(R.layout.app_activity_video_play);
        vmWebView = ViewModelProviders.of(this).get(VMWebView.class);
        vmWebView.getUrl().observe(this, url -> WebViewActivity.loadUrl(findViewById(R.id.wv), url));
    }

    @Override
    protected void initViews() {
        // Re-applies full screen mode whenever the system UI visibility changes, so the window
        // returns to full screen after any change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.FULL_SCREEN.init(VideoPlayActivity.this);// 显示器全屏显示
            }
        });

        WindowUIUtil.keepScreenOn(getWindow());


        WebView wv= findViewById(R.id.wv);
        wv.requestFocusFromTouch();
        WebSettings webSettings = wv.getSettings();

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadsImagesAutomatically(true); // 图像加载
        webSettings.setJavaScriptEnabled(true); // JS
        webSettings.setSupportZoom(true); // 浏览器支持放大
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);// 本地存储
        // Pages are fetched without cache, and cookies are cleared before the client is attached,
        // so loading starts with no stored cookies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        clearCookies(this);
        wv.setWebViewClient(webViewClient);

    }

    @Override
    protected void doAction() {
        vmWebView.getUrl().setValue(url);
    }


    /**
     * Pauses the WebView together with the activity; onResume below resumes it and also restores
     * full screen mode.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WebView wv= findViewById(R.id.wv);
        wv.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        ScreenDisplayModel.FULL_SCREEN.init(this);// 显示器全屏显示
        WebView wv= findViewById(R.id.wv);
        wv.onResume();
    }

    /**
     * Back walks the WebView history first and leaves the activity only when there is no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        WebView wv= findViewById(R.id.wv);
        if (wv.canGoBack()) {
            wv.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Removes every cookie from the shared CookieManager; CookieSyncManager.createInstance is
     * called with the given context before the manager is fetched.
     */
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
