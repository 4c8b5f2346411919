/*
 * Tests the main search screen: what it seeds on first start, keyword search and its saved
 * history, the bookmark grid and the QR scan. The bookmark checks cover adding, editing, backing
 * up, deleting and importing. Each test drives the screen through its buttons and dialogs, then
 * checks the stores behind it and the intents it started. After a bookmark is added the grid is
 * rebuilt through an EventBus message, and a destroyed screen is no longer registered for such
 * messages.
 */
package com.lin.xiahssearchtool;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lin.xiahssearchtool.Activity.FastWebViewActivity;
import com.lin.xiahssearchtool.Activity.HttpSetActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBean;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBeanSqlUtil;
import com.lin.xiahssearchtool.SearchAD.SearchADSDK;
import com.lin.xiahssearchtool.Util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: first start, search, search history, bookmarks and the scan.
 */
public class MainScreenTest extends AppTest {

    private static EditText edit(SearchMainActivityNew main) {
        return (EditText) main.findViewById(R.id.bt_search_edit);
    }

    private static GridView grid(SearchMainActivityNew main, int id) {
        return (GridView) main.findViewById(id);
    }

    /**
     * A fresh view from the grid's adapter, so it reflects current data and carries the listeners
     * set in getView.
     */
    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void firstStartSeedsEnginesAndBookmarks() throws Exception {
        SearchMainActivityNew main = startMain();
        List<HttpBean> engines = HttpBeanSqlUtil.getInstance().searchAll();
        // First start stores 18 engines in a fixed order, each with an icon, and 4 bookmarks.
        assertEquals(18, engines.size());
        assertEquals("百度", engines.get(0).getHttpName());
        assertEquals("掘金搜索", engines.get(17).getHttpName());
        assertFalse(engines.get(0).getImg().isEmpty());
        List<MarkBean> marks = MarkBeanSqlUtil.getInstance().searchAll();
        assertEquals(4, marks.size());
        assertEquals("https://www.baidu.com", marks.get(0).getMarkUrl());
        assertEquals("Ha0123", marks.get(3).getMarkName());
        // The hint is built from the first engine's name.
        assertEquals("使用百度进行搜索", edit(main).getHint().toString());
        // four bookmarks and the add tile
        assertEquals(5, grid(main, R.id.id_love_gridview).getAdapter().getCount());
    }

    @Test
    public void keywordOpensResultsAndIsSaved() throws Exception {
        SearchMainActivityNew main = startMain();
        // Padded with spaces; both the saved entry and the keyword extra come out trimmed.
        edit(main).setText(" 猫 ");
        click(main.findViewById(R.id.bt_search));
        assertEquals("猫", SearchBeanSqlUtil.getInstance().searchAll().get(0).getSearchName());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("猫", intent.getStringExtra("keyword"));
    }

