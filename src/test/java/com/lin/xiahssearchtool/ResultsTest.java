/*
 * Drives the results screen under Robolectric: results() leaves only the first three stored
 * engines shown, submits a keyword on the main screen and builds SearchMainActivity from the
 * intent that screen starts. page() finds each pager page's web view, whose shadow records loads
 * and lets a test fire client callbacks by hand. The tests check that tabs and pages stay in step
 * through a second search, that the page toolbar works with history and bookmarks, and that a
 * confirmed download lands both on disk and in the download table.
 */
package com.lin.xiahssearchtool;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lin.xiahssearchtool.Activity.SearchMainActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBean;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.Util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The results screen: a tab and a page per shown engine, its browser toolbar and downloads.
 */
public class ResultsTest extends AppTest {

    /**
     * Searches keyword from the main screen with only the first three engines shown.
     */
    private static ActivityController<SearchMainActivity> results(String keyword) throws Exception {
        SearchMainActivityNew main = startMain();
        // Hides stored engines 3 to 17 and writes each back; add replaces by key, so the table
        // keeps its size and only the first three stay shown. subList needs at least 18 stored
        // engines.
        for (HttpBean bean : HttpBeanSqlUtil.getInstance().searchAll().subList(3, 18)) {
            bean.setIsShow(false);
            HttpBeanSqlUtil.getInstance().add(bean);
        }
        ((EditText) main.findViewById(R.id.bt_search_edit)).setText(keyword);
        click(main.findViewById(R.id.bt_search));
        // The click only records the intent on the shadow; the results screen is built from that
        // intent, so it gets the extras the main screen set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SearchMainActivity> controller = Robolectric.buildActivity(SearchMainActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static android.view.View pageRoot(SearchMainActivity results, int position) {
        // FragmentPagerAdapter tags page fragments as android:switcher:<pager id>:<position>; only
        // pages the adapter has already created are found.
        Fragment fragment = results.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_view_pager + ":" + position);
        return fragment.getView();
    }

    private static YYWebView page(SearchMainActivity results, int position) {
        return (YYWebView) pageRoot(results, position).findViewById(R.id.id_yywebview);
    }

    private static String hint(SearchMainActivity results) {
        return ((EditText) results.findViewById(R.id.bt_search_edit)).getHint().toString();
    }

    @Test
    public void pagePerShownEngineFollowsTabsAndSearchesAgain() throws Exception {
        ActivityController<SearchMainActivity> controller = results("猫");
        SearchMainActivity results = controller.get();
        ViewPager pager = (ViewPager) results.findViewById(R.id.id_view_pager);
        // Three pages for the three shown engines; page 0 loads the first engine with the keyword
        // percent-encoded in UTF-8.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("https://m.baidu.com/s?word=%E7%8C%AB", shadowOf(page(results, 0)).getLastLoadedUrl());
        assertEquals("使用百度进行搜索", hint(results));

        // Child 1 of the tab strip's first row is the second tab; clicking it moves the pager to
        // page 1 and the hint to that engine.
        click(((LinearLayout) ((android.view.ViewGroup) results.findViewById(R.id.id_tb_three)).getChildAt(0)).getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("使用百度百科进行搜索", hint(results));
        assertEquals("https://baike.baidu.com/item/%E7%8C%AB", shadowOf(page(results, 1)).getLastLoadedUrl());

        ((EditText) results.findViewById(R.id.bt_search_edit)).setText("狗");
        // Searching again from this screen puts the keyword first in search history and reloads
        // both checked pages with it.
        click(results.findViewById(R.id.bt_search));
        assertEquals("狗", SearchBeanSqlUtil.getInstance().searchAll().get(0).getSearchName());
        assertEquals("https://m.baidu.com/s?word=%E7%8B%97", shadowOf(page(results, 0)).getLastLoadedUrl());
        assertEquals("https://baike.baidu.com/item/%E7%8B%97", shadowOf(page(results, 1)).getLastLoadedUrl());

        // searchAll is in sort order, so index 0 is the first engine; after hiding it, pause and
        // resume make the screen reread the shown engines, leaving two pages with the second
        // engine at position 0.
        HttpBean baidu = HttpBeanSqlUtil.getInstance().searchAll().get(0);
        baidu.setIsShow(false);
        HttpBeanSqlUtil.getInstance().add(baidu);
        controller.pause().resume();
        idle();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("使用百度百科进行搜索", hint(results));
        assertEquals("https://baike.baidu.com/item/%E7%8B%97", shadowOf(page(results, 0)).getLastLoadedUrl());
    }

    @Test
    public void toolbarActsOnPageAndFinishedPageIsHistory() throws Exception {
        SearchMainActivity results = results("猫").get();
        YYWebView web = page(results, 0);
        ShadowWebView shadow = shadowOf(web);
        android.view.View root = pageRoot(results, 0);
        // Fired by hand in the order a real load gives them: the title, then page finished, which
        // stores a history record with that title and URL.
        shadow.getWebChromeClient().onReceivedTitle(web, "猫_百度搜索");
        shadow.getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals("猫_百度搜索", WebBeanSqlUtil.getInstance().searchAll().get(0).getWebName());
        assertEquals("https://m.baidu.com/s?word=%E7%8C%AB", WebBeanSqlUtil.getInstance().searchAll().get(0).getDonwUrl());

        // The bookmark needs confirming and lands after the bookmarks seeded on first start, at
        // index 4.
        click(root.findViewById(R.id.id_love));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://m.baidu.com/s?word=%E7%8C%AB", MarkBeanSqlUtil.getInstance().searchAll().get(4).getMarkUrl());

        click(root.findViewById(R.id.id_fresh));
        assertEquals(1, shadow.getReloadInvocations());
        // The shadow starts with no history; two entries leave a page to go back to, and after
        // going back, one to go forward to.
        shadow.pushEntryToHistory("https://m.baidu.com/s?word=猫");
        shadow.pushEntryToHistory("https://m.baidu.com/next");
        click(root.findViewById(R.id.id_back));
        assertEquals(1, shadow.getGoBackInvocations());
        click(root.findViewById(R.id.key_forward));
        assertEquals(1, shadow.getGoForwardInvocations());

        // Home opens the main screen and finishes this one.
        click(root.findViewById(R.id.id_home));
        assertEquals(SearchMainActivityNew.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertTrue(results.isFinishing());
    }

    @Test
    public void confirmedDownloadFromResultsPageIsSaved() throws Exception {
        // A local HTTP server serves the bytes, so no outside network is used; finally stops it
        // even when an assertion fails.
        HttpServer server = serve(Collections.singletonMap("/files/app.apk", "APK".getBytes()));
        try {
            SearchMainActivity results = results("猫").get();
            YYWebView web = page(results, 0);
            // The query string checks that the saved name comes from the path alone: app.apk, not
            // app.apk?v=2.
            String url = base(server) + "/files/app.apk?v=2";
            // Handed over as a navigation, the URL makes the page offer a download in a dialog
            // whose message is that URL.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
            idle();
            assertEquals(url, shadowOf(dialog()).getMessage().toString());
            press(AlertDialog.BUTTON_POSITIVE);
            // The folder picker opens asynchronously after OK, so the wait ends once dialog()
            // returns a different instance.
            final AlertDialog confirm = dialog();
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return dialog() != confirm;
                }
            });
            press(AlertDialog.BUTTON_POSITIVE); // the folder picker: this folder
            // The download ends asynchronously; its single record marks it done.
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return DownBeanSqlUtil.getInstance().searchAll().size() == 1;
                }
            });
            // Accepting the picker's folder saves into the external storage root, and both the
            // record and the toast carry that absolute path.
            File file = new File(Environment.getExternalStorageDirectory(), "app.apk");
            assertEquals("APK", FileUtils.readFileToString(file));
            List<DownBean> downs = DownBeanSqlUtil.getInstance().searchAll();
            assertEquals("app.apk", downs.get(0).getFileName());
            assertEquals(file.getAbsolutePath(), downs.get(0).getPath());
            assertEquals("下载成功：" + file.getAbsolutePath(), toast());
        } finally {
            server.stop(0);
        }
    }
}
