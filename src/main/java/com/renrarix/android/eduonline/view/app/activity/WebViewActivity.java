/*
 * Shows a web page under a title bar. initDatas reads the title and URL extras, doAction writes
 * them into VMWebView, and the observers from initDataBinding put the title into the text view and
 * load the URL. initWebView configures the WebView and clears cookies. Links starting with http
 * stay in the WebView, while links with other schemes are handed to other apps through the system.
 */
package com.renrarix.android.eduonline.view.app.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMWebView;

/**
 * Description WebView加载显示页面
 */
public class WebViewActivity extends EOActivity {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";


    private String title;
    private String url;

    private VMWebView  vmWebView;


    /**
     * URLs beginning with "http", which includes https, take the default handling and load in the
     * WebView. Anything else, such as a mailto: link, becomes an ACTION_VIEW intent in a new task.
     * If no app can open it, the exception is caught and a toast is shown, and true tells the
     * WebView not to load it itself.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {// 处理非http链接
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(WebViewActivity.this, "应用未安装");
                }
                return true;
            }
        }
    };

    @Override
    protected void initDatas() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initDataBinding() {
        // The layout's generated binding is the program's (other types): its expressions are set here.
        setContentView(R.layout.app_activity_webview);
        findViewById(R.id.ib_back).setOnClickListener(this::onClickBack);
        vmWebView = ViewModelProviders.of(this).get(VMWebView.class);
        vmWebView.getTitle().observe(this, title -> ((TextView) findViewById(R.id.tv_title)).setText(title));
        vmWebView.getUrl().observe(this, url -> loadUrl(findViewById(R.id.wv), url));
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        initWebView();
    }

    @Override
    protected void doAction() {
        // ViewModelProviders returns the same VMWebView instance held in the field, so these
        // values reach the observers set up in initDataBinding.
        VMWebView vmWebView= ViewModelProviders.of(this).get(VMWebView.class);
        vmWebView.getTitle().setValue(title);
        vmWebView.getUrl().setValue(url);
    }

    public void initWebView() {
        WebView wv= findViewById(R.id.wv);
        wv.requestFocusFromTouch();
        WebSettings webSettings = wv.getSettings();

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true); // JS
        webSettings.setSupportZoom(true); // 浏览器支持放大
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);// 本地存储
        // Pages are fetched without cache, and cookies are cleared before the client is attached.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        clearCookies(this);
        wv.setWebViewClient(webViewClient);
    }

    /**
     * Same cookie clearing as in VideoPlayActivity: every cookie in the shared CookieManager is
     * removed.
     */
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }




    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);// 状态栏透明
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * Leaving the foreground reloads the current page.
     */
    @Override
    protected void onPause() {
        super.onPause();
        reload();
    }

    public void reload() {
        WebView wv= findViewById(R.id.wv);
        wv.reload();
    }


    /**
     * Back steps through the WebView history first; the activity closes only when there is no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        boolean canBack = goBack();

        if(canBack){
            return;
        }
        super.onBackPressed();
    }


    /**
     * Returns true when a history step was taken, and false when the WebView has no earlier page.
     */
    public boolean goBack(){
        WebView wv= findViewById(R.id.wv);
        if (wv.canGoBack()) {
            wv.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }


    /**
     * The on-screen back button closes the activity at once, without walking the WebView history.
     */
    public void onClickBack(View v) {

        ViewEventUtil.click(v, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Used by the URL observers of both web activities; it loads the string as given into the
     * WebView.
     */
    @BindingAdapter({"android:loadUrl"})
    public static void loadUrl(WebView wv, String url){
        wv.loadUrl(url);
    }


}