    @Test
    public void emptyKeywordOnlyWarns() throws Exception {
        SearchMainActivityNew main = startMain();
        // Blank after trimming counts as empty: no history row and no started activity.
        edit(main).setText("   ");
        click(main.findViewById(R.id.bt_search));
        assertEquals("搜索内容不能为空！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(SearchBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    @Test
    public void noShownEngineSendsToEngineSettings() throws Exception {
        SearchMainActivityNew main = startMain();
        // Every engine is hidden by storing each bean again with isShow false.
        for (HttpBean bean : HttpBeanSqlUtil.getInstance().searchAll()) {
            bean.setIsShow(false);
            HttpBeanSqlUtil.getInstance().add(bean);
        }
        edit(main).setText("猫");
        click(main.findViewById(R.id.bt_search));
        assertEquals("请先选择一个引擎！", toast());
        // Instead of searching, the screen starts engine settings, and no history row is written.
        open(main, HttpSetActivity.class);
        assertTrue(SearchBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    @Test
    public void historyRowsRepeatAndDelete() throws Exception {
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, "猫", "", "", ""));
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, "狗", "", "", ""));
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, "鱼", "", "", ""));
        SearchMainActivityNew main = startMain();
        GridView history = grid(main, R.id.id_history_gridview);
        assertEquals(3, history.getAdapter().getCount());
        // Tapping a history row searches its keyword again; row 1 holds the second keyword added.
        click(row(history, 1));
        assertEquals("狗", shadowOf(main).getNextStartedActivity().getStringExtra("keyword"));

        // Clear mode shows the clear-all and done buttons and a delete mark on each row.
        click(main.findViewById(R.id.id_histroy_clear));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_histroy_clear_all).getVisibility());
        View del = row(history, 0).findViewById(R.id.id_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        click(del);
        assertEquals(2, SearchBeanSqlUtil.getInstance().searchAll().size());
        click(main.findViewById(R.id.id_histroy_clear_done));
        // A row built after done has its delete mark hidden again.
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.id_del).getVisibility());

        click(main.findViewById(R.id.id_histroy_clear));
        click(main.findViewById(R.id.id_histroy_clear_all));
        assertTrue(SearchBeanSqlUtil.getInstance().searchAll().isEmpty());
        // Clearing everything hides the whole history section.
        assertEquals(View.GONE, main.findViewById(R.id.id_histroy_layout).getVisibility());
    }

    @Test
    public void bookmarkTileOpensPageAndAddedOneReachesMainScreen() throws Exception {
        SearchMainActivityNew main = startMain();
        GridView love = grid(main, R.id.id_love_gridview);
        // Tile 1 is the second seeded bookmark; tapping it opens the browser with that bookmark's
        // address and name.
        click(row(love, 1));
        FastWebViewActivity web = open(main, FastWebViewActivity.class);
        assertEquals("http://news.baidu.com", web.getIntent().getStringExtra("url"));
        assertEquals("百度新闻", web.getIntent().getStringExtra("title"));

        ListAdapter before = love.getAdapter();
        // Tile 4, after the four bookmarks, is the add tile; its menu entry 0 opens a form of two
        // EditTexts, name then address.
        click(row(love, 4).findViewById(R.id.id_add));
        item(0);
        LinearLayout form = (LinearLayout) shadowOf(dialog()).getView();
        ((EditText) form.getChildAt(0)).setText("京东");
        ((EditText) form.getChildAt(1)).setText("https://www.jd.com");
        press(AlertDialog.BUTTON_POSITIVE);
        // The new bookmark is stored fifth, at index 4.
        assertEquals("https://www.jd.com", MarkBeanSqlUtil.getInstance().searchAll().get(4).getMarkUrl());
        // the main screen rebuilt its grid on the EventBus message
        assertNotSame(before, love.getAdapter());
        // Five bookmarks plus the add tile.
        assertEquals(6, love.getAdapter().getCount());

        // a main screen that is gone hears no more bookmarks
        ActivityController<SearchMainActivityNew> gone = Robolectric.buildActivity(SearchMainActivityNew.class).setup();
        gone.destroy();
        assertFalse(EventBus.getDefault().isRegistered(gone.get()));
    }

    @Test
    public void bookmarkEmptyFieldOnlyWarns() throws Exception {
        SearchMainActivityNew main = startMain();
        GridView love = grid(main, R.id.id_love_gridview);
        // Only the name is filled, so the empty address must block the save and leave the four
        // seeded bookmarks.
        click(row(love, 4).findViewById(R.id.id_add));
        item(0);
        ((EditText) ((LinearLayout) shadowOf(dialog()).getView()).getChildAt(0)).setText("京东");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("内容不能为空！", toast());
        assertEquals(4, MarkBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void longPressEditsBacksUpAndDeletesThenImportRestores() throws Exception {
        SearchMainActivityNew main = startMain();
        GridView love = grid(main, R.id.id_love_gridview);
        // edit: a changed address leaves no old row
        row(love, 0).performLongClick();
        // Menu entry 0 on a bookmark tile edits it, with the form prefilled from that bookmark.
        item(0);
        LinearLayout form = (LinearLayout) shadowOf(dialog()).getView();
        assertEquals("百度", ((EditText) form.getChildAt(0)).getText().toString());
        ((EditText) form.getChildAt(1)).setText("https://m.baidu.com");
        press(AlertDialog.BUTTON_POSITIVE);
        List<MarkBean> marks = MarkBeanSqlUtil.getInstance().searchAll();
        assertEquals(4, marks.size());
        assertEquals("https://m.baidu.com", marks.get(0).getMarkUrl());

        // backup: every bookmark into a file in the picked folder
        row(love, 0).performLongClick();
        item(1);
        // The positive button confirms the folder; the root of external storage then holds exactly
        // one file.
        press(AlertDialog.BUTTON_POSITIVE);
        File[] backups = Environment.getExternalStorageDirectory().listFiles();
        assertEquals(1, backups.length);
        assertTrue(backups[0].getName().endsWith("." + SearchADSDK.markFile));
        // The file is a JSON array of all four bookmarks, read back with Gson.
        assertEquals(4, new Gson().fromJson(FileUtils.readFileToString(backups[0]), MarkBean[].class).length);

        // delete
        row(love, 2).performLongClick();
        // Entry 2 deletes at once, with no confirmation.
        item(2);
        assertEquals(3, MarkBeanSqlUtil.getInstance().searchAll().size());

        // import the backup
        click(row(love, 3).findViewById(R.id.id_add));
        // With three bookmarks left, the add tile is at position 3; its menu entry 1 imports, once
        // the folder is confirmed.
        item(1);
        press(AlertDialog.BUTTON_POSITIVE);
        item(1); // the backup file, after ".."
        assertEquals("导入成功！", toast());
        // Back to 4: the deleted bookmark returns and the three kept ones are not doubled.
        assertEquals(4, MarkBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void scanShowsResultAndCopiesIt() throws Exception {
        SearchMainActivityNew main = startMain();
        // A 200x200 QR matrix of the test address is painted pixel by pixel, black wherever the
        // matrix is set.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.org/scan", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written before the scan starts, since the result dialog must show this frame's text.
        try (FileOutputStream out = new FileOutputStream(new File(main.getFilesDir(), "camera_frame.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(main.findViewById(R.id.bt_zxing));
        assertEquals("https://example.org/scan", shadowOf(dialog()).getMessage().toString());
        // The positive button copies the result to the clipboard.
        press(AlertDialog.BUTTON_POSITIVE);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/scan", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", toast());
    }
}
