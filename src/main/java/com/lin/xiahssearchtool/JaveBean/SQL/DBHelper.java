/*
 * Opens the app's SQLite file and creates its six tables on first use. getDB builds a helper tied
 * to the current SearchMyApp and returns its writable database, and the SqlUtil classes call it
 * for each read and write. The column names created here must match, as spelled, the names the
 * SqlUtil classes write and read.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lin.xiahssearchtool.Base.SearchMyApp;

/**
 * The app's one database. Each table keeps its bean's key unique, so that an add with the same
 * key replaces the row.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper sHelper;
    private static SearchMyApp sApp;

    private DBHelper(Context context) {
        // Database file name and schema version 1; onUpgrade runs only when this number rises
        // above the one stored in the file.
        super(context, "search.db", null, 1);
    }

    /**
     * The helper belongs to the running SearchMyApp: a new Application (as each Robolectric test
     * starts) opens its own database.
     */
    static synchronized SQLiteDatabase getDB() {
        // The app instance is compared by identity: the first call, or a call after the instance
        // changed, builds a new helper, and later calls reuse it.
        if (sHelper == null || sApp != SearchMyApp.getInstance()) {
            sApp = SearchMyApp.getInstance();
            sHelper = new DBHelper(sApp);
        }
        // Opens the file or creates it, and onCreate runs only when the file is new.
        return sHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table pairs an autoincrement _id, which records insertion order, with one UNIQUE
        // key column that matches the key its SqlUtil passes to BaseSqlUtil.
        db.execSQL("CREATE TABLE HttpBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, httpID TEXT UNIQUE, httpName TEXT, detail TEXT, url TEXT, img TEXT, sort INTEGER, isShow INTEGER, isNormal INTEGER, time TEXT)");
        db.execSQL("CREATE TABLE MarkBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, markUrl TEXT UNIQUE, markName TEXT, detail TEXT, img TEXT, time TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE SearchBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, searchName TEXT UNIQUE, detail TEXT, img TEXT, time TEXT)");
        db.execSQL("CREATE TABLE WebBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, webID TEXT UNIQUE, webName TEXT, donwUrl TEXT, time TEXT, timeLong INTEGER)");
        db.execSQL("CREATE TABLE DownBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, downID TEXT UNIQUE, fileName TEXT, url TEXT, path TEXT, time TEXT, timeLong INTEGER, isSuccess INTEGER)");
        db.execSQL("CREATE TABLE TipBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, tipID TEXT UNIQUE, type TEXT, tipName TEXT, fillType INTEGER, direcet INTEGER, textSize INTEGER, textSpeed INTEGER, textRadio INTEGER, textSpace INTEGER, textColor TEXT, bgColor TEXT, time TEXT, flag1 INTEGER, flag2 INTEGER, flag3 INTEGER, flag4 INTEGER, flag5 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
