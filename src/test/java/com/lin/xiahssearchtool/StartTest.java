package com.lin.xiahssearchtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lin.xiahssearchtool.Base.SearchMyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        Activity main = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        String shown = texts(main.getWindow().getDecorView());
        System.out.println("Main screen shows: " + shown);
        // the hint names the first engine once the first start has seeded them, which runs beside this
        assertTrue(shown, shown.contains("设置 搜索 引擎 历史 扫一扫 LED 工具箱 设置"));
    }
}
