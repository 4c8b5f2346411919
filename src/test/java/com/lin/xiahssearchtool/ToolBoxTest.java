/*
 * Drives the tool box grid and the tools it opens under Robolectric, with helpers that reach the
 * grid from the main screen, click a tile by its ToolEnum position and open the LED editor with
 * frames paused. LED tests check settings through the measured view width, DataUtil's stored
 * values and the TipBean saved when a show starts. The page tools load a page by firing web view
 * client callbacks by hand and feed images through the page's JavaScript interface.
 */
package com.lin.xiahssearchtool;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.Activity.SearchSaveImgListActivity;
import com.lin.xiahssearchtool.EnumAndTool.MoreUtils;
import com.lin.xiahssearchtool.EnumAndTool.ToolEnum;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBean;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBeanSqlUtil;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.ToolBox.ToolBoxListActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_LEDActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_LED_MarqueeShowActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_WebGetPngActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_WebToPngActivity;
import com.lin.xiahssearchtool.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tool box and its tools: LED editor and show, page images and page to picture.
 */
public class ToolBoxTest extends AppTest {

    private static ToolBoxListActivity toolBox() throws Exception {
        SearchMainActivityNew main = startMain();
        click(main.findViewById(R.id.bt_tool));
        return open(main, ToolBoxListActivity.class);
    }

    /**
     * Builds the cell for the enum's ordinal straight from the adapter and clicks its main layout,
     * so the grid's order must match ToolEnum's declaration order.
     */
    private static void tile(ToolBoxListActivity box, ToolEnum tool) throws Exception {
        GridView grid = (GridView) box.findViewById(R.id.id_gridview);
        click(grid.getAdapter().getView(tool.ordinal(), null, grid).findViewById(R.id.id_main_layout));
    }

    /**
     * Tool_SuperMarqueeView sets its child's layout params in every onLayout, so each layout asks
     * for the next one. A device does one a frame; Robolectric would run them without end, so the
     * LED screens are not laid out here (the LED view is measured by hand).
     */
    private static Tool_LEDActivity ledEditor() throws Exception {
        SearchMainActivityNew main = startMain();
        // Paused before the click, so no frame runs for the editor or for any screen it opens.
        ShadowChoreographer.setPaused(true);
        click(main.findViewById(R.id.bt_led));
        return open(main, Tool_LEDActivity.class);
    }

