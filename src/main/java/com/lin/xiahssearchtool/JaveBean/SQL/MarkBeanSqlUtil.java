/*
 * Maps MarkBean to the MarkBean table, keyed by markUrl, through a single shared instance;
 * searchAll returns the bookmarks by ascending sort.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class MarkBeanSqlUtil extends BaseSqlUtil<MarkBean> {
    private static final MarkBeanSqlUtil ourInstance = new MarkBeanSqlUtil();

    public static MarkBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private MarkBeanSqlUtil() {
        // With markUrl as the key, adding a bookmark for a URL already saved replaces that row
        // instead of making a second one.
        super("MarkBean", "markUrl");
    }

    @Override
    ContentValues toValues(MarkBean bean) {
        ContentValues values = new ContentValues();
        values.put("markUrl", bean.markUrl);
        values.put("markName", bean.markName);
        values.put("detail", bean.detail);
        values.put("img", bean.img);
        values.put("time", bean.time);
        values.put("sort", bean.sort);
        return values;
    }

    @Override
    MarkBean fromCursor(Cursor cursor) {
        // Argument order follows the MarkBean constructor, with sort last.
        return new MarkBean(lng(cursor, "_id"), str(cursor, "markUrl"), str(cursor, "markName"), str(cursor, "detail"),
                str(cursor, "img"), str(cursor, "time"), num(cursor, "sort"));
    }

    public List<MarkBean> searchAll() {
        return query(null, null, "sort");
    }
}
