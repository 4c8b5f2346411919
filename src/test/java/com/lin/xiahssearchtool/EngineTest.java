/*
 * Drives the engine list screen and the add/edit engine screen through their own views, then
 * checks the outcome in the HttpBeanSqlUtil store and in the rebuilt rows. Each test reaches the
 * list the way a user does, from the main screen's web button. It relies on the seeded engines: 18
 * of them, with the entry stored as BAIDU at row 0 and the one stored as BK at row 1. Taps, a drag
 * on the sort handle, long-press menus, dialogs and the add form each get checked against what
 * ends up stored.
 */
package com.lin.xiahssearchtool;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lin.xiahssearchtool.Activity.HttpAddActivity;
import com.lin.xiahssearchtool.Activity.HttpSetActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Engine settings (HttpSetActivity) and adding an engine (HttpAddActivity).
 */
public class EngineTest extends AppTest {

    /**
     * Starts the main screen, taps its web button and takes the engine list activity that tap
     * started; idle() comes before any row lookup, since row() needs laid-out view holders.
     */
    private static HttpSetActivity engines() throws Exception {
        SearchMainActivityNew main = startMain();
        click(main.findViewById(R.id.bt_web));
        HttpSetActivity set = open(main, HttpSetActivity.class);
        idle();
        return set;
    }

