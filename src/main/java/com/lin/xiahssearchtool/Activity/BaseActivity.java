package com.lin.xiahssearchtool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lin.xiahssearchtool.Base.SearchMyApp;

/**
 * Every screen of the app keeps SearchMyApp aware that it is open, so that exit() finishes it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchMyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        SearchMyApp.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
