/*
 * Shows a web page whose title and address arrive as intent extras. It does this when the activity
 * is first created and again when a running instance receives a new intent. onCreate must inflate
 * the layout and bind the views before intentMethod runs, because intentMethod uses both bound
 * fields. A loading dialog is shown before each load and hidden when the WebViewClient reports
 * that the page has finished.
 */
package com.lin.xiahssearchtool.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.LogUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SearchWebViewActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;

    private String mUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_webview);
        // Binding has to happen here, after setContentView, or mIdTitleBar and mWebView are still
        // null when intentMethod uses them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        intentMethod(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Running the same setup lets a new intent replace the title and load the new address in
        // this existing instance.
        intentMethod(intent);
    }

    /**
     * Sets the title bar, then configures the WebView and starts loading mUrl; getStringExtra
     * gives null for an absent extra.
     */
    private void intentMethod(Intent intent) {
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("SearchWebViewActivity", mUrl);
        mIdTitleBar.setTitle(title);
        // Only the back item acts, closing the activity; menu and title taps do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        // Shown before loading starts and hidden only in onPageFinished below.
        LmiotDialog.show(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Loading the link in the same view and returning true keeps each tapped link inside this
        // WebView instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LmiotDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }


}
