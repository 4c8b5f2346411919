/*
 * Stand-in for the ad step: no ad network is joined, so showAD reports that no ad was shown and
 * lets the caller go on. HOST is where the service agreement and privacy pages live (the app's
 * assets).
 */
package com.lin.xiahssearchtool.SearchAD;

import android.app.Activity;

public class SearchADSDK {
    public static final String HOST = "file:///android_asset";
    //书签备份文件的后缀
    public static final String markFile = "searchmark";

    private static final SearchADSDK ourInstance = new SearchADSDK();

    public static SearchADSDK getInstance() {
        return ourInstance;
    }

    private SearchADSDK() {
    }

    public void showAD(Activity activity, boolean show, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean ad);
    }
}
