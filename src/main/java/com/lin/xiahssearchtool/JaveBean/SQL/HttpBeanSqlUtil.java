/*
 * Maps HttpBean to the HttpBean table, keyed by httpID, through a single shared instance; both
 * lists come back ordered by sort.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class HttpBeanSqlUtil extends BaseSqlUtil<HttpBean> {
    private static final HttpBeanSqlUtil ourInstance = new HttpBeanSqlUtil();

    public static HttpBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HttpBeanSqlUtil() {
        super("HttpBean", "httpID");
    }

    @Override
    ContentValues toValues(HttpBean bean) {
        ContentValues values = new ContentValues();
        values.put("httpID", bean.httpID);
        values.put("httpName", bean.httpName);
        values.put("detail", bean.detail);
        values.put("url", bean.url);
        values.put("img", bean.img);
        values.put("sort", bean.sort);
        values.put("isShow", bean.isShow);
        values.put("isNormal", bean.isNormal);
        values.put("time", bean.time);
        return values;
    }

    @Override
    HttpBean fromCursor(Cursor cursor) {
        return new HttpBean(lng(cursor, "_id"), str(cursor, "httpID"), str(cursor, "httpName"), str(cursor, "detail"),
                str(cursor, "url"), str(cursor, "img"), num(cursor, "sort"), num(cursor, "isShow") == 1,
                num(cursor, "isNormal") == 1, str(cursor, "time"));
    }

    public List<HttpBean> searchAll() {
        // Sorted ascending by sort; rows with equal sort values come in no set order.
        return query(null, null, "sort");
    }

    public List<HttpBean> searchAllShow(boolean isShow) {
        // The flag is bound as the text 1 or 0. The column has INTEGER affinity, so SQLite
        // compares the text as a number.
        return query("isShow=?", new String[]{isShow ? "1" : "0"}, "sort");
    }

    public HttpBean searchByID(String httpID) {
        // Returns null when no row has this httpID.
        return searchByKey(httpID);
    }
}
