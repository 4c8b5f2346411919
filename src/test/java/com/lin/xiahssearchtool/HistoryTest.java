/*
 * Checks the web history list, the download history list and the page images screen, putting
 * WebBean and DownBean rows straight into their stores before opening each screen. The image test
 * runs a local HttpServer that serves generated PNGs and passes their addresses to the browser's
 * yyImg JavaScript interface, as a page would. It then follows those addresses through the tick
 * count, the large preview and the save to external storage. Screens are reached through the app's
 * own buttons and menus, and results are read back from both views and stores.
 */
package com.lin.xiahssearchtool;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lin.xiahssearchtool.Activity.FastWebViewActivity;
import com.lin.xiahssearchtool.Activity.SearchDownHistoryListActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.Activity.SearchSaveImgListActivity;
import com.lin.xiahssearchtool.Activity.SearchWebHistoryListActivity;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBean;
import com.lin.xiahssearchtool.JaveBean.SQL.DownBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBean;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web history, download history and the page images list.
 */
public class HistoryTest extends AppTest {

    /**
     * Builds a fresh row from the adapter with no recycled view, so it shows the adapter's current
     * data even before the ListView lays out, and it carries any click listener set in getView.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void webHistoryFiltersOpensCopiesDeletesAndClears() throws Exception {
        // Three entries added in order; row 0 holding the last one shows the list puts the newest
        // first.
        WebBeanSqlUtil.getInstance().add(new WebBean(null, "1", "百度一下", "https://www.baidu.com", "2026-12-01 10:00:00", 1));
        WebBeanSqlUtil.getInstance().add(new WebBean(null, "2", "腾讯网", "https://www.qq.com", "2026-12-01 11:00:00", 2));
        WebBeanSqlUtil.getInstance().add(new WebBean(null, "3", "新闻", "http://news.baidu.com", "2026-12-01 12:00:00", 3));
        SearchMainActivityNew main = startMain();
        click(main.findViewById(R.id.bt_history));
        SearchWebHistoryListActivity history = open(main, SearchWebHistoryListActivity.class);
        ListView list = (ListView) history.findViewById(R.id.id_listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新闻", ((TextView) row(list, 0).findViewById(R.id.id_name)).getText().toString());

        EditText filter = (EditText) ((LinearLayout) history.findViewById(R.id.id_search_view)).getChildAt(0);
        // The filter also matches addresses: the Latin text appears in two entries' URLs but in no
        // title.
        filter.setText("baidu");
        assertEquals(2, list.getAdapter().getCount());
        filter.setText("腾讯");
        assertEquals(1, list.getAdapter().getCount());

        // With the filter leaving one row, row 0 is that entry; clicking it starts the browser
        // with its url and title as extras.
        click(row(list, 0).findViewById(R.id.id_main_layout));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FastWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.qq.com", intent.getStringExtra("url"));
        assertEquals("腾讯网", intent.getStringExtra("title"));

        click(row(list, 0).findViewById(R.id.id_copy));
        ClipboardManager clip = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.qq.com", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting the only filtered row leaves 0 shown. Clearing the filter then shows the other
        // two, and a newly opened list agrees, so the delete reached the store.
        click(row(list, 0).findViewById(R.id.id_del));
        assertEquals(0, list.getAdapter().getCount());
        filter.setText("");
        assertEquals(2, list.getAdapter().getCount());
        click(main.findViewById(R.id.bt_history));
        ListView reopened = (ListView) open(main, SearchWebHistoryListActivity.class).findViewById(R.id.id_listview);
        assertEquals(2, reopened.getAdapter().getCount());

        // The title bar's third child clears all history, after which the empty view shows.
        click(((LinearLayout) history.findViewById(R.id.id_title_bar)).getChildAt(2));
        assertTrue(WebBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void downloadHistoryListsNewestFirstAndClears() throws Exception {
        // Two finished downloads on different days; the later one must be listed first.
        DownBeanSqlUtil.getInstance().add(new DownBean(null, "1", "a.apk", "http://x/a.apk", "/sdcard/a.apk", "2026-12-01 10:00:00", 1, true));
        DownBeanSqlUtil.getInstance().add(new DownBean(null, "2", "b.zip", "http://x/b.zip", "/sdcard/b.zip", "2026-12-02 10:00:00", 2, true));
        FastWebViewActivity browser = browser();
        // Entry 0 of the browser's more menu starts download history.
        more(browser, 0);
        SearchDownHistoryListActivity downs = open(browser, SearchDownHistoryListActivity.class);
        ListView list = (ListView) downs.findViewById(R.id.id_listview);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("b.zip", ((TextView) first.findViewById(R.id.id_name)).getText().toString());
        assertEquals("/sdcard/b.zip", ((TextView) first.findViewById(R.id.id_detail)).getText().toString());
        assertEquals("2026-12-02 10:00:00", ((TextView) first.findViewById(R.id.id_time)).getText().toString());
        // The empty view stays hidden while there are rows.
        assertEquals(View.GONE, downs.findViewById(R.id.id_empty).getVisibility());

        click(((LinearLayout) downs.findViewById(R.id.id_title_bar)).getChildAt(2));
        assertTrue(DownBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, downs.findViewById(R.id.id_empty).getVisibility());
    }

    /**
     * A solid-colour PNG of the given size; later the saved files are told apart by size, not
     * colour.
     */
    private static byte[] png(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * The colour at the centre of the picture that view shows, 0 while it shows none.
     */
    private static int centre(ImageView view) {
        // A view with no drawable, or one that is not a BitmapDrawable, gives 0.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The middle pixel, e.g. (45, 15) for a 90x30 bitmap.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void pageImagesTickCountShowBigAndSaveTicked() throws Exception {
        // Two addresses the server answers and one it does not, so three entries, one of which
        // never loads.
        Map<String, byte[]> files = new HashMap<>();
        files.put("/wide.png", png(90, 30));
        files.put("/square.png", png(50, 50));
        HttpServer server = serve(files);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Write permission is granted up front so the save step can write to external storage.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            FastWebViewActivity browser = browser();
            // The object the browser registered as yyImg; addImg is called by reflection, by name,
            // as a page's script would call it.
            Object js = shadowOf(web(browser)).getJavascriptInterface("yyImg");
            Method addImg = js.getClass().getMethod("addImg", String.class);
            for (String path : new String[]{"/wide.png", "/square.png", "/missing.png"}) {
                addImg.invoke(js, base(server) + path);
            }
            // Entry 4 of the more menu starts the images screen; the started intent is taken and
            // the activity is built from it so its controller can pause and resume it.
            more(browser, 4);
            Intent intent = shadowOf(browser).getNextStartedActivity();
            ActivityController<SearchSaveImgListActivity> controller = Robolectric.buildActivity(SearchSaveImgListActivity.class, intent).setup();
            final SearchSaveImgListActivity images = controller.get();
            final TextView num = (TextView) images.findViewById(R.id.id_num);
            // Shown as ticked/total: three addresses, none ticked.
            assertEquals("(0/3)", num.getText().toString());
            final GridView grid = (GridView) images.findViewById(R.id.id_gridview);
            // Waits until the grid has a child for each address, loaded or not.
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return grid.getChildCount() == 3;
                }
            });
            // ticked at once, whether or not the pictures have arrived; the last never does
            for (int i = 0; i < 3; i++) {
                click(grid.getChildAt(i).findViewById(R.id.id_chose));
            }
            assertEquals("(3/3)", num.getText().toString());

            // Pausing and resuming rebinds the grid; tick is the pixel at (16, 16) of the
            // chosen-mark drawable, compared with the centre of what the mark in slot 1 shows.
            controller.pause().resume();
            final int tick = BitmapFactory.decodeResource(images.getResources(), R.drawable._img_chose).getPixel(16, 16);
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return grid.getChildCount() == 3 && centre((ImageView) grid.getChildAt(1).findViewById(R.id.id_chose)) == tick;
                }
            });

            // Tapping a picture opens a preview dialog.
            click(grid.getChildAt(1).findViewById(R.id.id_img));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();

            // The title bar's third child saves the ticked images once confirmed, and the screen
            // finishes when done.
            click(((LinearLayout) images.findViewById(R.id.id_title_bar)).getChildAt(2));
            press(AlertDialog.BUTTON_POSITIVE);
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return images.isFinishing();
                }
            });
            assertEquals("保存成功！", toast());
            File[] saved = Environment.getExternalStorageDirectory().listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().endsWith(".png");
                }
            });
            // Saved files are told apart by pixel size, since their names are not checked.
            Set<String> sizes = new HashSet<>();
            for (File file : saved) {
                Bitmap picture = BitmapFactory.decodeFile(file.getPath());
                sizes.add(picture.getWidth() + "x" + picture.getHeight());
            }
            // Two files although three were ticked: the address that never answered produces no
            // file.
            assertEquals(2, saved.length);
            assertEquals(new HashSet<>(Arrays.asList("90x30", "50x50")), sizes);
        } finally {
            // The server is stopped even when an assertion fails, with no delay.
            server.stop(0);
        }
    }
}
