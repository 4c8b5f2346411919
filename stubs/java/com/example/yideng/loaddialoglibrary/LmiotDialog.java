/*
 * Stand-in for the yideng loading dialog (not served by any registry): one loading dialog at a
 * time; Back closes it.
 */
package com.example.yideng.loaddialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class LmiotDialog {
    private static ProgressDialog sDialog;

    public static void show(Context context) {
        hidden();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage("加载中...");
        sDialog.show();
    }

    public static void hidden() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
