/*
 * Each test starts from the main screen through AppTest.browser(), which opens the first seeded
 * bookmark. No real page loads, so the tests drive the web view through Robolectric's
 * ShadowWebView by calling its clients, download listener and JavaScript interface directly. The
 * download test uses a local HttpServer with no files, so every request gets 404.
 */
package com.lin.xiahssearchtool;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lin.xiahssearchtool.Activity.FastWebViewActivity;
import com.lin.xiahssearchtool.Activity.SearchDownHistoryListActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.Activity.SearchSaveImgListActivity;
import com.lin.xiahssearchtool.Activity.SearchWebHistoryListActivity;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.lin.xiahssearchtool.MyWeb.SDK.UAEnum;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browser screen (FastWebViewActivity): address box, history, downloads and the More dialog.
 */
public class BrowserTest extends AppTest {

    @Test
    public void opensExtrasAndAddressBoxLoadsTypedAddress() throws Exception {
        FastWebViewActivity browser = browser();
        YYWebView web = web(browser);
        ShadowWebView shadow = shadowOf(web);
        // The first seeded bookmark opens with title 百度 and loads its address.
        assertEquals("百度", ((TextView) browser.findViewById(R.id.id_title)).getText().toString());
        assertEquals("https://www.baidu.com", shadow.getLastLoadedUrl());

        // Tapping the title shows the address box prefilled with the current address; child 0 is
        // its edit field and child 1 the button that loads it.
        click(browser.findViewById(R.id.id_title));
        LinearLayout box = (LinearLayout) browser.findViewById(R.id.id_mysearchview);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("https://www.baidu.com", ((EditText) box.getChildAt(0)).getText().toString());
        ((EditText) box.getChildAt(0)).setText("https://www.qq.com");
        click(box.getChildAt(1));
        assertEquals(View.GONE, box.getVisibility());
        assertEquals("https://www.qq.com", shadow.getLastLoadedUrl());

        // Title first, then page finished, as a real load would report them; after that the title
        // bar and the history row show the page's title.
        shadow.getWebChromeClient().onReceivedTitle(web, "腾讯网");
        shadow.getWebViewClient().onPageFinished(web, "https://www.qq.com");
        assertEquals("腾讯网", ((TextView) browser.findViewById(R.id.id_title)).getText().toString());
        assertEquals("腾讯网", WebBeanSqlUtil.getInstance().searchAll().get(0).getWebName());
        // The history row's getDonwUrl holds the page address.
        assertEquals("https://www.qq.com", WebBeanSqlUtil.getInstance().searchAll().get(0).getDonwUrl());
    }

    @Test
    public void failedDownloadShowsTheError() throws Exception {
        // An empty map means every path, including /gone.zip, answers 404.
        HttpServer server = serve(Collections.<String, byte[]>emptyMap());
        try {
            FastWebViewActivity browser = browser();
            shadowOf(web(browser)).getDownloadListener().onDownloadStart(base(server) + "/gone.zip", "", "", "", 0);
            idle();
            // The next dialog only appears after background work, so the await waits until
            // dialog() returns a different object before pressing again.
            press(AlertDialog.BUTTON_POSITIVE);
            final AlertDialog confirm = dialog();
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return dialog() != confirm;
                }
            });
            press(AlertDialog.BUTTON_POSITIVE);
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The 404 comes back as the toast text, and no download row is stored.
                    return "HTTP 404".equals(toast());
                }
            });
            assertTrue(DownBeanSqlUtil.getInstance().searchAll().isEmpty());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void moreDialogOpensListsSharesSwitchesAgentAndCollectsImages() throws Exception {
        FastWebViewActivity browser = browser();
        YYWebView web = web(browser);
        // More tiles by position: 0 download list, 1 web history, 2 share, 3 user agent menu, 4
        // image list, 5 page-to-picture menu.
        more(browser, 0);
        assertEquals(SearchDownHistoryListActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        more(browser, 1);
        assertEquals(SearchWebHistoryListActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        more(browser, 2);
        // The started intent is a chooser, and its EXTRA_INTENT carries the current address as
        // text.
        Intent share = shadowOf(browser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.baidu.com", share.getStringExtra(Intent.EXTRA_TEXT));

        more(browser, 3);
        // Menu item 1 switches the web view to the iPhone user agent.
        item(1);
        assertEquals(UAEnum.IPhone.getUA(), web.getSettings().getUserAgentString());

        // the page reports its images through the JavaScript interface once it has loaded
        Object js = shadowOf(web).getJavascriptInterface("yyImg");
        // Reflection reaches addImg without depending on the interface's class; a.png is reported
        // twice.
        Method addImg = js.getClass().getMethod("addImg", String.class);
        addImg.invoke(js, "https://www.baidu.com/a.png");
        addImg.invoke(js, "https://www.baidu.com/b.png");
        addImg.invoke(js, "https://www.baidu.com/a.png");
        more(browser, 4);
        assertEquals(SearchSaveImgListActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        // The static list holds each address once, in the order first reported.
        assertEquals(Arrays.asList("https://www.baidu.com/a.png", "https://www.baidu.com/b.png"), MoreUtils.mImgList);
    }

    @Test
    public void pageToPictureSavesSharesAndCropsThenShares() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants write access up front for the save to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FastWebViewActivity browser = browser();
        more(browser, 5);
        // Item 0 saves after the confirm dialog; the directory is expected to hold just this one
        // non-empty PNG.
        item(0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("保存成功！", toast());
        File[] saved = Environment.getExternalStorageDirectory().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        more(browser, 5);
        // Item 1 shares the picture as a content uri from the app's FileProvider authority.
        item(1);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lin.xiahssearchtool.fileprovider", stream.getAuthority());

        more(browser, 5);
        // Item 2 ends in a share whose stream path is a JPG.
        item(2);
        chooser = shadowOf(app).getNextStartedActivity();
        stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith(".jpg"));
    }
}
