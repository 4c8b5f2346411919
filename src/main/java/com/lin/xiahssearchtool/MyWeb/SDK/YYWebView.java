/*
 * Wraps a WebView for the app's browser; init must run before use. init turns on JavaScript and
 * DOM storage, exposes this object to pages as yyImg, routes page, title and download events to
 * one OnWebListener, and then loads the first address. Each page start empties the image set, and
 * each page finish runs a script that feeds addImg, so getAllImg describes the page loaded last.
 */
package com.lin.xiahssearchtool.MyWeb.SDK;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's browser view: hands the page's events to an OnWebListener and collects the page's
 * image addresses through a JavaScript interface once the page has loaded.
 */
public class YYWebView extends WebView {
    //页面加载完后由JS逐个报回的图片地址
    private final Set<String> mImgSet = new LinkedHashSet<>();

    public YYWebView(Context context) {
        super(context);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(Activity activity, String url, final OnWebListener listener) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Pages reach addImg as window.yyImg; only methods marked @JavascriptInterface are visible
        // to them.
        addJavascriptInterface(this, "yyImg");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true answer leaves the address; one that isn't http(s) is never loaded here.
                boolean leave = listener.onUrlSchemeBack(url);
                // An https page with a false answer loads here; a mailto address is blocked even
                // when the listener returns false.
                return leave || !url.startsWith("http");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each start so that images of the previous page are not mixed into the
                // new one.
                mImgSet.clear();
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script passes each img element's src to addImg, which filters and
                // deduplicates them; the null callback ignores the script's result.
                view.evaluateJavascript("(function(){var imgs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<imgs.length;i++){window.yyImg.addImg(imgs[i].src);}})()", null);
                listener.onPageFinished(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleBack(title);
            }
        });
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownloadStart(downUrl);
            }
        });
        loadUrl(url);
    }

    @JavascriptInterface
    public void addImg(String src) {
        // Keeps only sources that start with http, so a data: image is dropped; the LinkedHashSet
        // drops repeats and keeps first-seen order.
        if (src != null && src.startsWith("http")) {
            mImgSet.add(src);
        }
    }

    public void reloadURL(String url) {
        loadUrl(url);
    }

    public void fresh() {
        reload();
    }

    public void setUA(UAEnum uaEnum) {
        getSettings().setUserAgentString(uaEnum.getUA());
        // Reloads so that the current page is fetched again with the new identity.
        reload();
    }

    public Set<String> getAllImg() {
        // Returns a copy, so later page loads do not change a set already handed out.
        return new LinkedHashSet<>(mImgSet);
    }

    /**
     * The whole page, not only the visible part, drawn into a bitmap.
     */
    public Bitmap getBitmap() {
        int width = Math.max(getWidth(), 1);
        // Content height is in CSS pixels, so it is scaled by density: a height of 2000 at density
        // 3 gives 6000 pixels. The floor of 1 keeps createBitmap from getting a zero size before
        // layout.
        int height = Math.max(Math.max((int) (getContentHeight() * getResources().getDisplayMetrics().density), getHeight()), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void onDestroy() {
        stopLoading();
        // Detached from its parent before destroy, so that no layout keeps a destroyed view.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    public interface OnWebListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onTitleBack(String title);

        /**
         * Return true when the address is handled elsewhere and the view should not load it.
         */
        boolean onUrlSchemeBack(String url);

        void onDownloadStart(String url);
    }
}
