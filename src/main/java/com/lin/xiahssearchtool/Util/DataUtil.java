/*
 * Keeps the app's settings as key-value pairs in the private preferences file "DataUtil". Each
 * getter returns its default while no value is stored, and each setter writes one key with
 * apply(). apply() updates memory at once and saves to disk later, so a getter called right after
 * a setter already sees the new value. The key strings are what is stored on the device, so
 * changing one makes its saved value fall back to the default.
 */
package com.lin.xiahssearchtool.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据保存；LED的默认值给出首次使用时可见、滚动的文字
 */
public class DataUtil {
    /**
     * Every getter and setter goes through here, so they all share this one file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    //首次启动为true，初始数据写完后设为false
    public static boolean getFisrtData(Context context) {
        return sp(context).getBoolean("fisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean("fisrtData", value).apply();
    }

    public static String getTanTextVluae(Context context) {
        return sp(context).getString("tanTextVluae", "欢迎使用LED弹幕");
    }

    public static void setTanTextVluae(Context context, String value) {
        sp(context).edit().putString("tanTextVluae", value).apply();
    }

    /**
     * The defaults 3, 2 and 24 for radius, gap and text size match the LED view's own starting
     * values.
     */
    public static int getTanRadio(Context context) {
        return sp(context).getInt("tanRadio", 3);
    }

    public static void setTanRadio(Context context, int value) {
        sp(context).edit().putInt("tanRadio", value).apply();
    }

    public static int getTanSpace(Context context) {
        return sp(context).getInt("tanSpace", 2);
    }

    public static void setTanSpace(Context context, int value) {
        sp(context).edit().putInt("tanSpace", value).apply();
    }

    public static int getTanSeed(Context context) {
        return sp(context).getInt("tanSeed", 3);
    }

    public static void setTanSeed(Context context, int value) {
        sp(context).edit().putInt("tanSeed", value).apply();
    }

    public static int getTanSize(Context context) {
        return sp(context).getInt("tanSize", 24);
    }

    public static void setTanSize(Context context, int value) {
        sp(context).edit().putInt("tanSize", value).apply();
    }

    /**
     * Colours are kept as strings; the defaults are a black background and red text in #RRGGBB
     * form.
     */
    public static String getTanBgColor(Context context) {
        return sp(context).getString("tanBgColor", "#000000");
    }

    public static void setTanBgColor(Context context, String value) {
        sp(context).edit().putString("tanBgColor", value).apply();
    }

    public static String getTanTextColor(Context context) {
        return sp(context).getString("tanTextColor", "#FF0000");
    }

    public static void setTanTextColor(Context context, String value) {
        sp(context).edit().putString("tanTextColor", value).apply();
    }

    //0静止，1向左，2向右，3向上，4向下
    public static int getMoveType(Context context) {
        // Default 1, so the text scrolls to the left on first start.
        return sp(context).getInt("moveType", 1);
    }

    public static void setMoveType(Context context, int value) {
        sp(context).edit().putInt("moveType", value).apply();
    }

    //1圆点，2方块，3图片
    public static int getFillType(Context context) {
        // Stored as an int, while the LED view takes its dot type as the string "1", "2" or "3",
        // so callers have to convert it.
        return sp(context).getInt("fillType", 1);
    }

    public static void setFillType(Context context, int value) {
        sp(context).edit().putInt("fillType", value).apply();
    }
}
