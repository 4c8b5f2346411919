/*
 * Keeps the running Application as a static instance, along with the list of open screens.
 * onCreate stores the instance and initialises YYSDK. getInstance returns null until onCreate has
 * run, and getContext needs onCreate to have run.
 */
package com.lin.xiahssearchtool.Base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class SearchMyApp extends Application {
    private static SearchMyApp mSearchMyApp;
    /**
     * The open screens, kept by BaseActivity, so that exit() can finish them all.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mSearchMyApp = this;
        YYSDK.init(this);
    }

    public static SearchMyApp getInstance() {
        return mSearchMyApp;
    }

    public static Context getContext() {
        return mSearchMyApp.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    //退出APP
    public void exit() {
        // Walks a copy, so a removeActivity reached while finishing cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
