/*
 * Maps DownBean to the DownBean table, keyed by downID, through a single shared instance.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class DownBeanSqlUtil extends BaseSqlUtil<DownBean> {
    private static final DownBeanSqlUtil ourInstance = new DownBeanSqlUtil();

    public static DownBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DownBeanSqlUtil() {
        super("DownBean", "downID");
    }

    @Override
    ContentValues toValues(DownBean bean) {
        ContentValues values = new ContentValues();
        values.put("downID", bean.downID);
        values.put("fileName", bean.fileName);
        values.put("url", bean.url);
        values.put("path", bean.path);
        values.put("time", bean.time);
        values.put("timeLong", bean.timeLong);
        // The boolean is stored as 1 or 0, which fromCursor turns back with == 1.
        values.put("isSuccess", bean.isSuccess);
        return values;
    }

    @Override
    DownBean fromCursor(Cursor cursor) {
        // Arguments follow the constructor's order; swapping two String columns would still
        // compile but would mix up the fields.
        return new DownBean(lng(cursor, "_id"), str(cursor, "downID"), str(cursor, "fileName"), str(cursor, "url"),
                str(cursor, "path"), str(cursor, "time"), lng(cursor, "timeLong"), num(cursor, "isSuccess") == 1);
    }

    //最新的在前
    public List<DownBean> searchAll() {
        // _id rises with each insert, and a replaced row gets a new one, so a download added again
        // comes first.
        return query(null, null, "_id DESC");
    }
}
