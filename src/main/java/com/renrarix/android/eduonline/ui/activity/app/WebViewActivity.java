package com.renrarix.android.eduonline.ui.activity.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

/**
 * A web page ("extra_url", read through the server setting) under a title ("extra_title").
 */
public class WebViewActivity extends EOActivity {

    private static final String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.app_activity_web);

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(getIntent().getStringExtra("extra_title"));

        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(ServerSetting.url(getIntent().getStringExtra("extra_url")));
    }

    @Override
    public void onBackPressed() {
        WebView wv = (WebView) findViewById(R.id.wv);
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
