/*
 * Stand-in for the youyi view SDK (not served by any registry): small working dialogs with the
 * members this app calls. init(Context) is called once from SearchMyApp.
 */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

/**
 * getContext() returns null until init has run. showDefine hands over the dialog before showing it
 * and sets the full-screen width only after show(). showBigImg ignores the from view, and a tap on
 * the image closes it.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context sContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * A dialog showing the given layout; fullScreen makes it as wide as the screen.
     */
    public void showDefine(Context context, boolean fullScreen, boolean cancelable, int layoutId, OnViewBack onViewBack) {
        XDialog dialog = new XDialog(context);
        View view = View.inflate(context, layoutId, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        onViewBack.result(dialog, view);
        dialog.show();
        if (fullScreen) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, (dialog, which) -> listener.onSelect(which, items[which])).show();
    }

    public void showBigImg(Activity activity, ImageView from, String url, boolean cancelable) {
        ImageView big = new ImageView(activity);
        big.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        big.setContentDescription(url);
        Glide.with(activity).load(url).into(big);
        XDialog dialog = new XDialog(activity);
        dialog.setContentView(big);
        dialog.setCancelable(cancelable);
        big.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
