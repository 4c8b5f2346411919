package com.lin.xiahssearchtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lin.xiahssearchtool.Base.SearchMyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * The app's start as its host does it: SearchMyApp is created, then the activity that the
 * manifest names as launcher. README's start command runs this test and shows what it prints.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SearchMyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity main = Robolectric.buildActivity(cls, launch).setup().get();
        // the first start seeds the engines and bookmarks beside this, and the screen then shows them
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("Ha0123");
            }
        });
        String shown = texts(main.getWindow().getDecorView());
        System.out.println("Main screen shows: " + shown);
        assertTrue(shown, shown.contains("使用百度进行搜索 设置 搜索 收藏网址 百度 百度新闻 腾讯新闻 Ha0123 引擎 历史 扫一扫 LED 工具箱 设置"));
    }
}
