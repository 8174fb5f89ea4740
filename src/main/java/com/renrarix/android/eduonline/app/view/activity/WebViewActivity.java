/*
 * Shows a titled web page in a WebView, with back navigation inside the page history. The title
 * and URL extras are set on VMWebView in doAction. The static ack_url binding adapter calls
 * loadUrl on the bound WebView. Links whose URL does not start with "http" go to other apps
 * through ACTION_VIEW intents. Both hardware back and the on-screen back step through web history
 * before closing.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView;
import com.renrarix.android.eduonline.databinding.AppActivityWebviewBinding;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

public class WebViewActivity extends EOActivity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";

    private String title;
    private String url;

    private VMWebView vmWebView;

    @Override
    protected void initDatas(Intent intent) {
        title = intent.getStringExtra(EXTRA_TITLE);
        url = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initDataBinding() {
        AppActivityWebviewBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_webview);
        binding.setLifecycleOwner(this);
        binding.setHandleWebView(this);
        vmWebView = ViewModelProviders.of(this).get(VMWebView.class);
        binding.setVmWebView(vmWebView);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        initWebView();
    }

    @Override
    protected void doAction() {
        // ViewModelProviders.of(this) returns the same VMWebView that initDataBinding bound to the
        // layout, so these values reach the bound views.
        VMWebView vmWebView = ViewModelProviders.of(this).get(VMWebView.class);
        vmWebView.getTitle().setValue(title);
        vmWebView.getUrl().setValue(url);

    }


    public void initWebView() {
        WebView webView = findViewById(R.id.wv);

        webView.requestFocusFromTouch();

        //支持javascript
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled, and the no-cache mode plus the cookie clearing
        // below make each opening start fresh.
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

    public static void clearCookies(Context context) {
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // 如果不是http或者https开头的，是其他应用应用，拦截加载
            if(!url.startsWith("http") && !url.startsWith("https")) {
                try {
                    // Any URL starting with "http", which includes "https", skips this branch.
                    // Other schemes, such as mailto:, are offered to the system as an ACTION_VIEW
                    // intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    // If no app can open the intent, the exception is caught and a toast is shown.
                    // Both outcomes return true, so the WebView never tries to load that scheme
                    // itself.
                    e.printStackTrace();
                    ToastUtil.showToast(WebViewActivity.this, "应用未安装");
                }

                // 拦截
                return true;
            }

            // Web URLs use the default handling, so the WebView loads them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        if (goBack()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Returns true only when it actually moved back a page, telling callers not to close the
     * screen.
     */
    public boolean goBack() {
        WebView webView = findViewById(R.id.wv);
        if(webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }

    public void onClickBack(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean can = goBack();
                if(!can) {
                    // With no history left, the on-screen back finishes directly, while hardware
                    // back goes through super.onBackPressed.
                    finish();
                }
            }
        });
    }

    @BindingAdapter("ack_url")
    public static void loadUrl(WebView webView, String url) {
        // Data binding calls this with the ack_url value and passes it straight to loadUrl.
        webView.loadUrl(url);
    }
}
