/*
 * Walks the settings screen opened from the main screen's button: the version line, the two policy
 * pages, the update check, feedback mail, sharing and the exit dialog, each checked through the
 * activity, intent, toast or dialog it produces.
 */
package com.lin.xiahssearchtool;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lin.xiahssearchtool.Activity.SearchAppSetttingActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.Activity.SearchWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    @Test
    public void settingsShowVersionPagesUpgradeMailShareAndExit() throws Exception {
        SearchMainActivityNew main = startMain();
        click(main.findViewById(R.id.bt_setting));
        SearchAppSetttingActivity settings = open(main, SearchAppSetttingActivity.class);
        LinearLayout update = (LinearLayout) settings.findViewById(R.id.id_bt_update);
        // The update row's second child shows the version, read here as 1.0.0.
        assertEquals("当前版本：1.0.0", ((TextView) update.getChildAt(1)).getText().toString());

        click(settings.findViewById(R.id.id_private));
        SearchWebViewActivity page = open(settings, SearchWebViewActivity.class);
        assertEquals("《隐私政策》", ((TextView) ((LinearLayout) page.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString());
        assertEquals("file:///android_asset/private.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The terms page is checked only through the url extra of the intent it starts, not by
        // opening it.
        click(settings.findViewById(R.id.id_server));
        assertEquals("file:///android_asset/server.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        click(update);
        assertEquals("当前已是最新版本", toast());

        click(settings.findViewById(R.id.id_bt_quetion));
        // Feedback goes out as a SENDTO mail whose body opens with the phone-brand field.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("【手机品牌】:"));

        click(settings.findViewById(R.id.id_bt_share));
        // Sharing starts a chooser, so the share intent is read from its EXTRA_INTENT; its text
        // ends with the package name.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.lin.xiahssearchtool"));

        click(settings.findViewById(R.id.id_bt_exit));
        // Cancelling the exit dialog keeps the main screen; confirming finishes both the main
        // screen and settings.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        click(settings.findViewById(R.id.id_bt_exit));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }
}
