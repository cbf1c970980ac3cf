/*
 * Opens a single page, given by the "url" intent extra, in a WebView with JavaScript and DOM
 * storage on and file access off; PrivacyActivity starts it to show the agreement pages.
 */
package com.melvovex.wapp.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dandanhaiz.android.R;

import base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        // This is null when the intent carries no "url" extra; PrivacyActivity.startWebView always
        // puts one.
        String url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time, so an updated agreement shows
        // at once.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 布局方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 是否支持file协议
        webView.getSettings().setAllowFileAccess(false);
        // 是否控制缩放显示
        webView.getSettings().setBuiltInZoomControls(false);
        // 是否支持缩放
        webView.getSettings().setSupportZoom(true);
        //如果页面宽度大于WebView的宽度值，会设置页面宽度为WebView宽度值
        webView.getSettings().setUseWideViewPort(true);
        // 设置网页自适应大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // 是否打开缓存相关配置
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.loadUrl(url);

    }


}
