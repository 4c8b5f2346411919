/*
 * Maps TipBean to the TipBean table, keyed by tipID, through a single shared instance. add from
 * BaseSqlUtil saves or replaces a tip, and searchByID looks one up.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

public class TipBeanSqlUtil extends BaseSqlUtil<TipBean> {
    private static final TipBeanSqlUtil ourInstance = new TipBeanSqlUtil();

    public static TipBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TipBeanSqlUtil() {
        super("TipBean", "tipID");
    }

    @Override
    ContentValues toValues(TipBean bean) {
        // Every column except _id is written, so a replace keeps no value from the old row.
        ContentValues values = new ContentValues();
        values.put("tipID", bean.tipID);
        values.put("type", bean.type);
        values.put("tipName", bean.tipName);
        values.put("fillType", bean.fillType);
        values.put("direcet", bean.direcet);
        values.put("textSize", bean.textSize);
        values.put("textSpeed", bean.textSpeed);
        values.put("textRadio", bean.textRadio);
        values.put("textSpace", bean.textSpace);
        values.put("textColor", bean.textColor);
        values.put("bgColor", bean.bgColor);
        values.put("time", bean.time);
        values.put("flag1", bean.flag1);
        values.put("flag2", bean.flag2);
        values.put("flag3", bean.flag3);
        values.put("flag4", bean.flag4);
        values.put("flag5", bean.flag5);
        return values;
    }

    @Override
    TipBean fromCursor(Cursor cursor) {
        // Eighteen arguments in the constructor's order. The int run from fillType to textSpace
        // and the five flags must keep their positions, because a shift by one still compiles.
        return new TipBean(lng(cursor, "_id"), str(cursor, "tipID"), str(cursor, "type"), str(cursor, "tipName"),
                num(cursor, "fillType"), num(cursor, "direcet"), num(cursor, "textSize"), num(cursor, "textSpeed"),
                num(cursor, "textRadio"), num(cursor, "textSpace"), str(cursor, "textColor"), str(cursor, "bgColor"),
                str(cursor, "time"), num(cursor, "flag1") == 1, num(cursor, "flag2") == 1, num(cursor, "flag3") == 1,
                num(cursor, "flag4") == 1, num(cursor, "flag5") == 1);
    }

    //没有该ID时返回null
    public TipBean searchByID(String tipID) {
        return searchByKey(tipID);
    }
}
