/*
 * Stand-in for the youyi colour picker (not served by any registry): the user picks one colour
 * of a list; the answer is the colour and its "#RRGGBB" text.
 */
package com.youyi.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class YYColorPickerSDK {
    private static final YYColorPickerSDK ourInstance = new YYColorPickerSDK();
    private static final String[] NAMES = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "白", "黑"};
    private static final String[] HEX = {"#FF0000", "#FF8800", "#FFFF00", "#00FF00", "#00FFFF", "#0000FF", "#8800FF", "#FFFFFF", "#000000"};

    public static YYColorPickerSDK getInstance() {
        return ourInstance;
    }

    public void choseColor(Context context, int color, boolean cancelable, final OnColorListener listener) {
        new AlertDialog.Builder(context).setTitle("选择颜色").setCancelable(cancelable)
                .setItems(NAMES, (d, which) -> listener.result(Color.parseColor(HEX[which]), HEX[which])).show();
    }

    public interface OnColorListener {
        void result(int color, String colorHex);
    }
}