    private static View row(HttpSetActivity set, int position) {
        RecyclerView list = (RecyclerView) set.findViewById(R.id.id_swip_recycleview);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // reading itemView then throws a NullPointerException; only rows already on screen can be
        // fetched.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One MotionEvent with equal down and event times and metaState 0, sent straight to the view
     * and then recycled; x and y are in that view's own coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    @Test
    public void tapTogglesShownAndSortHandleReorders() throws Exception {
        HttpSetActivity set = engines();
        // The first tap on row 1 hides that engine and the second shows it again, so the test
        // leaves the flag as it found it.
        click(row(set, 1));
        assertFalse(HttpBeanSqlUtil.getInstance().searchByID("BK").getIsShow());
        // A hidden engine's row shows its unchecked mark.
        assertEquals(View.VISIBLE, row(set, 1).findViewById(R.id.id_uncheck).getVisibility());
        click(row(set, 1));
        assertTrue(HttpBeanSqlUtil.getInstance().searchByID("BK").getIsShow());

        // drag the first row's handle below the second row
        RecyclerView list = (RecyclerView) set.findViewById(R.id.id_swip_recycleview);
        View first = row(set, 0);
        View handle = first.findViewById(R.id.id_sort);
        // The handle's centre in list coordinates is the row's offset in the list plus the
        // handle's offset in the row. This holds only while the handle is a direct child of the
        // row; deeper down, its getLeft and getTop would be relative to another parent.
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of 0.15 row heights carry the finger 1.5 rows down in small steps, e.g. with
        // 100px rows to y+15, y+30 ... y+150, so the drag crosses the second row instead of
        // jumping past it.
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.15f);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f);
        // The stored order, not just the adapter's, must have the first two engines swapped.
        List<HttpBean> sorted = HttpBeanSqlUtil.getInstance().searchAll();
        assertEquals("百度百科", sorted.get(0).getHttpName());
        assertEquals("百度", sorted.get(1).getHttpName());
    }

    @Test
    public void longPressRenamesRelinksChangesIconAndDeletes() throws Exception {
        HttpSetActivity set = engines();
        // Each long press opens the row's menu and item(n) picks an entry: 0 renames, 2 changes
        // the link, 1 changes the icon and 3 deletes, as the checks after each show.
        row(set, 0).performLongClick();
        idle();
        item(0);
        // The rename dialog's view is a single EditText prefilled with the current name.
        EditText name = (EditText) shadowOfDialogView();
        assertEquals("百度", name.getText().toString());
        name.setText("百度一下");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("百度一下", HttpBeanSqlUtil.getInstance().searchByID("BAIDU").getHttpName());
        // The row text changes too, so the list is rebound after the rename.
        assertEquals("百度一下", ((TextView) row(set, 0).findViewById(R.id.id_name)).getText().toString());

        row(set, 0).performLongClick();
        idle();
        item(2);
        ((EditText) shadowOfDialogView()).setText("https://www.baidu.com/s?wd=%s");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://www.baidu.com/s?wd=%s", HttpBeanSqlUtil.getInstance().searchByID("BAIDU").getUrl());

        // The icon is read before a new one is picked, since the only check is that it changed.
        String before = HttpBeanSqlUtil.getInstance().searchByID("BAIDU").getImg();
        Bitmap picture = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF00AA00);
        // A solid 300x150 PNG is written to external storage so the icon picker has a file to
        // offer.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "logo.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(set, 0).performLongClick();
        idle();
        // Menu entry 1 opens a file picker over the folder that holds logo.png.
        item(1);
        item(1); // logo.png, after ".."
        assertNotEquals(before, HttpBeanSqlUtil.getInstance().searchByID("BAIDU").getImg());

        row(set, 0).performLongClick();
        idle();
        item(3);
        // Delete asks for confirmation before removing the engine.
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(HttpBeanSqlUtil.getInstance().searchByID("BAIDU"));
        // One of the 18 seeded engines is gone, leaving 17 rows.
        assertEquals(17, ((RecyclerView) set.findViewById(R.id.id_swip_recycleview)).getAdapter().getItemCount());
    }

    /**
     * The custom content view of the latest dialog, read through its Robolectric shadow; each
     * caller casts it to the widget it expects.
     */
    private static View shadowOfDialogView() {
        return org.robolectric.Shadows.shadowOf(dialog()).getView();
    }

    @Test
    public void titleMenuAddsEngine() throws Exception {
        HttpSetActivity set = engines();
        // The third child of the title bar opens the add screen.
        click(((LinearLayout) set.findViewById(R.id.id_title_bar)).getChildAt(2));
        HttpAddActivity add = open(set, HttpAddActivity.class);
        setField(add, R.id.id_edit_name, "必应国际");
        setField(add, R.id.id_edit_url, "https://www.bing.com/search?q=%s");
        click(add.findViewById(R.id.bt_save));
        assertEquals("保存成功！", toast());
        assertTrue(add.isFinishing());
        List<HttpBean> all = HttpBeanSqlUtil.getInstance().searchAll();
        // The new engine is appended after the 18 seeded ones, at index 18, and is shown by
        // default.
        assertEquals(19, all.size());
        HttpBean added = all.get(18);
        assertEquals("必应国际", added.getHttpName());
        assertEquals("https://www.bing.com/search?q=%s", added.getUrl());
        assertTrue(added.getIsShow());

        // edit mode, by the URL it was added under: the entry keeps its place and flags
        added.setIsShow(false);
        // The existing bean is stored again with its flag cleared, so the edit below can be
        // checked for keeping isShow false.
        HttpBeanSqlUtil.getInstance().add(added);
        // The httpUrl extra opens the add screen in edit mode for the engine with that address;
        // only the address is changed below.
        Intent edit = new Intent(set, HttpAddActivity.class).putExtra("httpUrl", "https://www.bing.com/search?q=%s");
        HttpAddActivity editor = Robolectric.buildActivity(HttpAddActivity.class, edit).setup().get();
        setField(editor, R.id.id_edit_url, "https://cn.bing.com/search?q=%s");
        click(editor.findViewById(R.id.bt_save));
        all = HttpBeanSqlUtil.getInstance().searchAll();
        // Still 19 rows: the entry was updated in place, with no second row for the new address.
        assertEquals(19, all.size());
        assertEquals("必应国际", all.get(18).getHttpName());
        assertEquals("https://cn.bing.com/search?q=%s", all.get(18).getUrl());
        assertFalse(all.get(18).getIsShow());
    }

    @Test
    public void addWithEmptyFieldOnlyWarns() throws Exception {
        HttpSetActivity set = engines();
        click(((LinearLayout) set.findViewById(R.id.id_title_bar)).getChildAt(2));
        HttpAddActivity add = open(set, HttpAddActivity.class);
        // Only the address is filled, so the empty name alone must block the save.
        setField(add, R.id.id_edit_url, "https://www.bing.com/search?q=%s");
        click(add.findViewById(R.id.bt_save));
        assertEquals("内容不能为空！", toast());
        assertFalse(add.isFinishing());
        // Nothing was written; the count is still the 18 seeded engines.
        assertEquals(18, HttpBeanSqlUtil.getInstance().searchAll().size());
    }

    /**
     * Each form field is a LinearLayout whose second child is the EditText; this helper depends on
     * that child order.
     */
    private static void setField(HttpAddActivity add, int id, String text) {
        ((EditText) ((LinearLayout) add.findViewById(id)).getChildAt(1)).setText(text);
    }
}