    private static int width(View view) {
        // The bare UNSPECIFIED constant is also a valid measure spec with size 0 and no limit, so
        // this yields the view's natural width for its current text and settings.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    @Test
    public void toolBoxTileOpensItsTool() throws Exception {
        ToolBoxListActivity box = toolBox();
        assertEquals(ToolEnum.values().length, ((GridView) box.findViewById(R.id.id_gridview)).getAdapter().getCount());
        tile(box, ToolEnum.WebToPng);
        open(box, Tool_WebToPngActivity.class);
        // The Dan tile opens the LED editor.
        tile(box, ToolEnum.Dan);
        open(box, Tool_LEDActivity.class);
    }

    @Test
    public void ledEditorStoresEverySettingShowsItAndSaves() throws Exception {
        Tool_LEDActivity editor = ledEditor();
        View led = editor.findViewById(R.id.id_led_view);
        // Width before the long text; a longer text must widen the LED view, and DataUtil must
        // already hold it.
        int before = width(led);
        ((EditText) ((LinearLayout) editor.findViewById(R.id.id_edit_view)).getChildAt(1)).setText("LED显示屏测试用的一段很长的文字");
        assertEquals("LED显示屏测试用的一段很长的文字", DataUtil.getTanTextVluae(editor));
        assertTrue(width(led) > before);

        // The fill button and the up arrow are stored as fill type 2 and move type 3.
        click(editor.findViewById(R.id.bt_fill_squal));
        click(editor.findViewById(R.id.an_up));
        // Width before the sliders; raising text size and the rest must widen the view again, and
        // each slider's progress is stored as is, for example size 40.
        int wide = width(led);
        ((SeekBar) editor.findViewById(R.id.seekbar_text)).setProgress(40);
        ((SeekBar) editor.findViewById(R.id.seekbar_seed)).setProgress(7);
        ((SeekBar) editor.findViewById(R.id.seekbar_radio)).setProgress(5);
        ((SeekBar) editor.findViewById(R.id.seekbar_space)).setProgress(4);
        assertTrue(width(led) > wide);
        // Each colour picker is a list dialog: item 2 sets text colour #FFFF00 and item 5 sets
        // background #0000FF, which the preview shows as Color.BLUE.
        click(editor.findViewById(R.id.id_text_color));
        item(2);
        click(editor.findViewById(R.id.id_bg_color));
        item(5);
        assertEquals(Color.BLUE, ((ColorDrawable) editor.findViewById(R.id.id_super_view).getBackground()).getColor());
        assertEquals(2, DataUtil.getFillType(editor));
        assertEquals(3, DataUtil.getMoveType(editor));
        assertEquals(40, DataUtil.getTanSize(editor));
        assertEquals(7, DataUtil.getTanSeed(editor));
        assertEquals(5, DataUtil.getTanRadio(editor));
        assertEquals(4, DataUtil.getTanSpace(editor));
        assertEquals("#FFFF00", DataUtil.getTanTextColor(editor));
        assertEquals("#0000FF", DataUtil.getTanBgColor(editor));

        // Starting the show saves a TipBean and passes only its id as tipID; every setting read
        // back from the saved tip must equal what the editor holds.
        click(editor.findViewById(R.id.bt_add));
        Intent show = shadowOf(editor).getNextStartedActivity();
        assertEquals(Tool_LED_MarqueeShowActivity.class.getName(), show.getComponent().getClassName());
        TipBean tip = TipBeanSqlUtil.getInstance().searchByID(show.getStringExtra("tipID"));
        assertEquals("LED显示屏测试用的一段很长的文字", tip.getTipName());
        assertEquals(2, tip.getFillType());
        assertEquals(3, tip.getDirecet());
        assertEquals(40, tip.getTextSize());
        assertEquals(7, tip.getTextSpeed());
        assertEquals(5, tip.getTextRadio());
        assertEquals(4, tip.getTextSpace());
        assertEquals("#FFFF00", tip.getTextColor());
        assertEquals("#0000FF", tip.getBgColor());
    }

    @Test
    public void ledShowPlaysSavedTipAndTwoTapsExit() throws Exception {
        Tool_LEDActivity editor = ledEditor();
        click(editor.findViewById(R.id.id_bg_color));
        // Item 3 of the background picker is green, which the show screen applies to its marquee
        // view.
        item(3);
        click(editor.findViewById(R.id.bt_add));
        Tool_LED_MarqueeShowActivity show = open(editor, Tool_LED_MarqueeShowActivity.class);
        View marquee = show.findViewById(R.id.id_super_view);
        assertEquals(Color.GREEN, ((ColorDrawable) marquee.getBackground()).getColor());
        // Measured by hand since frames are paused; a positive width shows the saved text reached
        // the LED view.
        assertTrue(width(show.findViewById(R.id.id_led_view)) > 0);
        // The first tap only warns with a toast and keeps the screen; the second tap finishes it.
        click(marquee);
        assertEquals("再点击一次即可退出！", toast());
        assertFalse(show.isFinishing());
        click(marquee);
        assertTrue(show.isFinishing());
    }

    @Test
    public void ledShowClosesOnUnknownTip() {
        // Only the id is passed and its lookup is null, so the show screen is already finishing
        // once setup returns.
        Intent intent = new Intent().putExtra("tipID", "no-such-tip");
        assertNull(TipBeanSqlUtil.getInstance().searchByID("no-such-tip"));
        assertTrue(Robolectric.buildActivity(Tool_LED_MarqueeShowActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void pageImagesToolLoadsFirstAddressThenCollects() throws Exception {
        ToolBoxListActivity box = toolBox();
        tile(box, ToolEnum.DownAllImg);
        Tool_WebGetPngActivity tool = open(box, Tool_WebGetPngActivity.class);
        EditText edit = (EditText) tool.findViewById(R.id.id_edit);
        YYWebView web = (YYWebView) tool.findViewById(R.id.webView);

        // Empty input and text without an address each give their own toast and load nothing.
        click(tool.findViewById(R.id.id_bt_load));
        assertEquals("请先复制内容到左边输入框！", toast());
        edit.setText("没有网址的文字");
        click(tool.findViewById(R.id.id_bt_load));
        assertEquals("请输入正确网址", toast());
        assertNull(shadowOf(web).getLastLoadedUrl());

        // Of two addresses in free text, only the first is loaded, query string included.
        edit.setText("看这个 https://www.qq.com/news?id=1 和 http://www.baidu.com 不错");
        click(tool.findViewById(R.id.id_bt_load));
        assertEquals("https://www.qq.com/news?id=1", shadowOf(web).getLastLoadedUrl());
        // While loading, a progress dialog shows and the start button is hidden; page finished
        // reverses both.
        assertEquals(View.GONE, tool.findViewById(R.id.id_start).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.qq.com/news?id=1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, tool.findViewById(R.id.id_start).getVisibility());
        // The page's JavaScript bridge is registered as yyImg; its type is only known at run time,
        // so addImg is called by reflection, as script in the page would call it.
        Object js = shadowOf(web).getJavascriptInterface("yyImg");
        Method addImg = js.getClass().getMethod("addImg", String.class);
        addImg.invoke(js, "https://www.qq.com/logo.png");
        // Start opens the image list screen, with the collected addresses left in the shared
        // static MoreUtils.mImgList.
        click(tool.findViewById(R.id.id_start));
        open(tool, SearchSaveImgListActivity.class);
        assertEquals(Collections.singletonList("https://www.qq.com/logo.png"), MoreUtils.mImgList);
    }

    @Test
    public void pageToPictureToolTurnsLoadedPageIntoPicture() throws Exception {
        ToolBoxListActivity box = toolBox();
        tile(box, ToolEnum.WebToPng);
        Tool_WebToPngActivity tool = open(box, Tool_WebToPngActivity.class);
        YYWebView web = (YYWebView) tool.findViewById(R.id.webView);
        ((EditText) tool.findViewById(R.id.id_edit)).setText("https://www.qq.com");
        click(tool.findViewById(R.id.id_bt_load));
        // Page finished is fired by hand as a real load would; start then offers a three-item
        // dialog whose first item is the save-locally choice.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.qq.com");
        click(tool.findViewById(R.id.id_start));
        assertEquals(3, shadowOf(dialog()).getItems().length);
        assertEquals("保存到本地", shadowOf(dialog()).getItems()[0].toString());
        assertNotEquals(null, shadowOf(dialog()).getItems()[2]);
    }
}
