/*
 * Maps SearchBean to the SearchBean table, keyed by searchName, through a single shared instance.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class SearchBeanSqlUtil extends BaseSqlUtil<SearchBean> {
    private static final SearchBeanSqlUtil ourInstance = new SearchBeanSqlUtil();

    public static SearchBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SearchBeanSqlUtil() {
        super("SearchBean", "searchName");
    }

    @Override
    ContentValues toValues(SearchBean bean) {
        ContentValues values = new ContentValues();
        values.put("searchName", bean.searchName);
        values.put("detail", bean.detail);
        values.put("img", bean.img);
        values.put("time", bean.time);
        return values;
    }

    @Override
    SearchBean fromCursor(Cursor cursor) {
        // Argument order follows the SearchBean constructor.
        return new SearchBean(lng(cursor, "_id"), str(cursor, "searchName"), str(cursor, "detail"), str(cursor, "img"), str(cursor, "time"));
    }

    //最新的在前
    public List<SearchBean> searchAll() {
        // Newest first by _id. Because add replaces by key, a term searched once before and now
        // searched again moves from its old place to the top.
        return query(null, null, "_id DESC");
    }
}
