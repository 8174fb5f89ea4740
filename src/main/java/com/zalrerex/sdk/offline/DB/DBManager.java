package com.zalrerex.sdk.offline.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline download database: one row per downloaded playback with its progress and state.
 */
public class DBManager extends SQLiteOpenHelper {
    private static DBManager instance;

    private DBManager(Context context) {
        super(context, "zalrerex_offline.db", null, 1);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists downloadInfo (id text primary key, finishNum text, finishSize text, state integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists downloadInfo");
        onCreate(db);
    }

    /** Stores a download's progress, adding its row when new. */
    public synchronized void updateDownLoadInfo(String id, String finishNum, String finishSize, int state) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("finishNum", finishNum);
        values.put("finishSize", finishSize);
        values.put("state", state);
        getWritableDatabase().insertWithOnConflict("downloadInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
