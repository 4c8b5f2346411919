/*
 * Builds three kinds of AlertDialog, and each reports the user's choice through its own one-method
 * listener. showSureDialog is static, while the menu and input dialogs are reached through
 * getInstance(). Every dialog is shown at once and its listener runs later, on a click, so the
 * caller carries on before the user answers.
 */
package com.lin.xiahssearchtool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * 确认框、底部菜单和输入框
 */
public class LayoutDialogUtil {
    /**
     * Eager singleton with no fields, so the single instance can be shared freely.
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * 确认框：确定按钮回调true，取消按钮回调false. The two flags after the message don't change
     * this plain dialog.
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String message, boolean flag1, boolean flag2,
                                      String cancelText, String sureText, final OnResultClickListener listener) {
        // When cancelable is true and the user dismisses with back or outside, neither button
        // fires, so the listener gets no result at all.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                })
                .show();
    }

    //底部菜单：每行图标加名称
    public void buttomMenuDialog(Context context, final List<MenuBean> list, final OnMenuClickListener listener, boolean cancelable) {
        // The text is set explicitly because ArrayAdapter would otherwise show each MenuBean's
        // toString().
        ArrayAdapter<MenuBean> adapter = new ArrayAdapter<MenuBean>(context, android.R.layout.select_dialog_item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(list.get(position).name);
                // img is a drawable resource id placed left of the text; the zeros leave the other
                // three sides without a drawable.
                tv.setCompoundDrawablesWithIntrinsicBounds(list.get(position).img, 0, 0, 0);
                // 20 px between the icon and the name.
                tv.setCompoundDrawablePadding(20);
                return tv;
            }
        };
        new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, i.e. the index into the list that was passed
                        // in.
                        listener.click(which);
                    }
                })
                .show();
    }

    //输入框，确定时回调输入内容
    public void edit(Context context, int inputType, String title, String hint, String value, final EditMethod editMethod) {
        // A new field on each call, prefilled with value; inputType takes the InputType flags.
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed as typed, untrimmed and possibly empty.
                        editMethod.edit(editText.getText().toString());
                    }
                })
                .show();
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface EditMethod {
        void edit(String edit);
    }

    /**
     * One menu row: img is a drawable resource id and name is the row's text.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }
    }
}
