/*
 * Shared table access for the bean classes. Each subclass gives a table name, its unique key
 * column and the two conversions toValues and fromCursor. Writes go through add and addList, and
 * reads go through query, which searchByKey and the subclasses' list methods build on.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bean tables share: add replaces the row with the same key; reads come back as beans.
 */
abstract class BaseSqlUtil<T> {
    private final String mTable;
    private final String mKey;

    BaseSqlUtil(String table, String key) {
        mTable = table;
        mKey = key;
    }

    abstract ContentValues toValues(T bean);

    abstract T fromCursor(Cursor cursor);

    public void add(T bean) {
        // CONFLICT_REPLACE deletes the row that holds the same key and inserts a new one, so the
        // row gets a new, larger _id, and re-adding an item moves it to the front of any _id DESC
        // list. A null key never conflicts, since SQLite lets NULLs repeat in a UNIQUE column.
        DBHelper.getDB().insertWithOnConflict(mTable, null, toValues(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addList(List<T> list) {
        SQLiteDatabase db = DBHelper.getDB();
        // add fetches the same database inside the loop, so all inserts join this transaction. A
        // throw skips setTransactionSuccessful, and endTransaction then rolls every insert back;
        // an empty list commits nothing.
        db.beginTransaction();
        try {
            for (T bean : list) {
                add(bean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    List<T> query(String selection, String[] args, String orderBy) {
        List<T> list = new ArrayList<>();
        Cursor cursor = DBHelper.getDB().query(mTable, null, selection, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            // Closed even when fromCursor throws, for example on a column name the table lacks.
            cursor.close();
        }
        return list;
    }

    T searchByKey(String id) {
        List<T> list = query(mKey + "=?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String id) {
        DBHelper.getDB().delete(mTable, mKey + "=?", new String[]{id});
    }

    public void delAll() {
        DBHelper.getDB().delete(mTable, null, null);
    }

    static String str(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static int num(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    static long lng(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
