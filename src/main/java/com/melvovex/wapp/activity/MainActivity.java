/*
 * Shows the app's main screen: a full-window WebView loads a URL from string resources, and a
 * splash overlay's skip button and countdown are handed to a shared SplashSkipper before the page
 * starts loading. Back presses move through the WebView's history first and leave the activity
 * only when no earlier page remains.
 */
package com.melvovex.wapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dandanhaiz.android.R;

import base.BaseActivity;
import splash.SplashSkipper;

public class MainActivity extends BaseActivity {
    public WebView webView;

    public View splashView;

    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    public void onCreate(Bundle inSavedInstanceState) {
        Log.i("ActivityLiLL", "MainActivity onCreate");
        super.onCreate(inSavedInstanceState);
        setContentView(R.layout.activity_main);
        String url = this.getString(R.string.web_url2);

        // 开屏页
        splashView = findViewById(R.id.splash_view);
        // The lock makes sure the single shared SplashSkipper is created once even if two threads
        // reach here. Later onCreate calls, such as after rotation, reuse it and rebind it to the
        // new views below.
        synchronized (SplashSkipper.class) {
            if (SplashSkipper.instance == null) {
                SplashSkipper.instance = new SplashSkipper();
            }
        }
        SplashSkipper splash = SplashSkipper.instance;
        Log.i("ActivityLiLL", "SplashActivity onCreate");
        splash.skipView = splashView;
        // The skip button is looked up inside the splash view, so the layout must nest sp_jump_btn
        // within splash_view; otherwise this returns null and the next line throws.
        splash.skipButton = splashView.findViewById(R.id.sp_jump_btn);
        splash.skipButton.setOnClickListener(splash);
        splash.skipButton.setVisibility(View.VISIBLE);
        splash.countdownTimer.start();

        webView = findViewById(R.id.activity_main_webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 是否打开缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // 是否隐藏缩放工具
        webSettings.setDisplayZoomControls(false);
        // 使用自身WebView打开
        webView.setWebViewClient(new WebViewClient());

        // 是否支持http和https混合模式
        webSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 是否支持js
        webSettings.setJavaScriptEnabled(true);
        // A fixed user agent string, so the site sees the same agent on every device instead of
        // the WebView default.
        String ua="Mozilla/5.0 (android; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Safari/537.36";

        // 自定义UA
        webSettings.setUserAgentString(ua);


        // 设置是否支持屏幕缩放和双击缩放功能
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);

        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        webView.requestFocusFromTouch();

        // Returning true marks each console message as handled, so page console output is not
        // written to the log.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return true;
            }
        });

        // This client replaces the plain WebViewClient set earlier. Every link loads in this same
        // WebView, and returning true stops the system from handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
