package com.zalrerex.cloudlivepublish.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The upload database: courseInfo (one row per course whose recordings are uploaded) and liveInfo
 * (one row per live recording of a course).
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "cloudlive_upload.db";
    private static final int VERSION = 1;

    public DBHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists courseInfo (_id integer primary key autoincrement, courseId text, title text,"
                + " totalSize integer, finishSize integer, endTime integer, state integer, bid integer)");
        db.execSQL("create table if not exists liveInfo (_id integer primary key autoincrement, courseId text, liveId text,"
                + " state integer, totalSize integer, finishSize integer, filePath text, host text, port integer, api text, codes text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists courseInfo");
        db.execSQL("drop table if exists liveInfo");
        onCreate(db);
    }
}
