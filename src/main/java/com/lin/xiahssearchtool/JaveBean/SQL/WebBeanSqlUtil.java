/*
 * Maps WebBean to the WebBean table, keyed by webID, through a single shared instance.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class WebBeanSqlUtil extends BaseSqlUtil<WebBean> {
    private static final WebBeanSqlUtil ourInstance = new WebBeanSqlUtil();

    public static WebBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private WebBeanSqlUtil() {
        super("WebBean", "webID");
    }

    @Override
    ContentValues toValues(WebBean bean) {
        ContentValues values = new ContentValues();
        values.put("webID", bean.webID);
        values.put("webName", bean.webName);
        // The column name must match DBHelper's donwUrl exactly as spelled.
        values.put("donwUrl", bean.donwUrl);
        values.put("time", bean.time);
        values.put("timeLong", bean.timeLong);
        return values;
    }

    @Override
    WebBean fromCursor(Cursor cursor) {
        return new WebBean(lng(cursor, "_id"), str(cursor, "webID"), str(cursor, "webName"), str(cursor, "donwUrl"),
                str(cursor, "time"), lng(cursor, "timeLong"));
    }

    //最新的在前
    public List<WebBean> searchAll() {
        // Newest first; a page saved again under the same webID is replaced and rises to the top.
        return query(null, null, "_id DESC");
    }
}
